// Stand-in for androidx's DialogFragment: the framework's DialogFragment under the androidx name.
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
}
