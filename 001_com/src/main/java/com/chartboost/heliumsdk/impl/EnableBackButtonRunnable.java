/*
 * Runnable that fetches the gameboard lifecycle delegate from the component provider and switches
 * the gameboard back button on; one shared instance is reused.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.W2ComponentProvider;

public final class EnableBackButtonRunnable implements Runnable {
    public static final EnableBackButtonRunnable instance = new EnableBackButtonRunnable();

    @Override
    public final void run() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().setGameboardBackButtonEnabled(true);
    }
}
