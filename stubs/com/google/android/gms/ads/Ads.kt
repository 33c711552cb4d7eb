// Stand-in for the ads SDK (com.google.android.gms:play-services-ads), which no registry here
// serves: only the members the app calls. It fills no ad, so every screen goes on without one.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

/** A banner the layouts hold; a load fills nothing, so it stays empty. */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    fun setAdUnitId(adUnitId: String) {}

    fun loadAd(request: AdRequest) {}
}

object MobileAds {
    /** There is nothing to start: initialization is complete at once. */
    @JvmStatic
    fun initialize(context: Context, listener: () -> Unit) = listener()
}

open class AdError(val code: Int, val message: String) {
    override fun toString() = "AdError(code=$code, message=$message)"
}

class LoadAdError(code: Int, message: String) : AdError(code, message)

open class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}

    /** Every load ends here: the stand-in has no ad to fill. */
    internal fun noFill() = onAdFailedToLoad(LoadAdError(3, "No fill."))
}
