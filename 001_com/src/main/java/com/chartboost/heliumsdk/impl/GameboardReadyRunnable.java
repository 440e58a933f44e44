/*
 * Stateless singleton that, when run, tells the gameboard lifecycle delegate that the main scene
 * is ready. It fetches the delegate from the component provider at that moment.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.W2ComponentProvider;

public final class GameboardReadyRunnable implements Runnable {
    public static final GameboardReadyRunnable INSTANCE = new GameboardReadyRunnable();

    @Override
    public final void run() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().onMainSceneReady();
    }
}
