// Stand-in for androidx.activity's EdgeToEdge.enable: content drawn behind transparent system bars.
package androidx.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import android.support.v4.media.session.b_2;

public final class k_2 {
    public static void a(Activity activity) {
        Window window = activity.getWindow();
        b_2.R(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
