/*
 * Makes a new VideoStreamNavigator for each activity passed to create; the factory itself keeps no
 * state between calls.
 */
package com.meldelix.words2.videostream.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class VideoStreamNavigatorFactory {
  @Inject
  public VideoStreamNavigatorFactory() {
  }

  public final VideoStreamNavigator create(Words2UXBaseActivity fromActivity) {
    return new VideoStreamNavigator(fromActivity);
  }
}
