/*
 * Robolectric tests of the game screen. gameScreen starts a subscriber past loading, presses the
 * premium button of the first library row, and returns the activity along with the game in
 * RepoStore.items[0]. The tests check the shown texts and images, the confirm dialog's two
 * buttons, the error path and the quick-jump flag.
 */
package com.evrevel.games.rszerotwo

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.flags.Flags
import app.repo.RepoStore
import app.ui.library.GameAdapter
import com.evrevel.games.rszerotwo.remote.GameItem
import com.evrevel.mods.rszerotwo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Job 7: the game screen. */
@RunWith(RobolectricTestRunner::class)
class GameScreenTest {
    private fun gameScreen(): Pair<MainActivity, GameItem> {
        val activity = TestApp.start(subscriber = true).get()
        TestApp.passLoading()
        // findViewHolderForAdapterPosition gives null when row 0 is not laid out, and the cast
        // then fails.
        val row = activity.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0) as GameAdapter.GameViewHolder
        row.binding.premiumButton.performClick()
        TestApp.idle()
        // The cast fails while item 0 is still a placeholder, so the download must be finished by
        // now.
        return activity to RepoStore.items[0] as GameItem
    }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun actionDialog(activity: MainActivity): AlertDialog {
        activity.findViewById<android.view.View>(R.id.actionBtn).performClick()
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun gameScreenShowsTheGameAndConfirmOpensItsUrl() {
        val (activity, game) = gameScreen()
        assertEquals(game.title, text(activity, R.id.gameTitle))
        // The excerpt is the first 30 characters plus "...": "Race your robot through twelve" is
        // exactly 30 characters.
        assertEquals(game.description.take(30) + "...", text(activity, R.id.gameExcerpt))
        assertEquals(game.description, text(activity, R.id.gameDescription))
        val end = System.currentTimeMillis() + 5_000
        // The full image arrives asynchronously, so this idles the main looper in 50 ms steps for
        // up to 5 s of wall time.
        while (activity.findViewById<ImageView>(R.id.gameFullImage).drawable == null && System.currentTimeMillis() < end) TestApp.idle(50)
        assertNotNull(activity.findViewById<ImageView>(R.id.gameImage).drawable)
        assertNotNull(activity.findViewById<ImageView>(R.id.gameFullImage).drawable)
        actionDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle()
        // nextStartedActivity takes the intent Robolectric recorded from the confirm click.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse(game.url), intent.data)
    }

    @Test
    fun cancelOnlyClosesAndAFailedOpenShowsTheError() {
        val (activity, _) = gameScreen()
        val dialog = actionDialog(activity)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        TestApp.idle()
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, so the next confirm fails and must show game_open_error as a
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        actionDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.idle()
        assertEquals(activity.getString(R.string.game_open_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noGameShowsTheErrorAndReturnsToTheLibrary() {
        val activity = TestApp.start(subscriber = true).get()
        TestApp.passLoading()
        // Navigating straight to the game screen, without choosing a row, leaves it no game to
        // show.
        activity.navController.navigate(R.id.gameFragment)
        TestApp.idle()
        assertEquals(activity.getString(R.string.game_open_error), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.libraryFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun quickJumpOpensTheGameWithoutTheDialog() {
        val (activity, game) = gameScreen()
        // The flag is set after the game screen is open, so the click must read it at click time.
        Flags.quickJump = true
        activity.findViewById<android.view.View>(R.id.actionBtn).performClick()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(Uri.parse(game.url), shadowOf(activity).nextStartedActivity.data)
    }
}
