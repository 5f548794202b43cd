package app.ui.loading

import app.ads.fullscreen.AdManager
import com.evrevel.games.rszerotwo.app.AhoyApp
import com.evrevel.games.rszerotwo.other.LoadingFragment
import kotlinx.coroutines.delay

public suspend fun startLoading(fragment: LoadingFragment) {
    // Waits 5000 ms, then skips the open ad for a subscriber.
    delay(5000)
    if (AhoyApp.subscribed) {
        fragment.navigateToNext()
    } else {
        AdManager.showOpenAd(fragment.requireActivity(), LoadingCompleteHandler(fragment))
    }
}
