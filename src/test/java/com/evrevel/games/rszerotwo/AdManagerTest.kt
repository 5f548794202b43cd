/*
 * Robolectric tests of AdManager: each test drives load or show calls, gathers every callback
 * result in results and counts the logged shows under the ad log tag. They cover the every-second
 * rule for unforced interstitials, the open ad's freshness window, failed loads and the subscriber
 * shortcut.
 */
package com.evrevel.games.rszerotwo

import android.content.ContextWrapper
import android.content.res.Resources
import app.ads.fullscreen.AdManager
import com.evrevel.games.rszerotwo.app.AhoyApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Job 12: the ad rules. */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val results = mutableListOf<Boolean>()

    /**
     * Counts log lines whose message starts with "<ad> shown", such as "InterstitialAd shown".
     */
    private fun shown(ad: String) = ShadowLog.getLogsForTag("AdsStandIn").count { it.msg.startsWith("$ad shown") }

    @Test
    fun onlyEverySecondUnforcedInterstitialShows() {
        val activity = TestApp.start().get()
        AdManager.loadInterstitialAd(activity) { results += it }
        // Clearing after the load means only the shows below are counted.
        ShadowLog.clear()
        repeat(3) { AdManager.showInterstitialAd(activity, false) { results += it } }
        AdManager.showInterstitialAd(activity, true) { results += it }
        // The load and four show calls give only three true callbacks, so not every call reports
        // back, and two of the four requests end in a shown ad.
        assertEquals(listOf(true, true, true), results)
        assertEquals(2, shown("InterstitialAd"))
    }

    @Test
    fun openAdIsFreshForFourHours() {
        val activity = TestApp.start().get()
        AdManager.loadOpenAd(activity) { results += it }
        assertTrue(AdManager.isOpenAdFresh())
        // Sets the private load time to 4 * 3600 * 1000 = 14,400,000 ms ago, which the next assert
        // requires to count as stale.
        AdManager::class.java.getDeclaredField("openAdLoadedTime").apply { isAccessible = true }
            .set(AdManager, System.currentTimeMillis() - 4 * 3600 * 1000)
        assertFalse(AdManager.isOpenAdFresh())
        ShadowLog.clear()
        AdManager.showOpenAd(activity) { results += it }
        // The stale show reports false and shows nothing, yet it leaves a fresh open ad behind.
        assertEquals(listOf(true, false), results)
        assertEquals(0, shown("AppOpenAd"))
        assertTrue(AdManager.isOpenAdFresh())
    }

    @Test
    fun failedLoadsReportFalse() {
        val app = RuntimeEnvironment.getApplication()
        TestApp.resetAds()
        // A context whose resources answer every getString with an empty string; with it, both
        // loads must report false and leave no fresh open ad.
        val noUnits = object : ContextWrapper(app) {
            override fun getResources() = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                override fun getString(id: Int) = ""
            }
        }
        AdManager.loadInterstitialAd(noUnits) { results += it }
        AdManager.loadOpenAd(noUnits) { results += it }
        assertEquals(listOf(false, false), results)
        assertFalse(AdManager.isOpenAdFresh())
    }

    @Test
    fun subscriberGetsSuccessAndNoAd() {
        val activity = TestApp.start().get()
        AhoyApp.subscribed = true
        ShadowLog.clear()
        AdManager.loadInterstitialAd(activity) { results += it }
        AdManager.loadOpenAd(activity) { results += it }
        AdManager.showInterstitialAd(activity, true) { results += it }
        AdManager.showOpenAd(activity) { results += it }
        AdManager.showStartAppAd(activity) { results += it }
        assertEquals(List(5) { true }, results)
        assertTrue(ShadowLog.getLogs().none { it.tag == "AdsStandIn" || it.tag == "StartAppStandIn" })
    }
}
