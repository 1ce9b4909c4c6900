// Stand-in for the User Messaging Platform's ConsentInformation.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentInfoListener;
import consent.ConsentParams;
import consent.ConsentUpdateFailureListener;

public class ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    // Test-facing switch, never set by the app: when true, an information update answers
    // "consent required" with a form available; otherwise "not required" and no form.
    public static boolean requireConsent = false;

    public int consentStatus = UNKNOWN;
    public boolean formAvailable;

    // Always succeeds; the answer is kept and the success listener is called on the main looper.
    public void requestConsentInfoUpdate(Activity activity, ConsentParams params, final ConsentInfoListener success, ConsentUpdateFailureListener failure) {
        if (consentStatus != OBTAINED) {
            consentStatus = requireConsent ? REQUIRED : NOT_REQUIRED;
        }
        formAvailable = requireConsent;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                success.onConsentInfoUpdateSuccess();
            }
        });
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return formAvailable;
    }

    // Ads may be requested unless consent is required and not yet given.
    public boolean canRequestAds() {
        // An unknown status allows ads here; the UMP SDK allows them only once consent is obtained
        // or not required.
        return consentStatus != REQUIRED;
    }
}
