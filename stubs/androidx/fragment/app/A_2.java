// Stand-in for androidx's FragmentHostCallback (shrunk name): holds the host's fragment manager.
package androidx.fragment.app;

import android.app.FragmentManager;

public class A_2 {
    public final FragmentManager d;

    public A_2(FragmentManager d) {
        this.d = d;
    }
}
