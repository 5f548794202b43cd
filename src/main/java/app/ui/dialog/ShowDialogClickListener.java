/*
 * Click handler that either opens the game straight away or first requests an interstitial ad and
 * asks for confirmation in an alert dialog. With Flags.quickJump set, both the dialog and the ad
 * call are skipped. Confirming dismisses the dialog and opens the game; cancelling, by button or
 * back key, calls showInterstitialAd(false) again through CancelDialogListener.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.evrevel.games.rszerotwo.game.GameFragment;
import com.evrevel.mods.rszerotwo.R;

import app.flags.Flags;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final GameFragment fragment;

    public ShowDialogClickListener(final GameFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GameFragment fragment = this.fragment;
        if (Flags.quickJump) {
            fragment.openGame();
        } else {
            fragment.showInterstitialAd(false);
            // requireContext means this must run while the fragment is attached.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setTitle(R.string.dialog_title);
            builder.setMessage(R.string.dialog_text);
            builder.setPositiveButton(R.string.dialog_dismiss, new ConfirmClickListener(fragment));
            builder.setNegativeButton(R.string.dialog_cancel, CancelClickListener.INSTANCE);
            builder.setOnCancelListener(new CancelDialogListener(fragment));
            builder.create().show();
        }
    }
}
