/*
 * Lets React Native JS drive the daily challenge screen by forwarding calls to an injected
 * delegate that the host supplies. setNextDailyChallengeGame and showDailyChallengeGame are posted
 * to the UI thread, while showCompletionDialog runs on whichever thread the JS call arrives on.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;

import javax.inject.Inject;

public class RNDailyChallengeBridge extends ReactContextBaseJavaModule {

    public interface IDelegate {
        String getGameModel();
        void setNextDailyChallengeGame(String gameModel);
        void showCompletionDialog();
        void showDailyChallengeGame();
    }

    // <editor-fold desc="Injections">
    @Inject
    IDelegate mDelegate;
    // </editor-fold>

    @Override
    public String getName() {
        return "RNDailyChallengeBridge";
    }

    public RNDailyChallengeBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // Sets mDelegate; every method below dereferences it, so this must run first.
        W2ComponentProvider.get().inject(this);
    }

    // <editor-fold desc="RN DailyChallenge Bridge">

    public String getGameModel() {
        // Not a @ReactMethod, so JS cannot call it; only Java code holding the bridge can read the
        // game model.
        return mDelegate.getGameModel();
    }

    @ReactMethod
    public void setNextDailyChallengeGame(String gameModel) {
        UIUtils.runOnUIThread(() -> mDelegate.setNextDailyChallengeGame(gameModel));
    }

    @ReactMethod
    public void showDailyChallengeGame() {
        UIUtils.runOnUIThread(() -> mDelegate.showDailyChallengeGame());
    }

    @ReactMethod
    public void showCompletionDialog() {
        mDelegate.showCompletionDialog();
    }

    // </editor-fold>
}
