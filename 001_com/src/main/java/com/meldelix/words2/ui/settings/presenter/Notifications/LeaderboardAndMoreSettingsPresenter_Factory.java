/*
 * Dagger factory that creates a fresh LeaderboardAndMoreSettingsPresenter each time get is called.
 * It fetches the get and set use cases from their providers, then applies the members injector to
 * the new object.
 */
package com.meldelix.words2.ui.settings.presenter.Notifications;

import com.meldelix.words2.leaderboard.domain.GetLeaderboardAndMoreNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetLeaderboardAndMoreNotifUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LeaderboardAndMoreSettingsPresenter_Factory implements Factory<LeaderboardAndMoreSettingsPresenter> {
  private final MembersInjector<LeaderboardAndMoreSettingsPresenter> membersInjector;
  private final Provider<GetLeaderboardAndMoreNotifUseCase> getUseCaseProvider;
  private final Provider<SetLeaderboardAndMoreNotifUseCase> setUseCaseProvider;

  public LeaderboardAndMoreSettingsPresenter_Factory(MembersInjector<LeaderboardAndMoreSettingsPresenter> membersInjector, Provider<GetLeaderboardAndMoreNotifUseCase> getUseCaseProvider, Provider<SetLeaderboardAndMoreNotifUseCase> setUseCaseProvider) {  
    // The asserts run only when the JVM enables assertions; without that, null arguments are
    // accepted and a null provider would fail at the first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getUseCaseProvider != null;
    this.getUseCaseProvider = getUseCaseProvider;
    assert setUseCaseProvider != null;
    this.setUseCaseProvider = setUseCaseProvider;
  }

  @Override
  public final LeaderboardAndMoreSettingsPresenter get() {  
    // injectMembers receives the already constructed presenter, so constructor injection happens
    // first and any field or method injection follows on the same instance.
    return MembersInjectors.injectMembers(
      membersInjector, new LeaderboardAndMoreSettingsPresenter(getUseCaseProvider.get(), setUseCaseProvider.get()));  }

  public static Factory<LeaderboardAndMoreSettingsPresenter> create(MembersInjector<LeaderboardAndMoreSettingsPresenter> membersInjector, Provider<GetLeaderboardAndMoreNotifUseCase> getUseCaseProvider, Provider<SetLeaderboardAndMoreNotifUseCase> setUseCaseProvider) {  
    return new LeaderboardAndMoreSettingsPresenter_Factory(membersInjector, getUseCaseProvider, setUseCaseProvider);
  }
}
