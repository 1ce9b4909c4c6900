// Stand-in for two shrunk androidx helpers sharing one name: WindowCompat.setDecorFitsSystemWindows
// (static R) and the support ActionBar wrapper (T, U) that AppCompatActivity.u() returns.
package android.support.v4.media.session;

import android.app.ActionBar;
import android.view.Window;

public class b_2 {
    public final ActionBar actionBar;

    public b_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public static void R(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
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
