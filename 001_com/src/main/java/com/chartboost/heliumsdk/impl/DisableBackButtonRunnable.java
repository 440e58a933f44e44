/*
 * When run, disables the gameboard back button through the lifecycle delegate from the global
 * component provider, and one shared instance serves every caller.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.W2ComponentProvider;

public final class DisableBackButtonRunnable implements Runnable {
    public static final DisableBackButtonRunnable INSTANCE = new DisableBackButtonRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().setGameboardBackButtonEnabled(false);
    }
}
