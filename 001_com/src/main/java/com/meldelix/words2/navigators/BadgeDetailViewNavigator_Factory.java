/*
 * Dagger factory for BadgeDetailViewNavigator, which needs only the activity. Each get() builds a
 * new navigator from the activity provider's current value, then hands it to the members injector.
 * The injector can set dialogRef, since that field is package-private rather than private.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BadgeDetailViewNavigator_Factory
    implements Factory<BadgeDetailViewNavigator> {
  private final MembersInjector<BadgeDetailViewNavigator>
      membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public BadgeDetailViewNavigator_Factory(
      MembersInjector<BadgeDetailViewNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    // Checked only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public BadgeDetailViewNavigator get() {
    // Returns the instance that the members injector has finished with.
    return MembersInjectors.injectMembers(
        membersInjector, new BadgeDetailViewNavigator(activityProvider.get()));
  }

  public static Factory<BadgeDetailViewNavigator> create(
      MembersInjector<BadgeDetailViewNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new BadgeDetailViewNavigator_Factory(membersInjector, activityProvider);
  }
}
