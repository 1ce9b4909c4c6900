// Stand-in for the Google Mobile Ads SDK's InitializationStatus.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
    public final boolean ready;

    public InitializationStatus(boolean ready) {
        this.ready = ready;
    }
}
