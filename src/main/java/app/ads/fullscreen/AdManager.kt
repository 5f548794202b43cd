/*
 * Caches one interstitial and one app-open ad in a singleton, shows them, and reports each outcome
 * through a Boolean callback. A successful load stores the ad in a field. A show installs a
 * full-screen callback that sets adShowing while the ad is on screen. On dismissal that callback
 * drops the cached ad and starts a reload with a no-op callback. adShowing is shared, so a show of
 * either type returns while any ad is up, and showNextInterstitial makes interstitial requests
 * alternate. showStartAppAd resets both flags and always reports true.
 */
package app.ads.fullscreen

import android.app.Activity
import android.content.Context
import com.evrevel.games.rszerotwo.app.AhoyApp
import com.evrevel.mods.rszerotwo.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.startapp.sdk.adsbase.StartAppAd
import java.util.Date

object AdManager {
    private var interstitialAd: InterstitialAd? = null
    private var openAd: AppOpenAd? = null
    /**
     * Set in onAdShowedFullScreenContent and cleared on dismissal or by showStartAppAd. While it
     * is true, both show methods return without calling their callback.
     */
    private var adShowing = false
    /**
     * Milliseconds from Date().time at the last successful open-ad load, or 0 after a failed one.
     */
    private var openAdLoadedTime: Long = 0
    /**
     * With showNext false, the first request sets this and returns, and the second shows. A
     * dismissal or a StartApp ad clears it again.
     */
    var showNextInterstitial = false

    /**
     * Built by AdRequestFactory on first access and shared by every load.
     */
    private val adRequest by lazy(AdRequestFactory)

    fun createAdRequest(): AdRequest {
        return adRequest
    }

    fun loadInterstitialAd(context: Context, adLoaded: (Boolean) -> Unit) {
        if (AhoyApp.subscribed) {
            // When AhoyApp.subscribed is set, every entry point reports success without loading or
            // showing anything.
            return adLoaded(true)
        }
        // A cached ad counts as loaded, so no second load is started.
        if (interstitialAd == null) {
            InterstitialAd.load(context, context.getString(R.string.inter_ad), createAdRequest(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        interstitialAd = null
                        adLoaded(false)
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        adLoaded(true)
                    }
                }
            )
        } else {
            adLoaded(true)
        }
    }

    fun showInterstitialAd(activity: Activity, showNext: Boolean, adShowed: (Boolean) -> Unit) {
        if (AhoyApp.subscribed) {
            return adShowed(true)
        }
        // adShowed is not called here, so a caller's fallback ad does not run over the current
        // one.
        if (adShowing) {
            return
        }
        // Unless forced, only every second request shows an interstitial
        if (!(showNext || showNextInterstitial)) {
            showNextInterstitial = true
            // A skipped request reports nothing to adShowed.
            return
        }
        // With no ad ready, a background load starts and false is reported at once, which sends
        // AdFragment to its StartApp fallback.
        if (interstitialAd == null) {
            loadInterstitialAd(activity, NoOpLoadCallback)
            return adShowed(false)
        }
        // Replaced on every show, so it captures this call's activity and adShowed.
        interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                adShowed(false)
            }

            override fun onAdShowedFullScreenContent() {
                adShowing = true
            }

            override fun onAdDismissedFullScreenContent() {
                // The used ad is dropped and the flags are cleared before the next ad is preloaded
                // and success is reported.
                interstitialAd = null
                adShowing = false
                showNextInterstitial = false
                loadInterstitialAd(activity, NoOpReloadCallback)
                adShowed(true)
            }
        }
        interstitialAd!!.show(activity)
    }

    fun loadOpenAd(context: Context, adLoaded: (Boolean) -> Unit) {
        if (AhoyApp.subscribed) {
            return adLoaded(true)
        }
        if (isOpenAdFresh()) {
            return adLoaded(true)
        }
        AppOpenAd.load(context, context.getString(R.string.open_ad), createAdRequest(), 1,
            object: AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    openAd = null
                    openAdLoadedTime = 0
                    adLoaded(false)
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    openAd = ad
                    // Start of the four-hour window that isOpenAdFresh checks.
                    openAdLoadedTime = Date().time
                    adLoaded(true)
                }

            }
        )
    }

    // A loaded open ad is used for at most four hours
    fun isOpenAdFresh(): Boolean {
        // 4 * 3600 * 1000 = 14,400,000 ms, so an ad loaded at time T is fresh until T +
        // 14,399,999. A null openAd is never fresh.
        return openAd != null && (Date().time - openAdLoadedTime) < (4 * 3600 * 1000)
    }

    fun showOpenAd(activity: Activity, adShowed: (Boolean) -> Unit) {
        if (AhoyApp.subscribed) {
            return adShowed(true)
        }
        // Freshness is checked before adShowing, so a stale ad reports false even while another ad
        // is on screen, and then a load starts.
        if (!isOpenAdFresh()) {
            adShowed(false)
            return loadOpenAd(activity, NoOpOpenLoadCallback)
        }
        if (adShowing) {
            return
        }
        openAd!!.fullScreenContentCallback = object: FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                adShowed(false)
            }

            override fun onAdShowedFullScreenContent() {
                adShowing = true
            }

            override fun onAdDismissedFullScreenContent() {
                // openAdLoadedTime keeps its value, but isOpenAdFresh fails anyway because openAd
                // is null.
                openAd = null
                adShowing = false
                loadOpenAd(activity, NoOpOpenReloadCallback)
                adShowed(true)
            }

        }
        openAd!!.show(activity)
    }

    fun showStartAppAd(context: Context, adShowed: (Boolean) -> Unit) {
        if (AhoyApp.subscribed) {
            return adShowed(true)
        }
        // true is reported as soon as this call returns, not when the ad closes.
        StartAppAd.showAd(context)
        showNextInterstitial = false
        adShowing = false
        adShowed(true)
    }
}
