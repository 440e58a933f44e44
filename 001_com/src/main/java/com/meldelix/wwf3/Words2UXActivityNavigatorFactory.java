/*
 * Builds a Words2UXActivityNavigator for an activity picked at call time, which may be null; the
 * factory holds no state and is itself injectable with no arguments.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.annotation.Nullable;
import javax.inject.Inject;

public final class Words2UXActivityNavigatorFactory {

  @Inject
  public Words2UXActivityNavigatorFactory() {
  }

  public Words2UXActivityNavigator create(@Nullable final Words2UXBaseActivity activity) {
    return new Words2UXActivityNavigator(activity);
  }
}
