/*
 * Keeps one app-open ad loaded, counts started activities, and shows the ad when that count rises
 * from zero. The ad is loaded once in onCreate and held in appOpenAd. When it has been dismissed
 * or has failed to show, the callback clears it and loads the next one. isShowingAd and the shared
 * interstitialShowing flag, set from outside through setInterstitialBoolean, each stop a show.
 * Callbacks are registered in onCreate, so the count covers every activity start after the
 * application exists.
 */
package com.zennora.passwordshow.masterkey.show.allwifi.password.AdClass

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.zennora.passwordshow.masterkey.show.allwifi.password.Ad_Ids

/**
 * Starts the ads SDK and shows an app-open ad each time the app comes to the foreground, but never
 * while Splash's interstitial is on screen.
 */
class ApplicationClass : Application(), Application.ActivityLifecycleCallbacks {
    /**
     * Holds at most one ad. It is null until a load succeeds, after a failed load, and once a
     * shown ad has ended.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set while an ad is on screen, so another foreground start cannot show a second one over it.
     */
    private var isShowingAd = false
    /**
     * Number of activities between onActivityStarted and onActivityStopped. When moving from A to
     * B, B starts (1→2) before A stops (2→1), so in-app navigation never returns to 0 and shows no
     * ad.
     */
    private var startedActivities = 0

    companion object {
        /**
         * Companion state, so it is shared by whatever code calls setInterstitialBoolean. While it
         * is true, showAppOpenAd returns without showing.
         */
        private var interstitialShowing = false

        fun setInterstitialBoolean(showing: Boolean) {
            interstitialShowing = showing
        }
    }

    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this) {}
        registerActivityLifecycleCallbacks(this)
        loadAppOpenAd()
    }

    private fun loadAppOpenAd() {
        AppOpenAd.load(this, Ad_Ids.appOpenId, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("tag", loadAdError.toString())
                    appOpenAd = null
                }
            })
    }

    private fun showAppOpenAd(activity: Activity) {
        // Without a loaded ad the start goes on with none. Loads happen only in onCreate and after
        // a shown ad ends, not here.
        val ad = appOpenAd ?: return
        if (interstitialShowing || isShowingAd) return
        isShowingAd = true
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = next()
            override fun onAdFailedToShowFullScreenContent(adError: AdError) = next()

            // Runs for both dismissal and a failed show. It drops the used ad, clears the flag and
            // starts the next load, so a later foreground start can show again.
            private fun next() {
                appOpenAd = null
                isShowingAd = false
                loadAppOpenAd()
            }
        }
        ad.show(activity)
    }

    // The first activity to start after none were started means the app came to the foreground.
    override fun onActivityStarted(activity: Activity) {
        // Post-increment compares the old count: 0→1 shows the ad, while 1→2 and higher do not.
        if (startedActivities++ == 0) showAppOpenAd(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
