// Stand-in for the User Messaging Platform's ConsentRequestParameters.
package consent;

public class ConsentParams {
}
