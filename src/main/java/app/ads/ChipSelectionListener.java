package app.ads;

import com.evrevel.games.rszerotwo.MainActivity;
import com.google.android.material.chip.ChipGroup;

import j.n.c.n;

/**
 * Pairs a fragment with the activity; both fields are fixed at construction.
 */
public final class ChipSelectionListener implements ChipGroup.d {

    public final n fragment;
    public final MainActivity activity;

    public ChipSelectionListener(n fragment, MainActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
}
