// Stand-in for androidx.core's OnApplyWindowInsetsListener.
package insets;

import android.view.View;

public interface InsetsListener {
    WindowInsetsData applyWindowInsets(View view, WindowInsetsData insets);
}
