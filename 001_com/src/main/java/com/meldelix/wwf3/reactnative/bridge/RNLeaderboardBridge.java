/*
 * Exposes a React Native module that lets JavaScript request a leaderboard share. The constructor
 * injects the user center, application, logger and the two helpers from the shared component. The
 * share call then hands this bridge and its arguments to a runnable posted on the UI thread.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.chartboost.heliumsdk.impl.LeaderboardUiBlockRunnable;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;

public class RNLeaderboardBridge extends ReactContextBaseJavaModule {
  public static final String LEADERBOARD_SHARE_TAXONOMY = "leaderboardShareTaxonomy";

  @Inject
  public Words2UserCenter mUserCenter;
  @Inject
  public Words2Application mApplication;
  @Inject
  public ExceptionLogger mExceptionLogger;
  @Inject
  public RNHelper mRNHelper;
  @Inject
  public RNUtilityHelper mRNUtilityHelper;

  public RNLeaderboardBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    // Injection runs inside the constructor, so every injected field is set before JavaScript can
    // invoke a method.
    W2ComponentProvider.get().inject(this);
  }

  @Override
  public String getName() {
    return "RNLeaderboardBridge";
  }

  /**
   * RN native module to share the leaderboard
   */
  @ReactMethod
  public void shareLeaderboard(String fileName, String taxonomy, double userScore) {
    // React methods arrive on the native modules thread, so the work is posted to the UI thread.
    // The runnable gets this bridge, the score (a JavaScript number, hence a double) and the file
    // name.
    UIUtils.runOnUIThread(new LeaderboardUiBlockRunnable(this, userScore, fileName));
  }
}
