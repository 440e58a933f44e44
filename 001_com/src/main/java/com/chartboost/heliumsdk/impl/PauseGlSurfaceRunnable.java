/*
 * Singleton task that asks the shared component provider's gameboard lifecycle delegate to pause
 * its GL surface view.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.W2ComponentProvider;

public final class PauseGlSurfaceRunnable implements Runnable {
    public static final PauseGlSurfaceRunnable INSTANCE = new PauseGlSurfaceRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().pauseGLSurfaceView();
    }
}
