package app.vpn.model;

/**
 * One VPN server: what ServerRegistry's table gives, plus ping, load and signalIcon, which the
 * server list fills in later.
 */
public class VpnServerInfo {
    /**
     * id becomes the row's view id and tag in the server list, and the selected row is found by
     * comparing it.
     */
    public int id;
    public String country;
    // Asset name of the server's OpenVPN config, e.g. "arg-ish-01-p.ovpn".
    public String configFile;
    // Drawable id of the country flag.
    public int flag;
    // The fifth argument; the table always passes null.
    public String user;
    // "p1" in the table; BBVActivity compares it by reference and swaps in the real key.
    public String authKey;
    // City or label shown under the country.
    public String name;
    // Tier: 0 never picked, 1 free, 2 for subscribers.
    public int level;
    public String ip;
    public String udpPort;
    public String tcpPort;
    // "udp" or "tcp".
    public String protocol;
    /**
     * These stay 0 until the server list fills them; a signalIcon of 0 hides the row's signal
     * icon.
     */
    public float ping;
    public int load;
    public int signalIcon;

    public VpnServerInfo(int id, String country, String configFile, int flag, String user,
                         String authKey, String name, int level, String ip, String udpPort,
                         String tcpPort, String protocol) {
        this.id = id;
        this.country = country;
        this.configFile = configFile;
        this.flag = flag;
        this.user = user;
        this.authKey = authKey;
        this.name = name;
        this.level = level;
        this.ip = ip;
        this.udpPort = udpPort;
        this.tcpPort = tcpPort;
        this.protocol = protocol;
    }
}
