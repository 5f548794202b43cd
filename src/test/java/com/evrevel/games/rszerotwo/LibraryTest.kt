/*
 * Robolectric tests of the library and of RepoStore's download. They check row contents and access
 * buttons, and where a premium or a free row leads. They also check that the download survives a
 * rotation, restarts on reopen, and puts each game at its own link's index.
 */
package com.evrevel.games.rszerotwo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.repo.RepoDownloadJob
import app.repo.RepoStore
import app.ui.library.GameAdapter
import com.evrevel.games.rszerotwo.game.GameFragment
import com.evrevel.games.rszerotwo.remote.GameItem
import com.evrevel.mods.rszerotwo.R
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Jobs 5 and 6: the game library and opening a game. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    /**
     * Returns the view holder at a laid-out position; a row off screen gives null, and the cast
     * then fails.
     */
    private fun row(activity: MainActivity, position: Int) =
        activity.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(position) as GameAdapter.GameViewHolder

    @Test
    fun rowsShowEachDownloadedPageWithItsImageAndAccess() {
        val activity = TestApp.library()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        // There is one row per entry of R.array.links.
        assertEquals(activity.resources.getStringArray(R.array.links).size, recycler.adapter!!.itemCount)
        val first = row(activity, 0).binding
        assertEquals("Robot Rally", first.titleText.text.toString())
        assertEquals("Race your robot through twelve...", first.excerptText.text.toString())
        assertEquals(View.VISIBLE, first.premiumButton.visibility)
        assertEquals(View.GONE, first.freeButton.visibility)
        assertEquals(View.VISIBLE, row(activity, 1).binding.freeButton.visibility)
        // Images are paired with links by index, so row 1's title image is images[1].
        assertEquals(activity.resources.getStringArray(R.array.images)[1], (RepoStore.items[1] as GameItem).titleImg)
        val banner = activity.findViewById<android.view.ViewGroup>(R.id.bannerContainer).getChildAt(0) as AdView
        assertEquals("Ad", banner.text.toString())
    }

    @Test
    fun premiumRowOpensTheSubscriptionAndAFreeOneTheGame() {
        val activity = TestApp.library()
        // Cleared so that the count below holds only the free row's click.
        ShadowLog.clear()
        row(activity, 0).binding.root.performClick()
        TestApp.idle()
        assertEquals(R.id.subscriptionFragment, activity.navController.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        TestApp.idle()
        row(activity, 1).binding.freeButton.performClick()
        TestApp.idle()
        assertEquals(1, ShadowLog.getLogsForTag("AdsStandIn").count { it.msg.startsWith("InterstitialAd shown") })
        assertEquals(R.id.gameFragment, activity.navController.currentDestination!!.id)
        val game = TestApp.screen(activity) as GameFragment
        assertEquals(RepoStore.items[1], game.currentGame)
    }

    @Test
    fun downloadGoesOnAcrossARotationAndStartsAgainWhenTheAppIsReopened() {
        val controller = TestApp.start()
        // recreate runs the destroy and create of a configuration change; RepoStore's scope must
        // still be active, so the download is not tied to the old activity.
        controller.recreate()
        assertTrue(RepoStore.scope.isActive)
        TestApp.awaitDownloads()
        controller.pause().stop().destroy()
        // A new activity after a full destroy; the download awaited afterwards must leave only
        // GameItems.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestApp.awaitDownloads()
        assertTrue(RepoStore.items.all { it is GameItem })
    }

    @Test
    fun downloadReplacesEachPlaceholderAtItsOwnRow() {
        TestApp.start()
        TestApp.awaitDownloads()
        // Puts back placeholders 0, 1 and 2, so the job below must replace each one by index.
        RepoStore.items = mutableListOf(0, 1, 2)
        val links = listOf(3, 1, 2).map { "http://localhost:8731/games/$it.html" }
        // runBlocking returns only after the invoked job and any children it starts in this scope
        // finish, so the asserts see the final items.
        runBlocking { RepoDownloadJob(links, listOf("a.png", "b.png", "c.png"))(this) }
        // Links for games 3, 1 and 2 give titles in link order: Gear Stack at 0, Robot Rally at 1,
        // Circuit Quest at 2.
        assertEquals(listOf("Gear Stack", "Robot Rally", "Circuit Quest"), RepoStore.items.map { (it as GameItem).title })
        // The whole item is compared, with the description taken from the result itself; row 1
        // gets the second image, the second link and no premium access.
        assertEquals(GameItem(1, "b.png", "Robot Rally", (RepoStore.items[1] as GameItem).description, links[1], false), RepoStore.items[1])
        assertTrue((RepoStore.items[2] as GameItem).premiumAccess)
    }
}
