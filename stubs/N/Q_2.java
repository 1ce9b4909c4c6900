// Stand-in for androidx.core's ViewCompat static view map.
package N;

import java.util.WeakHashMap;

public final class Q_2 {
    public static WeakHashMap a = new WeakHashMap();
}
