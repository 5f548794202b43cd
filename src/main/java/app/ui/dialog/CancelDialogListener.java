/*
 * Called when the dialog is cancelled, through its negative button or the back key, and asks the
 * game fragment to show an interstitial ad, passing false.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import com.evrevel.games.rszerotwo.game.GameFragment;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final GameFragment fragment;

    public CancelDialogListener(final GameFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.fragment.showInterstitialAd(false);
    }
}
