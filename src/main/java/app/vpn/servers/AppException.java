/*
 * Checked exception whose only content is the detail message passed to Exception.
 */
package app.vpn.servers;

public final class AppException extends Exception {
    public AppException(final String detailMessage) {
        super(detailMessage);
    }
}
