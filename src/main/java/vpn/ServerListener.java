package vpn;

/**
 * Told each state of the tunnel.
 */
public interface ServerListener {
    /**
     * OpenVPNService.report calls this once per registered listener for every state it reports.
     */
    void updateState(int state);
}
