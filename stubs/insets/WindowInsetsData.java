// Stand-in for androidx.core's WindowInsetsCompat, wrapping the framework's WindowInsets.
package insets;

import android.view.WindowInsets;

import graphics.InsetValues;

public final class WindowInsetsData {
    public final WindowInsets insets;
    public final Impl impl;

    public WindowInsetsData(WindowInsets insets) {
        this.insets = insets;
        this.impl = new Impl(insets);
    }

    public static final class Impl {
        public final WindowInsets insets;

        public Impl(WindowInsets insets) {
            this.insets = insets;
        }

        // typeMask uses the framework's WindowInsets.Type bits (1 = status bars).
        public InsetValues getInsets(int typeMask) {
            return new InsetValues(insets.getInsets(typeMask).top);
        }
    }
}
