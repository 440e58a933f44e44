/*
 * Routes daily-challenge calls from JavaScript to an injected delegate. Show and set-next are
 * wrapped in runnables, given this module and the game model, and posted to the UI thread.
 * showCompletionDialog calls the delegate directly on the calling thread.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.chartboost.heliumsdk.impl.SetNextDailyChallengeRunnable;
import com.chartboost.heliumsdk.impl.DailyChallengeShowRunnable;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;

import javax.inject.Inject;

public class RNDailyChallengeBridge extends ReactContextBaseJavaModule {
  @Override
  public String getName() {
    return "RNDailyChallengeBridge";
  }

  /**
   * Not exposed to JavaScript; it reads the model straight from the delegate and throws
   * NullPointerException if mDelegate is still null.
   */
  public String getGameModel() {
    return mDelegate.getGameModel();
  }

  public interface IDelegate {
    public void setNextDailyChallengeGame(String gameModel);

    void showDailyChallengeGame();

    String getGameModel();

    void showCompletionDialog();
  }

  @Inject
  public IDelegate mDelegate;

  public RNDailyChallengeBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    // Injection runs in the constructor, so mDelegate is set before any bridge method can be
    // called.
    W2ComponentProvider.get().inject(this);
  }

  @ReactMethod
  public void showDailyChallengeGame() {
    UIUtils.runOnUIThread(new DailyChallengeShowRunnable(this));
  }

  @ReactMethod
  public void setNextDailyChallengeGame(String gameModel) {
    UIUtils.runOnUIThread(new SetNextDailyChallengeRunnable(this, gameModel));
  }

  @ReactMethod
  public void showCompletionDialog() {
    mDelegate.showCompletionDialog();
  }
}
