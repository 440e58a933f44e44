/*
 * A shared, stateless task that hides the banner ad views tagged "Gameboard" on the single UX
 * activity returned by the component provider's lifecycle listener.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.jni.Words2Bindings;

import java.util.HashMap;

public final class HideGameboardBannerRunnable implements Runnable {
    /**
     * A single shared instance is enough because the task holds no state.
     */
    public static final HideGameboardBannerRunnable INSTANCE;

    static {
        INSTANCE = new HideGameboardBannerRunnable();
    }

    @Override
    public final void run() {
        HashMap<Integer, Words2Bindings.CallbackListener> gameboardCallbackListeners = Words2Bindings.mGameboardCallbackListeners;
        Words2UXBaseActivity singleUXActivity = W2ComponentProvider.get().provideActivityLifecycleListener().getSingleUXActivity();
        // When the listener returns no activity, nothing is hidden.
        if (singleUXActivity != null) {
            singleUXActivity.hideBannerAdViews("Gameboard");
        }
    }
}
