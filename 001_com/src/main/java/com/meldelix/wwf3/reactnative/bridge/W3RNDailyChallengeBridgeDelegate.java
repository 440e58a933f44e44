/*
 * Keeps the latest daily challenge game model string received from React Native and passes it to
 * native code and to the screen navigator. setNextDailyChallengeGame stores the string and queues
 * a native update through Words2Callbacks, and showDailyChallengeGame opens the stored model in
 * the current activity. The class is marked singleton, so callers that receive it from the
 * component share one stored model.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.dailychallenge.DailyChallengeGameNavigatorFactory;
import com.meldelix.words2.jni.Words2Callbacks;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3RNDailyChallengeBridgeDelegate implements RNDailyChallengeBridge.IDelegate {

    /**
     * Null until setNextDailyChallengeGame first runs.
     */
    public String gameModel;

    @Inject
    public Words2Application application;

    @Inject
    public DailyChallengeGameNavigatorFactory navigatorFactory;

    @Inject
    public W3RNDailyChallengeBridgeDelegate() {
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public String getGameModel() {
        return gameModel;
    }

    @Override
    public void setNextDailyChallengeGame(String gameModel) {
        this.gameModel = gameModel;
        Words2Callbacks.runSetOfCallbacks(new Runnable() {
            @Override
            public void run() {
                // The runnable reads the field when it runs, not the argument, so if a newer model
                // is stored before then, native code receives that newer model.
                nativeSetDailyChallengeModel(W3RNDailyChallengeBridgeDelegate.this.gameModel);
            }
        });
    }

    @Override
    public void showCompletionDialog() {
        Words2Callbacks.runSetOfCallbacks(new Runnable() {
            @Override
            public void run() {
                nativeShowCompletionDialog();
            }
        });
    }

    @Override
    public void showDailyChallengeGame(){
        // A new navigator is made for the current activity on each call, and it is given null if
        // no model has been set yet.
        navigatorFactory.create(application.getCurrentActivity()).execute(gameModel);
    }

    public static native void nativeSetDailyChallengeModel(String gameModel);
    public static native void nativeShowCompletionDialog();
}
