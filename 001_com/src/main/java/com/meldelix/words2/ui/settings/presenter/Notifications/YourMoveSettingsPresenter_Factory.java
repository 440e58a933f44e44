/*
 * Dagger factory that makes a new YourMoveSettingsPresenter on each get call from the get and set
 * use case providers, then runs the members injector over it.
 */
package com.meldelix.words2.ui.settings.presenter.Notifications;

import com.meldelix.words2.move.domain.GetMoveNotifToggleDataUseCase;
import com.meldelix.words2.move.domain.SetMoveNotifToggleDataUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class YourMoveSettingsPresenter_Factory implements Factory<YourMoveSettingsPresenter> {
  private final MembersInjector<YourMoveSettingsPresenter> membersInjector;
  private final Provider<GetMoveNotifToggleDataUseCase> getUseCaseProvider;
  private final Provider<SetMoveNotifToggleDataUseCase> setUseCaseProvider;

  public YourMoveSettingsPresenter_Factory(MembersInjector<YourMoveSettingsPresenter> membersInjector, Provider<GetMoveNotifToggleDataUseCase> getUseCaseProvider, Provider<SetMoveNotifToggleDataUseCase> setUseCaseProvider) {  
    // These null checks are asserts and run only with assertions enabled; with them off, a null
    // provider is kept and throws on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getUseCaseProvider != null;
    this.getUseCaseProvider = getUseCaseProvider;
    assert setUseCaseProvider != null;
    this.setUseCaseProvider = setUseCaseProvider;
  }

  @Override
  public final YourMoveSettingsPresenter get() {  
    // Both providers are asked anew on each call, so the presenter receives whatever instances
    // their scoping hands out.
    return MembersInjectors.injectMembers(
      membersInjector, new YourMoveSettingsPresenter(getUseCaseProvider.get(), setUseCaseProvider.get()));  }

  /**
   * Static factory method that only forwards its arguments to the constructor.
   */
  public static Factory<YourMoveSettingsPresenter> create(MembersInjector<YourMoveSettingsPresenter> membersInjector, Provider<GetMoveNotifToggleDataUseCase> getUseCaseProvider, Provider<SetMoveNotifToggleDataUseCase> setUseCaseProvider) {  
    return new YourMoveSettingsPresenter_Factory(membersInjector, getUseCaseProvider, setUseCaseProvider);
  }
}
