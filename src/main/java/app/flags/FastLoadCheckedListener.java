/*
 * Settings switch listener: each toggle first asks the fragment for an unforced interstitial, then
 * stores the new checked state in Flags.fastLoad with no further check.
 */
package app.flags;

import android.widget.CompoundButton;

import com.evrevel.games.rszerotwo.other.settings.SettingsFragment;

public final class FastLoadCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public FastLoadCheckedListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.fragment.showInterstitialAd(false);
        Flags.fastLoad = isChecked;
    }
}
