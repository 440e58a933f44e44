/*
 * Dagger factory for WOTDSettingsPresenter. Each get call draws the get use case, set use case and
 * taxonomy helper from their providers and constructs a new presenter with them. It then passes
 * the presenter through the members injector.
 */
package com.meldelix.words2.ui.settings.presenter.Notifications;

import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.GetWOTDNotifToggleUseCase;
import com.meldelix.words2.ui.settings.usecase.SetWOTDNotifToggleUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WOTDSettingsPresenter_Factory implements Factory<WOTDSettingsPresenter> {
  private final MembersInjector<WOTDSettingsPresenter> membersInjector;
  private final Provider<GetWOTDNotifToggleUseCase> getUseCaseProvider;
  private final Provider<SetWOTDNotifToggleUseCase> setUseCaseProvider;
  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  public WOTDSettingsPresenter_Factory(MembersInjector<WOTDSettingsPresenter> membersInjector, Provider<GetWOTDNotifToggleUseCase> getUseCaseProvider, Provider<SetWOTDNotifToggleUseCase> setUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {  
    // These checks are Java asserts, active only with assertions enabled; otherwise a null
    // provider is stored and would throw once get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getUseCaseProvider != null;
    this.getUseCaseProvider = getUseCaseProvider;
    assert setUseCaseProvider != null;
    this.setUseCaseProvider = setUseCaseProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public final WOTDSettingsPresenter get() {  
    // Arguments are fetched left to right in the constructor's parameter order, and the instance
    // returned is the one the injector received.
    return MembersInjectors.injectMembers(
      membersInjector, new WOTDSettingsPresenter(getUseCaseProvider.get(), setUseCaseProvider.get(), taxonomyHelperProvider.get()));  }

  /**
   * Static creator used in place of the constructor; it adds no logic.
   */
  public static Factory<WOTDSettingsPresenter> create(MembersInjector<WOTDSettingsPresenter> membersInjector, Provider<GetWOTDNotifToggleUseCase> getUseCaseProvider, Provider<SetWOTDNotifToggleUseCase> setUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider) {  
    return new WOTDSettingsPresenter_Factory(membersInjector, getUseCaseProvider, setUseCaseProvider, taxonomyHelperProvider);
  }
}
