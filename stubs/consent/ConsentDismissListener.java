// Stand-in for the User Messaging Platform's OnConsentFormDismissedListener.
package consent;

/**
 * Has no method, unlike UMP's listener with onConsentFormDismissed(FormError).
 */
public interface ConsentDismissListener {
}
