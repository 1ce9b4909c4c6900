// Stand-in for androidx.core's WindowInsetsCompat, wrapping the framework's WindowInsets.
package insets;

import android.os.Build;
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
            if (Build.VERSION.SDK_INT >= 30) {
                android.graphics.Insets i = insets.getInsets(typeMask);
                return new InsetValues(i.left, i.top, i.right, i.bottom);
            }
            return new InsetValues(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
    }
}
