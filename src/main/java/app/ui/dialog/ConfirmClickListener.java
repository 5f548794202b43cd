/*
 * Positive-button handler: it dismisses the dialog first, so the dialog's cancel listener does not
 * fire, and then opens the game through the fragment.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import com.evrevel.games.rszerotwo.game.GameFragment;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final GameFragment fragment;

    public ConfirmClickListener(final GameFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
        this.fragment.openGame();
    }
}
