/*
 * Last step of the loading ad chain. If the interstitial was closed, it navigates on. Otherwise it
 * shows another ad whose result is ignored, then navigates right away.
 */
package app.ui.loading

import app.ads.fullscreen.AdManager
import com.evrevel.games.rszerotwo.other.LoadingFragment

public class LoadingResultHandler(private val fragment: LoadingFragment) : (Boolean) -> Unit {
    public override fun invoke(adClosed: Boolean) {
        if (adClosed) {
            fragment.navigateToNext()
        } else {
            AdManager.showStartAppAd(fragment.requireContext(), NoOpCallback)
            fragment.navigateToNext()
        }
    }
}
