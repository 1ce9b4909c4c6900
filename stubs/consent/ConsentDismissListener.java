// Stand-in for the User Messaging Platform's OnConsentFormDismissedListener.
package consent;

public interface ConsentDismissListener {
    // error is null when the form closed normally.
    default void onConsentFormDismissed(ConsentError error) {
    }
}
