package actions;

import app.vpn.model.VpnServerInfo;

/**
 * Remote configuration: the server to start with.
 */
public final class ServerConfig {
    /**
     * Null unless set, so readers must handle a missing default server.
     */
    public VpnServerInfo defaultServer;
}
