// Stand-in for the User Messaging Platform's entry point (one ConsentInformation per app).
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentFormFailureListener;
import consent.ConsentFormLoadListener;
import consent.ConsentPrompt;

public final class UserMessagingPlatform {
    static Context context;
    static ConsentInformation information;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext();
        if (information == null || UserMessagingPlatform.context != app) {
            UserMessagingPlatform.context = app;
            information = new ConsentInformation();
        }
        return information;
    }

    // Answers on the main looper with a form; the app asks only when one is available.
    public static void loadConsentForm(Context context, final ConsentFormLoadListener success, ConsentFormFailureListener failure) {
        final ConsentInformation information = getConsentInformation(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                success.onConsentFormLoadSuccess(new ConsentPrompt(information));
            }
        });
    }
}
