package app.ads.fullscreen

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evrevel.games.rszerotwo.app.AhoyApp
import com.google.android.gms.ads.AdView

open class AdFragment : Fragment() {
    @JvmField var bannerShown = false

    /**
     * showNext goes on to AdManager; true shows now instead of skipping alternate
     * requests.
     */
    fun showInterstitialAd(showNext: Boolean) {
        val activity = requireActivity()
        AdManager.showInterstitialAd(activity, showNext) {shown ->
            // Fall back to a StartApp ad when no interstitial could be shown
            if (!shown) {
                val activity = requireActivity()
                AdManager.showStartAppAd(activity, DismissCallback)
            }
        }
    }

    fun addBannerAd(container: FrameLayout) {
        if (AhoyApp.subscribed) {
            return
        }
        val adView = AdView(requireActivity())
        container.addView(adView)
        // BannerSizeListener runs on every global layout pass of the container.
        container.viewTreeObserver.addOnGlobalLayoutListener(BannerSizeListener(this, adView, container))
    }
}
