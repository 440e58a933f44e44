/*
 * A shared, stateless task that resumes the gameboard's GL surface view and then reports the
 * navigation to the gameboard through Words2Callbacks, in that order.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.jni.Words2Callbacks;

public final class GameboardNavigatedRunnable implements Runnable {
    public static final GameboardNavigatedRunnable INSTANCE = new GameboardNavigatedRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().resumeGLSurfaceView();
        Words2Callbacks.onNavigatedToGameboard();
    }
}
