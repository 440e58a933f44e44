/*
 * A Runnable that, when run, passes its ad and error to the listener held in the ad's a_9 field. A
 * null ad or listener makes run do nothing.
 */
package com.chartboost.heliumsdk.impl

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener
import com.ironsource.mediationsdk.logger.IronSourceError

class NativeAdLoadFailedTask(
        @JvmField val nativeAd : LevelPlayNativeAd?,
        @JvmField val error: IronSourceError?
) : Runnable {
    override fun run() {
        val listener: NativeAdLoadListener? = nativeAd?.a_9
        listener?.onAdLoadFailed(nativeAd, error)
    }
}
