/*
 * Dagger factory for EnabledLanguagesSettingsPresenter. Each get call asks the provider for a
 * navigator, constructs a fresh presenter with it, and runs the members injector on that instance
 * before returning it.
 */
package com.meldelix.words2.ui.settings.presenter.Customization;

import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnabledLanguagesSettingsPresenter_Factory implements Factory<EnabledLanguagesSettingsPresenter> {
  private final MembersInjector<EnabledLanguagesSettingsPresenter> membersInjector;
  private final Provider<LanguageSelectorActivityNavigator> languageNavigatorProvider;

  public EnabledLanguagesSettingsPresenter_Factory(MembersInjector<EnabledLanguagesSettingsPresenter> membersInjector, Provider<LanguageSelectorActivityNavigator> languageNavigatorProvider) {  
    // Assertions guard against null only when enabled at runtime; without them a null provider is
    // kept and would throw when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert languageNavigatorProvider != null;
    this.languageNavigatorProvider = languageNavigatorProvider;
  }

  @Override
  public final EnabledLanguagesSettingsPresenter get() {  
    return MembersInjectors.injectMembers(
      membersInjector, new EnabledLanguagesSettingsPresenter(languageNavigatorProvider.get()));  }

  /**
   * Static shortcut that wraps the constructor and keeps no instance of its own.
   */
  public static Factory<EnabledLanguagesSettingsPresenter> create(MembersInjector<EnabledLanguagesSettingsPresenter> membersInjector, Provider<LanguageSelectorActivityNavigator> languageNavigatorProvider) {  
    return new EnabledLanguagesSettingsPresenter_Factory(membersInjector, languageNavigatorProvider);
  }
}
