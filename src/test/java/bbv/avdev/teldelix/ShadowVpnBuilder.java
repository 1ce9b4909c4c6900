/*
 * Stands in for VpnService.Builder under Robolectric so tests can inspect a VPN setup. Each
 * address, route and excluded app passed to the builder is appended to one static list that tests
 * read afterwards. establish hands back a read-write descriptor over a temporary file instead of
 * opening a real tunnel.
 */
package bbv.avdev.teldelix;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/** Robolectric has no shadow for VpnService.Builder; this one records what it is given and makes a file the tunnel. */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    public static final ArrayList<String> built = new ArrayList<>();

    @RealObject VpnService.Builder real;

    @Implementation
    protected VpnService.Builder addAddress(InetAddress a, int prefix) {
        built.add(a.getHostAddress() + "/" + prefix);
        // Returning the real builder lets the caller keep chaining calls.
        return real;
    }

    @Implementation
    protected VpnService.Builder addRoute(InetAddress a, int prefix) {
        // A route is recorded in the same host/prefix form as an address, so the list cannot tell
        // the two apart.
        return addAddress(a, prefix);
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String p) throws Exception {
        // Like the real builder, a package that is not installed makes getApplicationInfo throw
        // NameNotFoundException, so the package is never recorded.
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(p, 0);
        built.add(p);
        return real;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws Exception {
        File tun = File.createTempFile("tun", null);
        // The file is removed only when the JVM exits.
        tun.deleteOnExit();
        return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
    }
}
