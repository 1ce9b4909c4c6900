// Stand-in for the Play Billing library's BillingResult: a response code (0 = OK) and a debug message.
package billing;

public class BillingResponse {
    // one code under the two names the callers read
    public final int responseCode, code;
    public final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.code = responseCode;
        this.debugMessage = debugMessage;
    }
}
