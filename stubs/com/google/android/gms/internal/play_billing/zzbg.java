// Stand-in for the Play Billing library's internal precondition checks (zzbg).
package com.google.android.gms.internal.play_billing;

public class zzbg {
    public static void zzc(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
