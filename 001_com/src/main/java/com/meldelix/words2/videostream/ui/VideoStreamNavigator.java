/*
 * Opens the video stream screen from the given activity, passing the supplied bundle on as the
 * intent's extras without changes.
 */
package com.meldelix.words2.videostream.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

@AutoFactory
public class VideoStreamNavigator extends BaseNavigator<Bundle> {
  public VideoStreamNavigator(Words2UXBaseActivity fromActivity) {
    super(fromActivity);
  }

  @Override
  public void execute(Bundle data) {
    Activity fromActivity = getActivity();
    // When the base navigator returns no activity, nothing is started.
    if (fromActivity == null) {
      return;
    }

    Intent intent = new Intent(fromActivity, Words2VideoStreamActivity.class);
    intent.putExtras(data);
    fromActivity.startActivity(intent);
  }
}
