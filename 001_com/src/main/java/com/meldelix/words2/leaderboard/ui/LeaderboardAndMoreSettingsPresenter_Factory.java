/*
 * Builds LeaderboardAndMoreSettingsPresenter instances for Dagger from two use-case providers. The
 * providers are kept as given. Each get() call asks both for an instance and passes them to the
 * presenter constructor, getter first and setter second, so whether presenters share use cases
 * depends on how those providers are scoped.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.leaderboard.domain.GetLeaderboardAndMoreNotifUseCase;
import com.meldelix.words2.leaderboard.domain.SetLeaderboardAndMoreNotifUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardAndMoreSettingsPresenter_Factory implements Factory<LeaderboardAndMoreSettingsPresenter> {
  private final Provider<GetLeaderboardAndMoreNotifUseCase> getNotifUseCaseProvider;

  private final Provider<SetLeaderboardAndMoreNotifUseCase> setNotifUseCaseProvider;

  public LeaderboardAndMoreSettingsPresenter_Factory(
      Provider<GetLeaderboardAndMoreNotifUseCase> getNotifUseCaseProvider,
      Provider<SetLeaderboardAndMoreNotifUseCase> setNotifUseCaseProvider) {
    this.getNotifUseCaseProvider = getNotifUseCaseProvider;
    this.setNotifUseCaseProvider = setNotifUseCaseProvider;
  }

  @Override
  public LeaderboardAndMoreSettingsPresenter get() {
    return new LeaderboardAndMoreSettingsPresenter(getNotifUseCaseProvider.get(), setNotifUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same two providers and returning the result
   * typed as the Factory interface.
   */
  public static Factory<LeaderboardAndMoreSettingsPresenter> create(Provider<GetLeaderboardAndMoreNotifUseCase> getNotifUseCaseProvider, Provider<SetLeaderboardAndMoreNotifUseCase> setNotifUseCaseProvider) {
    return new LeaderboardAndMoreSettingsPresenter_Factory(getNotifUseCaseProvider, setNotifUseCaseProvider);
  }
}
