// Stand-in for the Play Billing library's internal precondition checks (zzbg).
package com.google.android.gms.internal.play_billing;

public class zzbg {
    // The app passes a product it has just checked.
    public static void zzc(Object value, String message) {
    }
}
