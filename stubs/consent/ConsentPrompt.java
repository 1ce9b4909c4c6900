// Stand-in for the User Messaging Platform's ConsentForm (also named ConsentInfoHolder by the app).
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.consent_sdk.zzj;

public class ConsentPrompt {
    public final zzj information;
    public boolean shown;

    public ConsentPrompt(zzj information) {
        this.information = information;
    }

    // The user answers the form: consent becomes obtained (the app's dismiss listener does nothing).
    public void show(Activity activity, ConsentDismissListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shown = true;
                information.consentStatus = zzj.OBTAINED;
            }
        });
    }
}
