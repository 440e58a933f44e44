/*
 * Creates a LanguageSelectorActivityNavigator for an activity given at call time, so the factory
 * itself can be injected without one.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class LanguageSelectorActivityNavigatorFactory {
  @Inject
  public LanguageSelectorActivityNavigatorFactory() {
  }

  public final LanguageSelectorActivityNavigator create(Words2UXBaseActivity activity) {
    return new LanguageSelectorActivityNavigator(activity);
  }
}
