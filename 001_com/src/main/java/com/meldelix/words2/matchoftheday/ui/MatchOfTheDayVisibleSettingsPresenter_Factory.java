/*
 * Dagger factory for the visibility settings presenter. It stores providers for the get use case,
 * the set use case and the config, and reads them only in get(), so each call builds a new
 * presenter. Because the presenter constructor reads the config's cell title, that value is fixed
 * for each presenter at the moment get() runs.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.words2.matchoftheday.domain.GetMatchOfTheDayVisibleNotifUseCase;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.SetMatchOfTheDayVisibleNotifUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayVisibleSettingsPresenter_Factory
    implements Factory<MatchOfTheDayVisibleSettingsPresenter> {
  private final Provider<GetMatchOfTheDayVisibleNotifUseCase> getNotifUseCaseProvider;

  private final Provider<SetMatchOfTheDayVisibleNotifUseCase> setNotifUseCaseProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  public MatchOfTheDayVisibleSettingsPresenter_Factory(
      Provider<GetMatchOfTheDayVisibleNotifUseCase> getNotifUseCaseProvider,
      Provider<SetMatchOfTheDayVisibleNotifUseCase> setNotifUseCaseProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider) {
    this.getNotifUseCaseProvider = getNotifUseCaseProvider;
    this.setNotifUseCaseProvider = setNotifUseCaseProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public MatchOfTheDayVisibleSettingsPresenter get() {
    // Arguments follow the presenter constructor order: get use case, set use case, config.
    return new MatchOfTheDayVisibleSettingsPresenter(
        getNotifUseCaseProvider.get(), setNotifUseCaseProvider.get(), eosConfigProvider.get());
  }

  public static Factory<MatchOfTheDayVisibleSettingsPresenter> create(
      Provider<GetMatchOfTheDayVisibleNotifUseCase> getNotifUseCaseProvider,
      Provider<SetMatchOfTheDayVisibleNotifUseCase> setNotifUseCaseProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider) {
    // Static shorthand for the constructor with the same three providers in the same order.
    return new MatchOfTheDayVisibleSettingsPresenter_Factory(
        getNotifUseCaseProvider, setNotifUseCaseProvider, eosConfigProvider);
  }
}
