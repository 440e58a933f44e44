/*
 * Dagger factory for LanguagesPlayedPresenter. Each get() call pulls a navigator and an event bus
 * from their providers, constructs a new presenter (which registers itself on that bus and loads
 * the language list), and then applies member injection.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link LanguagesPlayedPresenter}.
 */
public final class LanguagesPlayedPresenter_Factory implements Factory<LanguagesPlayedPresenter> {
  private final MembersInjector<LanguagesPlayedPresenter> membersInjector;

  private final Provider<LanguageSelectorActivityNavigator> navigatorProvider;

  /**
   * Supplies the bus the new presenter registers its handler with during construction.
   */
  private final Provider<EventBus> eventBusProvider;

  public LanguagesPlayedPresenter_Factory(
      MembersInjector<LanguagesPlayedPresenter> membersInjector,
      Provider<LanguageSelectorActivityNavigator> navigatorProvider,
      Provider<EventBus> eventBusProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public LanguagesPlayedPresenter get() {
    // Construction runs first, including the event registration and the language load. Member
    // injection follows on the finished instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LanguagesPlayedPresenter(navigatorProvider.get(), eventBusProvider.get()));
  }

  public static Factory<LanguagesPlayedPresenter> create(
      MembersInjector<LanguagesPlayedPresenter> membersInjector,
      Provider<LanguageSelectorActivityNavigator> navigatorProvider,
      Provider<EventBus> eventBusProvider) {
    return new LanguagesPlayedPresenter_Factory(membersInjector, navigatorProvider, eventBusProvider);
  }
}
