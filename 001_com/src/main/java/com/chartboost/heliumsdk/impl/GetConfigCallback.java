package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.ui.main.Words2UXActivity;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.data.GetConfigCommandResult;

public class GetConfigCallback implements AppModelCallback<GetConfigCommandResult> {
  public final Words2UXActivity activity;

  public GetConfigCallback(Words2UXActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(AppModelErrorCode errorCode, String message) {
    // The flag makes the overrides run once, whether the fetch fails or succeeds, and whichever
    // callback arrives first.
    if (!this.activity.serverConfigFetched) {
      this.activity.serverConfigFetched = true;
      // Applying overrides must happen on the UI thread, so it is posted there.
      UIUtils.runOnUIThread(WordListOverridesApplier.INSTANCE);
    }
  }

  @Override
  public void onComplete(GetConfigCommandResult result) {
    if (!this.activity.serverConfigFetched) {
      this.activity.serverConfigFetched = true;
      UIUtils.runOnUIThread(WordListOverridesApplier.INSTANCE);
    }
  }
}
