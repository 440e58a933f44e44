/*
 * Builds a new W2BadgeCaseNavigator around an activity passed in at call time; each call returns a
 * new navigator.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class W2BadgeCaseNavigatorFactory {
  @Inject
  public W2BadgeCaseNavigatorFactory() {}

  public final W2BadgeCaseNavigator create(
      Words2UXBaseActivity activity) {
    return new W2BadgeCaseNavigator(activity);
  }
}
