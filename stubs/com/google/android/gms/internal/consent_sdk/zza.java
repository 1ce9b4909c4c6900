// Stand-in for the User Messaging Platform's internal entry point (one ConsentInformation per app).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentFormFailureListener;
import consent.ConsentFormLoadListener;
import consent.ConsentPrompt;

public class zza {
    static zza current;

    public final Context context;
    public final zzj information = new zzj();

    zza(Context context) {
        this.context = context;
    }

    public static synchronized zza zza(Context context) {
        Context app = context.getApplicationContext();
        if (current == null || current.context != app) {
            current = new zza(app);
        }
        return current;
    }

    public zzj zzb() {
        return information;
    }

    public FormLoader zzc() {
        return new FormLoader(information);
    }

    public static class FormLoader {
        public final zzj information;

        FormLoader(zzj information) {
            this.information = information;
        }

        // Answers on the main looper with a form; the app asks only when one is available.
        public void zzb(final ConsentFormLoadListener success, ConsentFormFailureListener failure) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    success.onConsentFormLoadSuccess(new ConsentPrompt(information));
                }
            });
        }
    }
}
