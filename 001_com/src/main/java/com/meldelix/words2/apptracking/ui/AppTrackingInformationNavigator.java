/*
 * Opens an in-app web view that shows the app-tracking privacy page, titled with the localized
 * "learn more" string. The navigator gets the hosting activity and the application by injection,
 * and execute takes no payload.
 */
package com.meldelix.words2.apptracking.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class AppTrackingInformationNavigator extends BaseNavigator<Void> {
  private Words2Application application;

  @Inject
  public AppTrackingInformationNavigator(final Words2UXBaseActivity activity, final Words2Application application) {
    super(activity);

    this.application = application;
  }

  @Override
  public void execute(Void data) {
    Activity activity = getActivity();
    // When the base navigator has no activity, execute returns without starting anything, so the
    // request is silently dropped.
    if (activity != null) {
      Intent intent = new Intent(activity, Words2UXWebviewActivity.class);
      Bundle bundle = new Bundle();
      // The URL and title are put under the "URL" and "TITLE" keys, and both values come from the
      // application rather than the activity.
      bundle.putString("URL", this.application.getAppTrackingPrivacyUrl());
      bundle.putString("TITLE", this.application.getString(R.string.learn_more));
      intent.putExtras(bundle);
      activity.startActivity(intent);
    }
  }
}
