package app.flags;

import android.widget.CompoundButton;

import com.evrevel.games.rszerotwo.other.settings.SettingsFragment;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public SettingsCheckedListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.fragment.showInterstitialAd(false);
        Flags.ready = isChecked;
    }
}
