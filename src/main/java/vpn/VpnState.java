package vpn;

/**
 * The main screen's name for the app's one state class.
 */
public class VpnState extends core.AppState {
}
