/*
 * Builds an alert asking the user to restart the app, with a restart button and a cancel button,
 * each wired to a DialogClickListener. The host activity must implement
 * actions.ConnectionListener. onAttach stores the host so the click handler can reach it.
 */
package app.vpn.servers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import bbv.avdev.teldelix.R;

public class ConfirmDialogFragment extends androidx.fragment.app.DialogFragment {

    public actions.ConnectionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here with a ClassCastException
            // that names the activity.
            listener = (actions.ConnectionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                                         + " must implement NoticeDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        alert.AlertBuilder builder = new alert.AlertBuilder(getActivity(), R.style.AlertDialogStyle);
        dialog.DialogParams bb = (dialog.DialogParams) builder.params;
        bb.title = bb.context.getText(R.string.alert);
        bb.message = bb.context.getText(R.string.requires_app_restart);
        bb.iconId = R.drawable.warning;
        bb.positiveText = bb.context.getText(R.string.restart_the_app);
        // Action 1 restarts the app and action 0 finishes the activity, as DialogClickListener
        // decides.
        bb.positiveListener = new DialogClickListener(this, 1);
        bb.negativeText = bb.context.getText(R.string.cancel);
        bb.negativeListener = new DialogClickListener(this, 0);

        // Create the dialog
        return builder.create();
    }

}
