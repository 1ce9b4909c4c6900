// Stand-in for the Play Billing library's AcknowledgePurchaseParams (value = purchase token), merged with Play Core's logger (value = tag).
package billing;

import android.util.Log;

import java.util.Locale;

public class AcknowledgeParams {
    public String value;

    public static void log(String tag, String format, Object[] args) {
        Log.e("PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", value + " : " + String.format(Locale.US, format, args));
        }
    }
}
