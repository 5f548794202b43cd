/*
 * Leaves the subscription screen on click: shows an interstitial ad, pops the subscription
 * destination off the back stack and navigates to the library destination.
 */
package app.billing;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.evrevel.games.rszerotwo.subscription.SubscriptionFragment;
import com.evrevel.mods.rszerotwo.R;

public final class NavigateClickListener implements View.OnClickListener {
    public final SubscriptionFragment fragment;

    public NavigateClickListener(final SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final SubscriptionFragment fragment = this.fragment;
        fragment.showInterstitialAd(true);
        final NavController navController = NavHostFragment.findNavController(fragment);
        // The inclusive flag true removes the subscription entry itself as well, so pressing Back
        // from the library does not return here.
        navController.popBackStack(R.id.subscriptionFragment, true);
        final NavController libraryNavController = NavHostFragment.findNavController(fragment);
        libraryNavController.navigate(R.id.libraryFragment, null);
    }
}
