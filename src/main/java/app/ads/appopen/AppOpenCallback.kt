package app.ads.appopen

import com.evrevel.games.rszerotwo.app.AppOpenManager
import app.ads.fullscreen.AdManager

class AppOpenCallback(val manager: AppOpenManager) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Fall back to a StartApp ad when the open ad was not shown
        if (!p1) {
            // manager.currentActivity must be set when the open ad fails, or the !! throws.
            AdManager.showStartAppAd(manager.currentActivity!!, NoOpShowCallback)
        }
    }

}
