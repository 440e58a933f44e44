/*
 * Creates WeeklyChallengeDialogNavigator instances for a given activity. It asks the provider for
 * the manager on each create call rather than once at construction, so building this factory does
 * not need the manager yet.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WeeklyChallengeDialogNavigatorFactory {
  private final Provider<WeeklyChallengeManager> managerProvider;

  @Inject
  public WeeklyChallengeDialogNavigatorFactory(Provider<WeeklyChallengeManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public final WeeklyChallengeDialogNavigator create(Words2UXBaseActivity activity) {
    return new WeeklyChallengeDialogNavigator(activity, managerProvider.get());
  }
}
