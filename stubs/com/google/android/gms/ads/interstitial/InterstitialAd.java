// Stand-in for the Google Mobile Ads SDK's InterstitialAd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads and shows succeed through posted main-looper messages unless a fail switch is set, and no
 * ad content ever appears.
 */
public class InterstitialAd {
    // Test-facing switches, never set by the app: a value >= 0 makes every later load or show
    // fail; -1 lets them succeed.
    public static int failLoads = -1;
    public static int failShows = -1;

    public final String adUnitId;
    public FullScreenContentCallback fullScreenContentCallback;
    public boolean shown;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, final String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        final int failCode = failLoads;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failCode >= 0) {
                    callback.onAdFailedToLoad(new LoadAdError());
                } else {
                    callback.onAdLoaded(new InterstitialAd(adUnitId));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    // Reports shown, then (in a later message) dismissed; a second show of the same ad fails.
    public void show(Activity activity) {
        final Handler main = new Handler(Looper.getMainLooper());
        final int failCode = failShows;
        final boolean reused = shown;
        if (failCode < 0) {
            shown = true;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                final FullScreenContentCallback callback = fullScreenContentCallback;
                if (failCode >= 0 || reused) {
                    callback.onAdFailedToShowFullScreenContent(new AdError());
                    return;
                }
                callback.onAdShowedFullScreenContent();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAdDismissedFullScreenContent();
                    }
                });
            }
        });
    }
}
