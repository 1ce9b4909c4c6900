// Stand-in for the User Messaging Platform's FormError.
package consent;

/**
 * Carries no error code or message, unlike UMP's FormError.
 */
public class ConsentError {
}
