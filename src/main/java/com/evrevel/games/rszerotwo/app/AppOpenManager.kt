package com.evrevel.games.rszerotwo.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.appopen.AppOpenCallback
import app.ads.fullscreen.AdManager

/**
 * Keeps the last started or resumed activity until it is destroyed, because the process-wide
 * start event carries no activity of its own.
 */
class AppOpenManager(ahoyApp: AhoyApp) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    val app: AhoyApp
    var currentActivity: Activity? = null

    init {
        app = ahoyApp
        this.app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity == activity) currentActivity = null
    }

    /**
     * Fires when the whole app comes to the foreground, not on each activity. Nothing is shown
     * once subscribed is true, or if no activity has started yet.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onSTART() {
        if (AhoyApp.subscribed) return
        currentActivity?.run {
            AdManager.showOpenAd(this) {
                // When the open ad callback gets false, an interstitial is tried on the current
                // activity instead.
                if (!it) {
                    AdManager.showInterstitialAd(currentActivity!!, true, AppOpenCallback(this@AppOpenManager))
                }
            }
        }
    }
}
