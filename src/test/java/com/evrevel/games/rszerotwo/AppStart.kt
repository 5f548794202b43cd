/*
 * Prints the screen reached after startup: the current destination's resource entry name, the page
 * title, and every visible text under the activity's root, indented by two spaces.
 */
package com.evrevel.games.rszerotwo

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: AhoyApp, then MainActivity in Robolectric, the app's host here. It lets the loading
 * screen's 5 s pass and prints the screen reached. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val activity = TestApp.start().get()
        TestApp.passLoading()
        // getResourceEntryName turns an id such as R.id.subscriptionFragment into
        // subscriptionFragment.
        val screen = activity.resources.getResourceEntryName(activity.navController.currentDestination!!.id)
        println("Screen: $screen, page title: " + activity.binding.titleText.text)
        TestApp.visibleTexts(activity.binding.root).forEach { println("  " + it) }
    }
}
