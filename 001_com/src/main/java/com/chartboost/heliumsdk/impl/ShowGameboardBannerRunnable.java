/*
 * Shared stateless task that shows the "Gameboard" banner ad views on the single UX activity. The
 * activity is looked up through the component provider each time it runs, and when none is
 * available the task does nothing.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.jni.Words2Bindings;

import java.util.HashMap;

public final class ShowGameboardBannerRunnable implements Runnable {
    public static final ShowGameboardBannerRunnable INSTANCE = new ShowGameboardBannerRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        HashMap<Integer, Words2Bindings.CallbackListener> gameboardCallbackListeners = Words2Bindings.mGameboardCallbackListeners;
        Words2UXBaseActivity singleUXActivity = W2ComponentProvider.get().provideActivityLifecycleListener()
                .getSingleUXActivity();
        if (singleUXActivity != null) {
            singleUXActivity.showBannerAdViews("Gameboard");
        }
    }
}
