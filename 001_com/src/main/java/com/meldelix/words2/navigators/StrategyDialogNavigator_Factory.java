/*
 * Builds StrategyDialogNavigator instances for the dependency graph. Each get() reads the activity
 * and the tracking helper from their providers, hands them to the constructor, then applies member
 * injection to the finished object. The static create() method takes the three providers and wraps
 * them in a factory.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StrategyDialogNavigator_Factory implements Factory<StrategyDialogNavigator> {
  private final MembersInjector<StrategyDialogNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public StrategyDialogNavigator_Factory(
      MembersInjector<StrategyDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // These null checks run only when assertions are enabled; without them, a null provider fails
    // later when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public StrategyDialogNavigator get() {
    // Each get() constructs a separate navigator, even if the providers return the same activity
    // and tracker.
    StrategyDialogNavigator instance =
        new StrategyDialogNavigator(activityProvider.get(), trackHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StrategyDialogNavigator> create(
      MembersInjector<StrategyDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new StrategyDialogNavigator_Factory(membersInjector, activityProvider, trackHelperProvider);
  }
}
