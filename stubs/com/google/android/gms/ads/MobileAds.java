// Stand-in for the Google Mobile Ads SDK's MobileAds entry point.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    // Completes on the main looper, as the SDK reports back on the main thread.
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }

    public static void setAppMuted(boolean muted) {
    }

    /**
     * The configuration is ignored here; the SDK applies it to later ad requests.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
