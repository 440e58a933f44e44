/*
 * Dagger factory that builds a BaseLanguagesPlayedPresenter from a navigator provider and an event
 * bus provider. Each get call takes fresh values from both providers, calls the constructor, then
 * runs member injection on the result.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseLanguagesPlayedPresenter_Factory implements Factory<BaseLanguagesPlayedPresenter> {
  private final MembersInjector<BaseLanguagesPlayedPresenter> membersInjector;

  private final Provider<LanguageSelectorActivityNavigator> navigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  public BaseLanguagesPlayedPresenter_Factory(
      MembersInjector<BaseLanguagesPlayedPresenter> membersInjector,
      Provider<LanguageSelectorActivityNavigator> navigatorProvider,
      Provider<EventBus> eventBusProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final BaseLanguagesPlayedPresenter get() {
    BaseLanguagesPlayedPresenter instance =
        new BaseLanguagesPlayedPresenter(navigatorProvider.get(), eventBusProvider.get());
    // Member injection runs after the constructor, so injected fields are not yet set while the
    // constructor registers for events and loads languages.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BaseLanguagesPlayedPresenter> create(
      MembersInjector<BaseLanguagesPlayedPresenter> membersInjector,
      Provider<LanguageSelectorActivityNavigator> navigatorProvider,
      Provider<EventBus> eventBusProvider) {
    return new BaseLanguagesPlayedPresenter_Factory(
        membersInjector, navigatorProvider, eventBusProvider);
  }
}
