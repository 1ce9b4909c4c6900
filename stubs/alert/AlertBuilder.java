// Stand-in for androidx appcompat's AlertDialog.Builder; builds the framework's AlertDialog.
package alert;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import dialog.DialogParams;

public class AlertBuilder {
    public final DialogParams params;
    public final int theme;

    public AlertBuilder(Context context, int theme) {
        this.params = new DialogParams(context);
        this.theme = theme;
    }

    /**
     * Only the title, message, icon and two buttons are applied, unlike appcompat's builder, which
     * applies all of its params.
     */
    public Dialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context, theme);
        builder.setTitle(params.title);
        builder.setMessage(params.message);
        builder.setIcon(params.iconId);
        builder.setPositiveButton(params.positiveText, params.positiveListener);
        builder.setNegativeButton(params.negativeText, params.negativeListener);
        return builder.create();
    }
}
