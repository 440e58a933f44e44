/*
 * Builds LeaderboardVisibleSettingsPresenter instances for Dagger from four providers: the getter
 * and setter use cases, the taxonomy helper and the opt-out navigator. Each get() call asks every
 * provider for an instance and passes them to the presenter constructor in the same order as its
 * parameters. Sharing or recreating those dependencies between presenters is therefore decided by
 * the providers' own scoping, not here.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.leaderboard.domain.GetLeaderboardVisibleNotifUseCase;
import com.meldelix.words2.leaderboard.domain.SetLeaderboardVisibleNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardVisibleSettingsPresenter_Factory implements Factory<LeaderboardVisibleSettingsPresenter> {
  private final Provider<GetLeaderboardVisibleNotifUseCase> getNotifUseCaseProvider;

  private final Provider<SetLeaderboardVisibleNotifUseCase> setNotifUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  /**
   * The navigator arrives through its own provider, so the presenter gets whatever navigator that
   * binding yields, including the activity it was built with.
   */
  private final Provider<MakeMeVisibleLeaderboardSettingsNavigator> navigatorProvider;

  public LeaderboardVisibleSettingsPresenter_Factory(
      Provider<GetLeaderboardVisibleNotifUseCase> getNotifUseCaseProvider,
      Provider<SetLeaderboardVisibleNotifUseCase> setNotifUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
      Provider<MakeMeVisibleLeaderboardSettingsNavigator> navigatorProvider) {
    this.getNotifUseCaseProvider = getNotifUseCaseProvider;
    this.setNotifUseCaseProvider = setNotifUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LeaderboardVisibleSettingsPresenter get() {
    return new LeaderboardVisibleSettingsPresenter(getNotifUseCaseProvider.get(), setNotifUseCaseProvider.get(), taxonomyHelperProvider.get(), navigatorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same four providers in the same order and
   * returning the factory typed as its interface.
   */
  public static Factory<LeaderboardVisibleSettingsPresenter> create(Provider<GetLeaderboardVisibleNotifUseCase> getNotifUseCaseProvider, Provider<SetLeaderboardVisibleNotifUseCase> setNotifUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider, Provider<MakeMeVisibleLeaderboardSettingsNavigator> navigatorProvider) {
    return new LeaderboardVisibleSettingsPresenter_Factory(getNotifUseCaseProvider, setNotifUseCaseProvider, taxonomyHelperProvider, navigatorProvider);
  }
}
