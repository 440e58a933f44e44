/*
 * Bridges two solo-series calls to native code. onGameIdWrittenToGoalMetaData forwards a game id
 * to native through Words2Callbacks.runSetOfCallbacks. automateClientSoloSeriesGame starts a new
 * thread that waits for Cocos to initialize and then calls native under a shared lock.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.jni.Words2Callbacks;

import javax.inject.Inject;

public class W3SoloSeriesProtocol {

    /**
     * Shared by every automation run on this instance, so runs execute one at a time, in no set
     * order.
     */
    private final Object lock = new Object();
    private Words2Application app;

    @Inject
    public W3SoloSeriesProtocol(Words2Application app) {
        this.app = app;
    }

    public static native void nativeAutomateClientSoloSeriesGame(String gameId);

    public static native void nativeOnGameIdWrittenToGoalMetaData(long thisGameId);

    private static void notifyGameIdWritten(long thisGameId) {
        nativeOnGameIdWrittenToGoalMetaData(thisGameId);
    }

    public void onGameIdWrittenToGoalMetaData(long thisGameId) {
        Words2Callbacks.runSetOfCallbacks(() -> notifyGameIdWritten(thisGameId));
    }

    public void automateClientSoloSeriesGame(final String params) {
        new Thread(() -> {
            runAutomateClientSoloSeries(params);
        }).start();
    }

    private void runAutomateClientSoloSeries(final String params) {
        synchronized (lock) {
            Thread.currentThread().setName("W3SoloSeriesProtocol_automateClientSoloSeriesGame");
            // Blocks only the background thread while holding the lock; later runs wait behind it.
            app.waitForCocosInit();
            nativeAutomateClientSoloSeriesGame(params);
        }
    }

}
