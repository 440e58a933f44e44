/*
 * Builds a BundleCelebrationMysteryBoxNavigator for whatever activity the caller passes at the
 * time of use.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class BundleCelebrationMysteryBoxNavigatorFactory {
  @Inject
  public BundleCelebrationMysteryBoxNavigatorFactory() {
  }

  public final BundleCelebrationMysteryBoxNavigator create(Words2UXBaseActivity activity) {
    return new BundleCelebrationMysteryBoxNavigator(activity);
  }
}
