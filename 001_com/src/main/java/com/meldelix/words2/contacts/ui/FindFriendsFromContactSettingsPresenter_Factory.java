/*
 * Dagger-style factory that creates a new presenter on each get(). It takes four providers for the
 * get use case, the set use case, the taxonomy helper and the navigator, and calls each of them
 * once per get(). Argument order must match the presenter constructor.
 */
package com.meldelix.words2.contacts.ui;

import com.meldelix.words2.contacts.domain.GetFindFriendsFromContactNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetFindFriendsFromContactNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindFriendsFromContactSettingsPresenter_Factory implements Factory<FindFriendsFromContactSettingsPresenter> {
  private final Provider<GetFindFriendsFromContactNotifUseCase> getUseCaseProvider;
  private final Provider<SetFindFriendsFromContactNotifUseCase> setUseCaseProvider;
  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;
  /**
   * Supplies the navigator the presenter hands itself to when the box is unchecked.
   */
  private final Provider<FindFriendsFromContactSettingsNavigator> navigatorProvider;

  public FindFriendsFromContactSettingsPresenter_Factory(Provider<GetFindFriendsFromContactNotifUseCase> getUseCaseProvider, Provider<SetFindFriendsFromContactNotifUseCase> setUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider, Provider<FindFriendsFromContactSettingsNavigator> navigatorProvider) {  
    this.getUseCaseProvider = getUseCaseProvider;
    this.setUseCaseProvider = setUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public FindFriendsFromContactSettingsPresenter get() {  
    // Each call yields a distinct presenter, so a shared checked state between cells only arises
    // if a caller reuses one instance.
    FindFriendsFromContactSettingsPresenter instance = new FindFriendsFromContactSettingsPresenter(getUseCaseProvider.get(), setUseCaseProvider.get(), taxonomyHelperProvider.get(), navigatorProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them; nothing is built until get().
   */
  public static Factory<FindFriendsFromContactSettingsPresenter> create(Provider<GetFindFriendsFromContactNotifUseCase> getUseCaseProvider, Provider<SetFindFriendsFromContactNotifUseCase> setUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider, Provider<FindFriendsFromContactSettingsNavigator> navigatorProvider) {  
    return new FindFriendsFromContactSettingsPresenter_Factory(getUseCaseProvider, setUseCaseProvider, taxonomyHelperProvider, navigatorProvider);
  }
}
