// Stand-in for the OpenVPN library's NativeUtils (its native-ABI query).
package de.blinkt.openvpn.core;

import android.os.Build;

public class NativeUtils {
    public static String getNativeAPI() {
        String[] abis = Build.SUPPORTED_ABIS;
        // Reads Build here, while the OpenVPN library gets this from a native call.
        return abis != null && abis.length > 0 ? abis[0] : Build.CPU_ABI;
    }
}
