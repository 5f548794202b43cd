/*
 * Brings the app up under Robolectric in a known state and gives the tests helpers to run the main
 * looper, pass loading and read the screen. When TestApp is first used, a local HTTP server
 * answers each request path with the file of that name under stubs/site, or with 404. start()
 * undoes what JVM-wide singletons kept from earlier tests: flags, subscription, the games' list
 * and its LiveData, purchases, cached ads, and ProcessLifecycleOwner's observers and counters. It
 * then creates the content providers and sets up MainActivity. The other helpers assume start()
 * has run, since they read RepoStore.state and the activity it built.
 */
package com.evrevel.games.rszerotwo

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.ads.fullscreen.AdManager
import app.flags.Flags
import app.repo.RepoStore
import com.evrevel.games.rszerotwo.app.AhoyApp
import com.evrevel.games.rszerotwo.app.AppOpenManager
import com.evrevel.mods.rszerotwo.R
import com.squareup.picasso.PicassoProvider
import com.sun.net.httpserver.HttpServer
import i.d.a.a.d
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.BindException
import java.net.InetSocketAddress
import java.time.Duration

/** Starts the app as its host does, with the game site of stubs/ served on this machine. */
object TestApp {
    init {
        try {
            // A backlog of 0 lets the system choose its default queue length.
            HttpServer.create(InetSocketAddress("localhost", 8731), 0).apply {
                createContext("/") { exchange ->
                    val file = File("stubs/site" + exchange.requestURI.path)
                    // The request path is appended as it stands, so /a/b.json maps to
                    // stubs/site/a/b.json relative to the working directory.
                    if (file.isFile) {
                        // The exact length tells the client where the body ends. For the 404, a
                        // length of -1 means no body is sent.
                        exchange.sendResponseHeaders(200, file.length())
                        exchange.responseBody.use { it.write(file.readBytes()) }
                    } else exchange.sendResponseHeaders(404, -1)
                    // close() ends every exchange, including a 404 that has no body stream to
                    // close.
                    exchange.close()
                }
                start()
            }
        } catch (e: BindException) {
            // The start's own server already serves the site on this port
        }
    }

    /**
     * Clears what the process keeps between runs, creates the declared providers and starts
     * MainActivity, with the state an earlier process saved if one is given.
     */
    fun start(subscriber: Boolean = false, saved: Bundle? = null): ActivityController<MainActivity> {
        AhoyApp.subscribed = false
        Flags.fastLoad = false
        Flags.quickJump = false
        // An earlier run's download ends, and its last list is delivered, before this run's list is set
        runBlocking { RepoStore.scope.children.forEach { it.join() } }
        idle()
        // These eight Int entries are the games not yet downloaded. awaitDownloads() waits until
        // no Int is left in the list the screens get.
        RepoStore.items = arrayListOf(1, 2, 3, 4, 5, 6, 7, 8)
        // As in a new process, the games' list has no value yet, nor one posted by an earlier run
        val liveData = LiveData::class.java.declaredFields.onEach { it.isAccessible = true }.associateBy { it.name }
        // With mData and mPendingData set to the NOT_SET marker, value reads null and no earlier
        // post is pending.
        for (name in listOf("mData", "mPendingData")) liveData[name]!!.set(RepoStore.state, liveData["NOT_SET"]!!.get(null))
        // -1 is the version a LiveData created without a value starts at, so a new observer is not
        // treated as having seen a list.
        liveData["mVersion"]!!.set(RepoStore.state, -1)
        d.purchases.clear()
        resetAds()
        if (subscriber) d.purchases.add(purchase())
        // As in a new process: no activity of an earlier run is started, and only this run's app observes the process
        val process = ProcessLifecycleOwner.get()
        // Every observer is cast to AppOpenManager, and the cast throws on any other kind. Only
        // observers whose app is this test's application are kept.
        val observers = LifecycleRegistry::class.java.getDeclaredField("mObserverMap").apply { isAccessible = true }
        (observers.get(process.lifecycle) as Iterable<Map.Entry<LifecycleObserver, Any>>).map { it.key }
            .filter { (it as AppOpenManager).app != RuntimeEnvironment.getApplication() }
            .forEach { process.lifecycle.removeObserver(it) }
        // With mStartedCounter at 0 and mStopSent true, the next activity start counts 1 and
        // dispatches ON_START, so the app is seen coming to the foreground. The registry is also
        // moved down with ON_STOP to match.
        for ((name, value) in listOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true)) {
            set(process, name, value)
        }
        (process.lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // Creating these providers runs their onCreate as the host would at process start.
        // ProcessLifecycleOwnerInitializer hooks ProcessLifecycleOwner to the activity callbacks.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // setup() creates, starts, resumes and shows the activity. The bundle form also passes
        // saved to onCreate and to restoreInstanceState.
        return if (saved == null) controller.setup() else controller.setup(saved)
    }

    /** No ad cached, none showing, no request skipped. */
    fun resetAds() {
        // A cached ad, a showing flag or a load time left by an earlier test would change whether
        // the next ad is shown, so all of them are cleared.
        for (field in listOf("interstitialAd", "openAd")) set(AdManager, field, null)
        set(AdManager, "adShowing", false)
        set(AdManager, "openAdLoadedTime", 0L)
        AdManager.showNextInterstitial = false
    }

    /**
     * Builds the JSON that Purchase reads. By default it is a purchased (state 1), acknowledged
     * robosub purchase whose token is token-robosub.
     */
    fun purchase(sku: String = "robosub", state: Int = 1, acknowledged: Boolean = true) =
        com.android.billingclient.api.Purchase(
            """{"productIds":["$sku"],"purchaseState":$state,"purchaseToken":"token-$sku","acknowledged":$acknowledged}"""
        )

    /**
     * getDeclaredField searches only owner's own class, so an inherited field throws
     * NoSuchFieldException. For a Kotlin object such as AdManager, the owner is its instance.
     */
    private fun set(owner: Any, name: String, value: Any?) =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)

    /** A non-subscriber past the loading and subscription screens, on the library. */
    fun library(): MainActivity {
        val activity = start().get()
        passLoading()
        // passLoading() leaves a non-subscriber on the subscription screen, and continue leads
        // from there to the library.
        activity.findViewById<View>(R.id.continueBtn).performClick()
        idle()
        return activity
    }

    /** The fragment of the screen shown. */
    fun screen(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.primaryNavigationFragment

    /** Runs the main looper for the given time. */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets the loading screen's 5 s pass, then waits until every game page is downloaded. */
    fun passLoading() {
        idle(5_000)
        awaitDownloads()
    }

    fun awaitDownloads() {
        // Waits at most ten seconds of real time, because downloads advance in real time. After
        // that it returns without failing and leaves detection to the test's asserts.
        val end = System.currentTimeMillis() + 10_000
        // Until the list that the screens are given holds no placeholder
        while (RepoStore.state.value!!.any { it is Int } && System.currentTimeMillis() < end) {
            // Each 20 ms sleep is followed by an idle, so lists posted from the downloads reach
            // the LiveData.
            Thread.sleep(20)
            idle()
        }
    }

    /** The texts a user sees under view. */
    fun visibleTexts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is hidden or detached, so hidden subtrees
        // add nothing.
        !view.isShown -> emptyList()
        // Empty texts are dropped, so a shown but empty TextView adds no entry.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        // Children are visited depth first in index order.
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
