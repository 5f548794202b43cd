/*
 * Bundles the main screen's toolbar and navigation views as final fields, with the constraint root
 * returned by getRoot. NavDestinationListener reads the chip group, the title and both icons
 * through these fields on every destination change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class MainBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final TextView label;

    public final ImageView backIcon;

    public final ImageView menuIcon;

    public final ChipGroup chipGroup;

    public final TextView titleText;

    public final FrameLayout topBar;

    /**
     * backIcon comes third and menuIcon seventh, and both are ImageView, so swapping them compiles
     * but inverts the icons NavDestinationListener toggles.
     */
    public MainBinding(ConstraintLayout root, TextView label, ImageView backIcon, Chip faqChip, Chip libraryChip, Chip settingsChip, ImageView menuIcon, ChipGroup chipGroup, TextView titleText, FrameLayout topBar) {
        this.root = root;
        this.label = label;
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.chipGroup = chipGroup;
        this.titleText = titleText;
        this.topBar = topBar;
    }

    @Override
    public View getRoot() { return root; }
}
