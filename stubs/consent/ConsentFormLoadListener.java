// Stand-in for the User Messaging Platform's OnConsentFormLoadSuccessListener.
package consent;

public interface ConsentFormLoadListener {
    void onConsentFormLoadSuccess(ConsentPrompt consentForm);
}
