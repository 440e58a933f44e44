/*
 * Opens the in-app webview on the application's app-tracking privacy URL, titled with the
 * learn-more string, then plays a slide-in animation. When the activity is gone or finishing,
 * nothing is launched.
 */
package com.meldelix.words2.navigators;
import com.meldelix.wwf2.free.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class AppTrackingInformationNavigator extends BaseNavigator<Void> {

  private Words2Application application;

  @Inject
  public AppTrackingInformationNavigator(
      Words2UXBaseActivity activity, Words2Application application) {
    super(activity);
    this.application = application;
  }

  @Override
  public void execute(Void data) {
    Activity activity = getActivity();
    if (activity != null) {
      // The webview takes its page and title from the "URL" and "TITLE" extras placed in the
      // bundle below.
      Intent intent = new Intent(activity, Words2UXWebviewActivity.class);

      Bundle bundle = new Bundle();
      bundle.putString("URL", application.getAppTrackingPrivacyUrl());
      // The title is resolved through the application context rather than the activity.
      bundle.putString("TITLE", application.getString(R.string.learn_more));
      intent.putExtras(bundle);

      activity.startActivity(intent);
      // This must follow startActivity, because overridePendingTransition only affects the
      // transition that has just been requested.
      activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }
  }
}
