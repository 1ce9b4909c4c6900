// Stand-in for androidx.core's WindowCompat.setDecorFitsSystemWindows.
package androidx.core.view;

import android.view.Window;

public final class WindowCompat {
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        // Calls the API 30 method directly, while androidx also handles older API levels.
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
