// Stand-in for androidx appcompat's AppCompatActivity, built on the framework's Activity.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.media.session.b_2;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.A_2;

public class AppCompatActivity extends Activity {
    // FragmentController analogue: z.b is the host, whose d is this activity's fragment manager.
    public final Fragments z = new Fragments(new A_2(getFragmentManager()));

    public static final class Fragments {
        public final A_2 b;

        public Fragments(A_2 b) {
            this.b = b;
        }
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public b_2 u() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new b_2(actionBar);
    }
}
