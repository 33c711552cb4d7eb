/*
 * Holds the ad unit ID strings; Splash reads interstitialId when requesting its interstitial.
 */
package com.zennora.passwordshow.masterkey.show.allwifi.password

object Ad_Ids {


    var interstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    var appOpenId = "YOUR_APP_OPEN_AD_UNIT_ID"

}
