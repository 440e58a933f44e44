/*
 * Dagger factory that builds a new WeeklyChallengeSettingsPresenter on every get call. It pulls
 * both use cases from their providers at that moment, then runs the members injector on the
 * result.
 */
package com.meldelix.words2.ui.settings.presenter.Challenge;

import com.meldelix.words2.ui.settings.usecase.GetWeeklyChallengeNotifToggleUseCase;
import com.meldelix.words2.weeklychallenge.domain.SetWeeklyChallengeNotifToggleUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeeklyChallengeSettingsPresenter_Factory implements Factory<WeeklyChallengeSettingsPresenter> {
  private final MembersInjector<WeeklyChallengeSettingsPresenter> membersInjector;
  private final Provider<GetWeeklyChallengeNotifToggleUseCase> getUseCaseProvider;
  private final Provider<SetWeeklyChallengeNotifToggleUseCase> setUseCaseProvider;

  public WeeklyChallengeSettingsPresenter_Factory(MembersInjector<WeeklyChallengeSettingsPresenter> membersInjector, Provider<GetWeeklyChallengeNotifToggleUseCase> getUseCaseProvider, Provider<SetWeeklyChallengeNotifToggleUseCase> setUseCaseProvider) {  
    // These assert checks run only when the JVM has assertions enabled; otherwise a null argument
    // is stored without complaint and a null provider would throw once get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getUseCaseProvider != null;
    this.getUseCaseProvider = getUseCaseProvider;
    assert setUseCaseProvider != null;
    this.setUseCaseProvider = setUseCaseProvider;
  }

  @Override
  public final WeeklyChallengeSettingsPresenter get() {  
    // The constructor runs first with the provider results in get-then-set order, and
    // injectMembers then applies any field or method injection to that same instance before it is
    // returned.
    return MembersInjectors.injectMembers(
      membersInjector, new WeeklyChallengeSettingsPresenter(getUseCaseProvider.get(), setUseCaseProvider.get()));  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<WeeklyChallengeSettingsPresenter> create(MembersInjector<WeeklyChallengeSettingsPresenter> membersInjector, Provider<GetWeeklyChallengeNotifToggleUseCase> getUseCaseProvider, Provider<SetWeeklyChallengeNotifToggleUseCase> setUseCaseProvider) {  
    return new WeeklyChallengeSettingsPresenter_Factory(membersInjector, getUseCaseProvider, setUseCaseProvider);
  }
}
