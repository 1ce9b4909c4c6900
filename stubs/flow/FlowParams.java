// Stand-in for the Play Billing library's BillingFlowParams.
package flow;

import com.google.android.gms.internal.play_billing.zzbt;

import java.util.ArrayList;

import sku.SkuInfo;

public class FlowParams {
    public boolean subscription;
    public zzbt productDetailsParamsList;
    public ArrayList extras;
    public SkuInfo updateParams;
}
