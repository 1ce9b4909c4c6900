// Stand-in for androidx.core's WindowInsetsCompat, wrapping the framework's WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {
    private final WindowInsets insets;

    private WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    // typeMask uses the framework's WindowInsets.Type bits (1 = status bars).
    public Insets getInsets(int typeMask) {
        // Keeps only top; androidx Insets also carries left, right and bottom.
        return new Insets(insets.getInsets(typeMask).top);
    }
}
