/*
 * Builds MakeMeVisibleLeaderboardSettingsNavigator instances for Dagger from providers of the
 * activity, the setter use case and the taxonomy helper. Each get() call pulls one instance from
 * every provider and hands them to the constructor in that order. The activity provider therefore
 * decides which Words2UXBaseActivity the navigator, and so its dialog, is attached to.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.leaderboard.domain.SetLeaderboardVisibleNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeMeVisibleLeaderboardSettingsNavigator_Factory implements Factory<MakeMeVisibleLeaderboardSettingsNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<SetLeaderboardVisibleNotifUseCase> setNotifUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  public MakeMeVisibleLeaderboardSettingsNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<SetLeaderboardVisibleNotifUseCase> setNotifUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
    this.activityProvider = activityProvider;
    this.setNotifUseCaseProvider = setNotifUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public MakeMeVisibleLeaderboardSettingsNavigator get() {
    return new MakeMeVisibleLeaderboardSettingsNavigator(activityProvider.get(), setNotifUseCaseProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three providers and returning the
   * factory typed as its interface.
   */
  public static Factory<MakeMeVisibleLeaderboardSettingsNavigator> create(Provider<Words2UXBaseActivity> activityProvider, Provider<SetLeaderboardVisibleNotifUseCase> setNotifUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {
    return new MakeMeVisibleLeaderboardSettingsNavigator_Factory(activityProvider, setNotifUseCaseProvider, taxonomyHelperProvider);
  }
}
