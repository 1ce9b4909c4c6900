// Stand-in for the User Messaging Platform's OnConsentInfoUpdateFailureListener.
package consent;

public interface ConsentUpdateFailureListener {
    void onConsentInfoUpdateFailure(ConsentError error);
}
