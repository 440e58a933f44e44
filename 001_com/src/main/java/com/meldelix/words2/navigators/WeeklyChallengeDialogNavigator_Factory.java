/*
 * Supplies WeeklyChallengeDialogNavigator instances. Each get() pulls an activity and a
 * WeeklyChallengeManager from their providers, constructs a navigator, and applies member
 * injection. create() assembles a factory from the three collaborators.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeeklyChallengeDialogNavigator_Factory
    implements Factory<WeeklyChallengeDialogNavigator> {
  private final MembersInjector<WeeklyChallengeDialogNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  public WeeklyChallengeDialogNavigator_Factory(
      MembersInjector<WeeklyChallengeDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider) {
    // Java assertions are skipped unless enabled at runtime. Without them, a null provider is
    // accepted here and fails with a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert weeklyChallengeManagerProvider != null;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
  }

  @Override
  public WeeklyChallengeDialogNavigator get() {
    // No caching: every call returns a new navigator built from the instances the providers return
    // at that time.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WeeklyChallengeDialogNavigator(activityProvider.get(), weeklyChallengeManagerProvider.get()));
  }

  public static Factory<WeeklyChallengeDialogNavigator> create(
      MembersInjector<WeeklyChallengeDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider) {
    return new WeeklyChallengeDialogNavigator_Factory(
        membersInjector, activityProvider, weeklyChallengeManagerProvider);
  }
}
