package vpnlib;

import java.util.LinkedList;

/**
 * A plain holder VpnAuthActivity touches before it reads its extras.
 */
public class ServerCache {
    /**
     * Static, so its entries last as long as the process.
     */
    public static LinkedList entries = new LinkedList();
}
