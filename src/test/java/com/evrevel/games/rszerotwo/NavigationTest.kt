/*
 * Drives MainActivity under Robolectric through the top bar, menu chips, back button, settings
 * switches and a return to the foreground, and checks the shown title, the navigation destination,
 * the Flags values and the ad log lines. Every test begins with a TestApp start, which resets the
 * subscription, flags, games' list, purchases and cached ads. tap() clicks a view and then runs
 * the main looper, so navigation settles before the asserts. Restart tests keep the same JVM, so a
 * value that survives a restart must be read back by the new activity after start() has cleared
 * it.
 */
package com.evrevel.games.rszerotwo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.fullscreen.AdManager
import app.flags.Flags
import app.repo.RepoStore
import com.evrevel.games.rszerotwo.app.AhoyApp
import com.evrevel.games.rszerotwo.remote.GameItem
import com.evrevel.mods.rszerotwo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Jobs 8 to 11: the top bar and menu, settings, FAQ and the open ad on return. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    /**
     * Clicks the view and then runs the main looper, so any navigation or listener work the click
     * posts has finished before the caller asserts.
     */
    private fun tap(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        TestApp.idle()
    }

    @Test
    fun menuChipsAndBackButtonNavigate() {
        // library() starts a non-subscriber, passes the loading screen and presses continue on the
        // subscription screen, so the test begins on the library.
        val activity = TestApp.library()
        assertEquals(activity.getString(R.string.menu_library), activity.binding.titleText.text.toString())
        assertFalse(activity.findViewById<View>(R.id.backBtn).isShown)
        // resetAds() inside start() set showNextInterstitial to false, so a true value right after
        // this tap can only come from opening the menu.
        tap(activity, R.id.menuBtn)
        assertTrue(AdManager.showNextInterstitial)
        assertTrue(activity.binding.chipGroup.isShown)
        assertTrue(activity.binding.label.isShown)
        assertFalse(activity.binding.titleText.isShown)
        tap(activity, R.id.chipFaq)
        assertEquals(R.id.faqFragment, activity.navController.currentDestination!!.id)
        assertEquals(activity.getString(R.string.menu_faq), activity.binding.titleText.text.toString())
        // visibleTexts skips hidden subtrees, so this proves the FAQ text is on screen and not
        // merely in the layout.
        assertTrue(TestApp.visibleTexts(activity.binding.root).contains(activity.getString(R.string.faq_text)))
        // The menu is opened again before each chip, because the chip group is shown only after a
        // menu tap.
        tap(activity, R.id.menuBtn)
        tap(activity, R.id.chipSettings)
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination!!.id)
        tap(activity, R.id.menuBtn)
        tap(activity, R.id.chipLibrary)
        assertEquals(R.id.libraryFragment, activity.navController.currentDestination!!.id)
        // Position 1 is the second row of the list. passLoading() waited until the list the
        // screens get held no Int entry, so this row is a downloaded game. The !! throws if that
        // row has not been laid out.
        activity.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestApp.idle()
        assertEquals(activity.getString(R.string.menu_game), activity.binding.titleText.text.toString())
        // Back from the game must land on the library, the destination the game was opened from.
        tap(activity, R.id.backBtn)
        assertEquals(R.id.libraryFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun settingsSwitchesSetTheFlagsAndSurviveARestart() {
        // subscriber = true adds a purchased, acknowledged robosub purchase before the activity
        // starts.
        val controller = TestApp.start(subscriber = true)
        TestApp.passLoading()
        // Navigates straight to settings through the controller rather than the menu. The idle
        // lets the fragment's views exist before findViewById runs.
        controller.get().navController.navigate(R.id.settingsFragment)
        TestApp.idle()
        val activity = controller.get()
        assertEquals(activity.getString(R.string.setting_quick_jump), activity.findViewById<TextView>(R.id.textView3).text.toString())
        // The label on textView3 ties switch2 to quick jump. Tapping it must set Flags.quickJump
        // and leave fastLoad false.
        tap(activity, R.id.switch2)
        assertTrue(Flags.quickJump)
        assertFalse(Flags.fastLoad)
        controller.pause().stop().destroy()
        // The field is cleared here and again inside start(). The true value asserted after the
        // restart therefore has to be read back by the new app, not left over in memory.
        Flags.quickJump = false
        val restarted = TestApp.start(subscriber = true).get()
        assertTrue(Flags.quickJump)
        assertFalse(Flags.fastLoad)
        TestApp.passLoading()
        restarted.navController.navigate(R.id.settingsFragment)
        TestApp.idle()
        // The restored flag must also reach the settings UI of the new activity.
        assertTrue(restarted.findViewById<SwitchCompat>(R.id.switch2).isChecked)
        assertFalse(restarted.findViewById<SwitchCompat>(R.id.switch1).isChecked)
    }

    @Test
    fun aRestoreInANewProcessReloadsTheSettingsAndTheGames() {
        val controller = TestApp.start()
        // This is set after start(). The next start() resets quickJump to false before restoring,
        // so the true asserted afterwards must come from what the app saved.
        Flags.quickJump = true
        val saved = Bundle()
        // saveInstanceState fills the bundle before destroy, as the framework does before a
        // process goes away. start(saved) then restores from it, after the games' list and flags
        // have been cleared as in a new process.
        controller.pause().stop().saveInstanceState(saved).destroy()
        TestApp.start(saved = saved)
        assertTrue(Flags.quickJump)
        TestApp.awaitDownloads()
        // start() set items to eight Int entries. Every entry being a GameItem shows that the
        // restored run fetched the games again.
        assertTrue(RepoStore.items.all { it is GameItem })
    }

    @Test
    fun returningToTheAppShowsTheOpenAd() {
        val controller = TestApp.start()
        TestApp.passLoading()
        controller.pause().stop()
        // ProcessLifecycleOwner waits 700 ms after the last activity stops before it reports the
        // app stopped. Idling 1000 ms lets that report go out before the return.
        TestApp.idle(1_000)
        // Clearing the log first means the check below sees only lines written during this return.
        ShadowLog.clear()
        controller.start().resume()
        TestApp.idle()
        // The full-screen ads log a line under this tag when shown. A line starting with AppOpenAd
        // shown therefore proves that the open ad appeared on return.
        assertTrue(ShadowLog.getLogsForTag("AdsStandIn").any { it.msg.startsWith("AppOpenAd shown") })
        controller.pause().stop()
        TestApp.idle(1_000)
        // As a subscriber, the second return must log neither an open ad nor a StartApp ad. The
        // flag is set directly rather than through a purchase.
        AhoyApp.subscribed = true
        ShadowLog.clear()
        controller.start().resume()
        TestApp.idle()
        assertTrue(ShadowLog.getLogs().none { it.tag == "AdsStandIn" || it.tag == "StartAppStandIn" })
    }
}
