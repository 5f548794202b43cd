/*
 * Settings switch listener: each toggle asks the fragment for an unforced interstitial, then
 * stores the state in Flags.quickJump, which GameScreenTest shows lets the action button skip the
 * confirm dialog.
 */
package app.flags;

import android.widget.CompoundButton;

import com.evrevel.games.rszerotwo.other.settings.SettingsFragment;

public final class QuickJumpCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public QuickJumpCheckedListener(final SettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.fragment.showInterstitialAd(false);
        Flags.quickJump = isChecked;
    }
}
