/*
 * Robolectric tests of startup. One reruns AhoyApp.onCreate on cleared consent state and checks
 * what it writes. The others start MainActivity and follow the loading screen to the screen it
 * navigates to, checking ads and the back stack along the way.
 */
package com.evrevel.games.rszerotwo

import androidx.lifecycle.ViewModelProvider
import app.billing.SubViewModel
import org.robolectric.RuntimeEnvironment
import com.applovin.sdk.AppLovinPrivacySettings
import com.evrevel.games.rszerotwo.app.AhoyApp
import com.evrevel.mods.rszerotwo.R
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import i.f.b.c.e.a.gq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Jobs 1 and 2: the app's start and the loading screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartInitialisesAdsOnceAndWritesConsent() {
        val app = RuntimeEnvironment.getApplication() as AhoyApp
        val options = AdColonyMediationAdapter.getAppOptions().d
        // Removing these keys and clearing the AppLovin consent first means the asserts below can
        // only pass if onCreate writes them again.
        options.remove("gdpr_required")
        options.remove("gdpr_consent_string")
        AppLovinPrivacySettings.setHasUserConsent(false, app)
        // Resets this flag so that the assert after onCreate shows that onCreate set it.
        gq.a().f = false
        app.onCreate()
        assertSame(app, AhoyApp.instance)
        assertTrue(gq.a().f)
        assertTrue(gq.a().b.isEmpty())
        assertTrue(options.getBoolean("gdpr_required"))
        assertEquals("1", options.getString("gdpr_consent_string"))
        assertTrue(AppLovinPrivacySettings.hasUserConsent(app))
    }

    @Test
    fun loadingShowsTheOpenAdThenTheSubscriptionScreenForANonSubscriber() {
        val activity = TestApp.start().get()
        assertEquals(R.id.loadingFragment, activity.navController.currentDestination!!.id)
        assertFalse(activity.binding.topBar.isShown)
        // At 4,900 ms the loading screen is still current; the extra 100 ms that reaches 5,000 ms
        // triggers the open ad and the navigation.
        TestApp.idle(4_900)
        assertEquals(R.id.loadingFragment, activity.navController.currentDestination!!.id)
        TestApp.idle(100)
        assertTrue(ShadowLog.getLogsForTag("AdsStandIn").any { it.msg.startsWith("AppOpenAd shown") })
        assertEquals(R.id.subscriptionFragment, activity.navController.currentDestination!!.id)
        // Back finishing the activity shows that the loading screen was not kept on the back
        // stack.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loadingNavigatesOnceWhenTheStatusComesTwice() {
        val activity = TestApp.start().get()
        // This adds a second status on top of the one loading delivers; if both navigated, back
        // would pop to a subscription screen instead of finishing.
        ViewModelProvider(activity).get(SubViewModel::class.java).subStatus.value = false
        TestApp.idle(5_000)
        assertEquals(R.id.subscriptionFragment, activity.navController.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loadingTakesASubscriberToTheLibraryWithoutAds() {
        val activity = TestApp.start(subscriber = true).get()
        TestApp.idle(5_000)
        assertTrue(AhoyApp.subscribed)
        assertEquals(R.id.libraryFragment, activity.navController.currentDestination!!.id)
        // A subscriber reaches the library with nothing logged under the ad tag.
        assertTrue(ShadowLog.getLogsForTag("AdsStandIn").isEmpty())
    }
}
