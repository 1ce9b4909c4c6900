// Stand-in for two shrunk androidx helpers sharing one name: WindowCompat.setDecorFitsSystemWindows
// (static R) and the support ActionBar wrapper (T, U) that AppCompatActivity.u() returns.
package android.support.v4.media.session;

import android.app.ActionBar;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class b_2 {
    public final ActionBar actionBar;

    public b_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public static void R(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decor.setSystemUiVisibility(decorFitsSystemWindows ? flags & ~layoutFlags : flags | layoutFlags);
    }

    // setDisplayHomeAsUpEnabled
    public void T(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    // setDisplayShowHomeEnabled(true)
    public void U() {
        actionBar.setDisplayShowHomeEnabled(true);
    }
}
