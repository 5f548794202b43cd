package app.ads;

import android.view.View;

import androidx.navigation.NavDestination;

import com.evrevel.games.rszerotwo.MainActivity;
import com.evrevel.mods.rszerotwo.R;
import com.google.android.material.chip.ChipGroup;

import kotlin.jvm.internal.Ref;

/**
 * Pairs a fragment with the activity; both fields are fixed at construction.
 */
public final class ChipSelectionListener implements ChipGroup.OnCheckedChangeListener {

    public final Ref.IntRef fragment;
    public final MainActivity activity;

    public ChipSelectionListener(Ref.IntRef fragment, MainActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * Opens the screen of the tapped chip. fragment holds the chip of the screen now shown, so the
     * clearCheck (no id) and check that NavDestinationListener makes on each screen, and the chip
     * of the screen already shown, open nothing.
     */
    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        if (checkedId == View.NO_ID || checkedId == fragment.element) return;
        fragment.element = checkedId;
        int destination;
        if (checkedId == R.id.chipFaq) destination = R.id.faqFragment;
        else if (checkedId == R.id.chipSettings) destination = R.id.settingsFragment;
        else destination = R.id.libraryFragment;
        NavDestination current = activity.navController.getCurrentDestination();
        if (current == null || current.getId() != destination) activity.navController.navigate(destination);
    }
}
