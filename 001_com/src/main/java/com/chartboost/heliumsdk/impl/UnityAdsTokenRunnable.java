/*
 * Runnable that tells the Unity Ads token listener the token is ready with a null value, so the
 * listener must handle a missing token.
 */
package com.chartboost.heliumsdk.impl;

import com.unity3d.ads.IUnityAdsTokenListener;

/**
 * Calls {@link IUnityAdsTokenListener#onUnityAdsTokenReady(String)} with null.
 */
public final class UnityAdsTokenRunnable implements Runnable {
    public final IUnityAdsTokenListener listener;

    public UnityAdsTokenRunnable(final IUnityAdsTokenListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onUnityAdsTokenReady(null);
    }
}
