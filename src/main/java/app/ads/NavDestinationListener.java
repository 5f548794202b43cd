/*
 * Keeps the main screen's toolbar and chip row in step with navigation. On each destination change
 * it resets the panels, clears the chips, then sets the title, the icon pair and the checked chip
 * for the new screen, and finally shows the menu bar or hides all panels. ChipSelectionListener
 * navigates only when the current destination differs, so the checks made here open nothing.
 */
package app.ads;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.evrevel.games.rszerotwo.MainActivity;
import com.evrevel.mods.rszerotwo.R;

import app.ui.binding.MainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {

    public final MainActivity activity;

    public NavDestinationListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {

        MainActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "$noName_0");
        Intrinsics.checkNotNullParameter(navDestination, "destination");

        // Runs first, so the showMenuBar or hideAllPanels call at the end is the last panel change
        // made for this destination.
        activity.resetPanels();

        int currentDestination = navDestination.getId();

        final MainBinding binding = activity.binding;

        // Clearing before the switch means any destination without a case below, such as the game,
        // loading or subscription screen, ends with no chip checked.
        binding.chipGroup.clearCheck();

        // Default toolbar state is menu shown and back hidden; only the game destination swaps
        // them.
        activity.binding.menuIcon.setVisibility(View.VISIBLE);
        activity.binding.backIcon.setVisibility(View.GONE);

        // Only four destinations set a title, so any other id keeps whatever title text was last
        // shown.
        switch(currentDestination) {
            case R.id.faqFragment:
                binding.titleText.setText(activity.getString(R.string.menu_faq));
                binding.chipGroup.check(R.id.chipFaq);
                break;
            // The game screen is the one case that swaps the icons to back shown and menu hidden,
            // and it checks no chip.
            case R.id.gameFragment:
                binding.titleText.setText(activity.getString(R.string.menu_game));
                binding.menuIcon.setVisibility(View.GONE);
                binding.backIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.libraryFragment:
                binding.titleText.setText(activity.getString(R.string.menu_library));
                binding.chipGroup.check(R.id.chipLibrary);
                break;
            case R.id.settingsFragment:
                binding.titleText.setText(activity.getString(R.string.menu_settings));
                binding.chipGroup.check(R.id.chipSettings);
                break;
        }

        // The three chip screens show the menu bar, loading and subscription hide every panel, and
        // the game screen or any other id leaves the panels as resetPanels set them.
        switch(navDestination.getId()) {
            case R.id.faqFragment:
            case R.id.libraryFragment:
            case R.id.settingsFragment:
                activity.showMenuBar();
                break;

            case R.id.loadingFragment:
            case R.id.subscriptionFragment:
                activity.hideAllPanels();
                break;
        }

    }
}
