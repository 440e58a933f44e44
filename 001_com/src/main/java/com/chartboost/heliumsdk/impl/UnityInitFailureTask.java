package com.chartboost.heliumsdk.impl;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;

/**
 * A concrete implementation of {@link Runnable} that will be used to invoke
 * {@link IUnityAdsInitializationListener#onInitializationFailed(UnityAds.UnityAdsInitializationError,
 * String)} when executed.
 */

public final class UnityInitFailureTask implements Runnable {

    /**
     * Captured at construction so the failure can be reported later, on whichever thread runs the
     * task.
     */
    public final UnityAds.UnityAdsInitializationError error; public final String message;
    public final IUnityAdsInitializationListener listener;

    /**
     * Necessary constructor to provide parameters to populate the properties from.
     *
     * @param listener The initialization listener to be notified.
     * @param error An error value.
     * @param message An error message.
     */
    public UnityInitFailureTask(IUnityAdsInitializationListener listener,
            UnityAds.UnityAdsInitializationError error, String message) {
        // No null checks. A null listener makes run throw NullPointerException.
        super(); this.listener = listener; this.error = error; this.message = message;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run() {
        // Reads SdkProperties before notifying the listener; the value is not used.
        int sdkProperty = SdkProperties.a;
        this.listener.onInitializationFailed(this.error, this.message);
    }

}
