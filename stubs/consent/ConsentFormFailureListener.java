// Stand-in for the User Messaging Platform's OnConsentFormLoadFailureListener.
package consent;

public interface ConsentFormFailureListener {
    void onConsentFormLoadFailure(ConsentError error);
}
