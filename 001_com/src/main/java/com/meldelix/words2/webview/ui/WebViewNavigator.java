/*
 * Opens the web view screen from the given activity. The fields of a WebViewNavigatorData are
 * copied into the intent's extras under the string keys that the web view activity reads back.
 * Empty or null strings, a null bar color and false flags are left out instead of being stored, so
 * the reading side falls back to its own defaults.
 */
package com.meldelix.words2.webview.ui;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

@AutoFactory
public class WebViewNavigator extends BaseNavigator<WebViewNavigatorData> {

  @Inject
  public WebViewNavigator(Words2UXBaseActivity fromActivity) {
    super(fromActivity);
  }

  @Override
  public void execute(WebViewNavigatorData data) {
    Activity fromActivity = mFromActivity.get();
    // If the activity reference has been cleared, execute returns without starting anything.
    if (fromActivity != null) {
      final Intent intent = new Intent(fromActivity, Words2UXWebviewActivity.class);
      // CLEAR_TOP with SINGLE_TOP brings an instance already in the task to the front, closing the
      // ones above it, instead of starting a second copy.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      final Bundle bundle = new Bundle();

      if (!TextUtils.isEmpty(data.url())) {
        bundle.putString("URL", data.url());
      }
      if (!TextUtils.isEmpty(data.title())) {
        bundle.putString("TITLE", data.title());
      }
      if (data.navBarColor() != null) {
        bundle.putInt("NAV_BAR_COLOR", data.navBarColor());
      }
      if (!TextUtils.isEmpty(data.timeLeft())) {
        bundle.putString("TIME_LEFT", data.timeLeft());
      }
      if (!TextUtils.isEmpty(data.baseURL())) {
        bundle.putString("BASE_URL", data.baseURL());
      }
      if (!TextUtils.isEmpty(data.authToken())) {
        bundle.putString("AUTH_TOKEN", data.authToken());
      }
      // Only a true value is written, so a missing key and false read back the same way.
      if (data.enableMediaAutoPlayback()) {
        bundle.putBoolean("ENABLE_MEDIA_AUTO_PLAYBACK", data.enableMediaAutoPlayback());
      }
      if (data.hideHeader()) {
        bundle.putBoolean("HIDE_HEADER", true);
      }
      if (data.wordsLive()) {
        bundle.putBoolean("WORDS_LIVE", true);
      }
      intent.putExtras(bundle);
      fromActivity.startActivity(intent);
    }

  }
}
