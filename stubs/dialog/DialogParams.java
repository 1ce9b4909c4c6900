// Stand-in for androidx appcompat's AlertController.AlertParams.
package dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Only these fields; AlertParams also holds views, items and more.
 */
public class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public int iconId;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
