// Stand-in for the User Messaging Platform's ConsentForm (also named ConsentInfoHolder by the app).
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

public class ConsentPrompt {
    public final ConsentInformation information;
    public boolean shown;

    public ConsentPrompt(ConsentInformation information) {
        this.information = information;
    }

    // The user answers the form: consent becomes obtained (the app's dismiss listener does nothing).
    public void show(Activity activity, ConsentDismissListener listener) {
        // Never calls the listener, while UMP calls onConsentFormDismissed once the form closes.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shown = true;
                information.consentStatus = ConsentInformation.OBTAINED;
            }
        });
    }
}
