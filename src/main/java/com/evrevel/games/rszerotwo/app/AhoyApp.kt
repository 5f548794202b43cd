/*
 * Sets up the app process: activates Yandex Metrica with the key from resources and turns on its
 * activity auto-tracking in every process that creates the application. Only when the process name
 * equals the package name does it store the singleton, configure the StartApp SDK, create the
 * app-open ad manager and start the mobile ads initialization with a GDPR consent listener. The
 * ads block runs under a lock and picks one of three branches from two flags, so only one call
 * reaches the full initialization path.
 */
package com.evrevel.games.rszerotwo.app

import android.app.ActivityManager
import android.app.Application
import android.os.RemoteException
import app.ads.appopen.GdprConsentListener
import com.evrevel.mods.rszerotwo.R
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import i.f.b.c.b.i_2
import i.f.b.c.c.b
import i.f.b.c.e.a.dq
import i.f.b.c.e.a.eq
import i.f.b.c.e.a.fq
import i.f.b.c.e.a.gq
import i.f.b.c.e.a.hb0
import i.f.b.c.e.a.ir
import i.f.b.c.e.a.m10
import i.f.b.c.e.a.qr
import i.f.b.c.e.a.r10
import i.f.b.c.e.a.rn
import java.util.Objects

class AhoyApp : Application() {
    override fun onCreate() {
        super.onCreate()
        val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.metrica_key)).build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        val packageName: String = packageName
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var name: String? = null
        // The name of this process is found by matching its pid; if nothing matches, name stays
        // null and the ads setup below is skipped.
        for (process in manager.runningAppProcesses) {
            if (process.pid == android.os.Process.myPid()) {
                name = process.processName
                break
            }
        }

        // Android creates the Application in every process of the app, so this check keeps ad
        // setup and the singleton to the main process only.
        if (packageName == name) {
            // Set only here, so instance stays null in any other process.
            instance = this
            StartAppAd.disableSplash()
            StartAppSDK.setTestAdsEnabled(false)
            // The constructor registers the manager for activity and process lifecycle events, so
            // its reference need not be kept.
            AppOpenManager(this)
            val defaultConsentListener =
                GdprConsentListener(this)

            // Mobile Ads SDK initialization
            val adsSettings = gq.a()
            // First branch: e already set, so the listener is only queued; second: f set, so the
            // listener is called at once with adsSettings.c(); otherwise e is set before the try,
            // so any later call just queues its listener.
            synchronized(adsSettings.c) {
                if (adsSettings.e) {
                    gq.a().b.add(defaultConsentListener)
                } else if (adsSettings.f) {
                    defaultConsentListener.a(adsSettings.c())
                } else {
                    adsSettings.e = true
                    gq.a().b.add(defaultConsentListener)
                    try {
                        if (m10.a == null) {
                            m10.a = m10()
                        }
                        m10.a.a(this, null)
                        adsSettings.d(this)
                        adsSettings.d.y2(fq(adsSettings))
                        adsSettings.d.g2(r10())
                        adsSettings.d.h()
                        adsSettings.d.d2(null, b<Any?>(null))
                        Objects.requireNonNull(adsSettings.g)
                        Objects.requireNonNull(adsSettings.g)
                        qr.a(this)
                        val initFlag: ir<Boolean> = qr.c3
                        if (!rn.a.d.a(initFlag) && !adsSettings.b().endsWith("0")) {
                            i_2.d3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                            adsSettings.h = eq(adsSettings)
                            hb0.a.post(dq(adsSettings, defaultConsentListener))
                        }
                    } catch (exception: RemoteException) {
                        // The exception is logged and swallowed; e stays true, so later calls only
                        // queue listeners and never retry.
                        i_2.v3("MobileAdsSettingManager initialization failed", exception)
                    }
                }
            }
        }
    }


    companion object {
        @JvmField var instance: AhoyApp? = null
        /**
         * Read by AppOpenManager, which shows no open ad while this is true.
         */
        @JvmField var subscribed = false
    }
}
