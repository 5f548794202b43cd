/*
 * Negative-button handler that cancels the dialog instead of just dismissing it, so the dialog's
 * cancel listener still runs.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE;

    public CancelClickListener() {
        super();
    }

    static {
        INSTANCE = new CancelClickListener();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.cancel();
    }
}
