// Stand-in for androidx.core's ViewCompat.setOnApplyWindowInsetsListener, on the framework's listener.
package N;

import android.view.View;
import android.view.WindowInsets;

import insets.InsetsListener;
import insets.WindowInsetsData;

public final class F_2 {
    public static void u(View view, final InsetsListener listener) {
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                return listener.applyWindowInsets(v, new WindowInsetsData(insets)).insets;
            }
        });
    }
}
