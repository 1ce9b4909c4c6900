// Stand-in for the Play Billing library's internal failure-reason enum (zzie).
package com.google.android.gms.internal.play_billing;

public enum zzie {
    MISSING_RESULT_FROM_EXECUTE_ASYNC
}
