/*
 * Runs the launch screen: it starts loading an interstitial ad and shows a progress bar for five
 * seconds before revealing a start button. Tapping the button shows the interstitial if one has
 * loaded, and otherwise opens MainActivity at once. The loaded ad is held in the companion object,
 * so it outlives this activity. Once an ad is dismissed or fails to show, it is cleared and a new
 * load begins. ApplicationClass is told true before an ad is shown and false once it is dismissed
 * or fails.
 */
package com.zennora.passwordshow.masterkey.show.allwifi.password.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.zennora.passwordshow.masterkey.show.allwifi.password.AdClass.ApplicationClass
import com.zennora.passwordshow.masterkey.show.allwifi.password.Ad_Ids
import com.zennora.passwordshow.masterkey.show.allwifi.password.R

class Splash : AppCompatActivity() {
    private var mProgress: ProgressBar? = null
    private var letsgo: ImageView? = null
    /**
     * Delay in milliseconds before the button replaces the progress bar: 5000 means 5 s.
     */
    private val timer = 5000
    companion object{
        /**
         * Null until a load succeeds, and again after a failed load or after the ad is used.
         */
        var mInterstitialAd: InterstitialAd? = null
        /**
         * A null context throws at the !! before any request is made.
         */
        fun loadInterstitialAd(context: Context?) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(context!!,Ad_Ids.interstitialId, adRequest, object : InterstitialAdLoadCallback(){
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    Log.i("tag", "onAdLoaded")
                }
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("tag", loadAdError.toString())
                    mInterstitialAd = null
                }
            })
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Uses the application context so the load is not tied to this activity instance.
        loadInterstitialAd(applicationContext)

        mProgress = findViewById(R.id.splash_screen_progress_bar)
        letsgo = findViewById(R.id.getstarted)

        // The click listener is attached only when the delay ends, so an early tap cannot trigger
        // navigation.
        Handler().postDelayed({
            mProgress!!.visibility = View.GONE
            letsgo!!.visibility = View.VISIBLE
            letsgo!!.setOnClickListener {
                showInterstitialAd()
            }

        }, timer.toLong())
    }
    private fun showInterstitialAd() {
        if (mInterstitialAd != null) {
            ApplicationClass.setInterstitialBoolean(true)
            mInterstitialAd!!.show(this)
            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    Log.d("TAG", "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {

                    Log.d("TAG", "Ad dismissed fullscreen content.")
                    // Clearing the ad first means a used interstitial is never shown twice. The
                    // reload below prepares the next one.
                    mInterstitialAd = null
                    ApplicationClass.setInterstitialBoolean(false)
                   val intent1 = Intent(applicationContext, MainActivity::class.java)
                    startActivity(intent1)
                    finish()
                    loadInterstitialAd(applicationContext)
                }

                // Does not navigate: the user stays here with the button. The next tap shows a
                // reloaded ad if one has arrived, or else goes straight to MainActivity.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e("TAG", "Ad failed to show fullscreen content.")
                    mInterstitialAd = null
                    ApplicationClass.setInterstitialBoolean(false)
                    loadInterstitialAd(applicationContext)
                }

                override fun onAdImpression() {
                    Log.d("TAG", "Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("TAG", "Ad showed fullscreen content.")
                }
            }
        } else {
            // No ad is ready, whether still loading or failed, so the user proceeds without
            // waiting.
            val intent = Intent(applicationContext, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
}
