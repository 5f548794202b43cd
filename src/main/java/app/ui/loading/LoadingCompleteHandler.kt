/*
 * Handles the result of the open ad. If the ad was closed, it moves to the next screen; otherwise
 * it tries an interstitial and passes that outcome to LoadingResultHandler.
 */
package app.ui.loading

import app.ads.fullscreen.AdManager
import com.evrevel.games.rszerotwo.other.LoadingFragment

public class LoadingCompleteHandler(private val fragment: LoadingFragment) : (Boolean) -> Unit {
    public override fun invoke(adClosed: Boolean) {
        if (adClosed) {
            fragment.navigateToNext()
        } else {
            AdManager.showInterstitialAd(fragment.requireActivity(), true, LoadingResultHandler(fragment))
        }
    }
}
