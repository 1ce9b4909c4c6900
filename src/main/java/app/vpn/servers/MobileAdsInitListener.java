/*
 * Completion listener given to MobileAds.initialize by ActionRunnable case 5; once the SDK
 * finishes initializing it mutes app ad audio and ignores the reported status.
 */
package app.vpn.servers;

import bbv.avdev.teldelix.BBVActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        int i = BBVActivity.DEFAULT_CODE;
        MobileAds.setAppMuted(true);
    }
}
