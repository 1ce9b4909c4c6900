/*
 * Handles a button in the restart dialog: action 0 finishes the host activity, and any other value
 * restarts the app. The fragment's stored listener is cast to BBVActivity, so the host must be
 * that class.
 */
package app.vpn.servers;

import android.content.DialogInterface;

import bbv.avdev.teldelix.BBVActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final ConfirmDialogFragment dialog;
    public final int action;

    public DialogClickListener (ConfirmDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        switch (action) {
            case 0:
                ((BBVActivity)dialog.listener).finish();
                return;
            default:
                ((BBVActivity)dialog.listener).restartApp(true);
                return;
        }
    }
}
