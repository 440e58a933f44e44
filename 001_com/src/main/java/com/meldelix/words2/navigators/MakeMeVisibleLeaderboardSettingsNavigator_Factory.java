/*
 * Builds MakeMeVisibleLeaderboardSettingsNavigator instances for Dagger. The constructor stores a
 * members injector and one provider for each constructor argument of the navigator. Each get call
 * asks every provider for a value, constructs a new navigator from those values and passes it
 * through the members injector before returning it. create is a static shortcut to the constructor
 * and does nothing more.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.leaderboard.domain.SetLeaderboardVisibleNotifUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MakeMeVisibleLeaderboardSettingsNavigator_Factory implements Factory<MakeMeVisibleLeaderboardSettingsNavigator> {
  private final MembersInjector<MakeMeVisibleLeaderboardSettingsNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<SetLeaderboardVisibleNotifUseCase> leaderboardVisibleNotifUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  public MakeMeVisibleLeaderboardSettingsNavigator_Factory(
      MembersInjector<MakeMeVisibleLeaderboardSettingsNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<SetLeaderboardVisibleNotifUseCase> leaderboardVisibleNotifUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    // These asserts run only when Java assertions are enabled. Without them a null provider is
    // stored silently and fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert leaderboardVisibleNotifUseCaseProvider != null;
    this.leaderboardVisibleNotifUseCaseProvider = leaderboardVisibleNotifUseCaseProvider;
    assert settingsTaxonomyHelperProvider != null;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
  }

  @Override
  public MakeMeVisibleLeaderboardSettingsNavigator get() {
    // Every call builds a new navigator, so whether the activity and helpers are shared depends on
    // how the providers are scoped. The members injector then fills any field or method injection
    // points, and the same instance is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MakeMeVisibleLeaderboardSettingsNavigator(activityProvider.get(), leaderboardVisibleNotifUseCaseProvider.get(), settingsTaxonomyHelperProvider.get()));
  }

  public static Factory<MakeMeVisibleLeaderboardSettingsNavigator> create(
      MembersInjector<MakeMeVisibleLeaderboardSettingsNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<SetLeaderboardVisibleNotifUseCase> leaderboardVisibleNotifUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    // Equivalent to calling the constructor directly; the providers are kept as given, with no
    // wrapping.
    return new MakeMeVisibleLeaderboardSettingsNavigator_Factory(membersInjector, activityProvider, leaderboardVisibleNotifUseCaseProvider, settingsTaxonomyHelperProvider);
  }
}
