/*
 * Dismiss listener passed when the consent form is shown; it declares no members of its own.
 */
package app.vpn.servers;

import consent.ConsentDismissListener;

public final class ConsentFormDismissListener implements ConsentDismissListener {
}
