/*
 * Shared, stateless runnable that, when run, has BrazeLogger check the system log level property,
 * so the single INSTANCE can be reused.
 */
package com.chartboost.heliumsdk.impl;

import com.appboy.Appboy;
import com.braze.Braze;
import com.braze.support.BrazeLogger;

public final class BrazeLogLevelRunnable implements Runnable {

    public static final BrazeLogLevelRunnable INSTANCE = new BrazeLogLevelRunnable();

    @Override
    public final void run() {
        Braze brazeInstance = Appboy.sInstance;
        BrazeLogger.checkForSystemLogLevelProperty();
    }
}
