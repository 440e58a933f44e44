/*
 * Builds SmartMatchYourMoveTabletPresenter instances for dependency injection. get() pulls a
 * navigator, a Words2GameCenter and an EventBus from their providers, passes them to the
 * constructor in that order, and then runs members injection on the result. create() is a static
 * shortcut around the constructor. Every new presenter registers itself on the bus.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.navigators.CreateRandomGameNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmartMatchYourMoveTabletPresenter_Factory implements Factory<SmartMatchYourMoveTabletPresenter> {
  private final MembersInjector<SmartMatchYourMoveTabletPresenter> membersInjector;

  private final Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  /**
   * This EventBus type is the one imported in this file, from the toybox package.
   */
  private final Provider<EventBus> eventBusProvider;

  public SmartMatchYourMoveTabletPresenter_Factory(
      MembersInjector<SmartMatchYourMoveTabletPresenter> membersInjector,
      Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<EventBus> eventBusProvider) {
    // These checks only run with assertions enabled; otherwise a null provider fails when get()
    // calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createRandomGameNavigatorProvider != null;
    this.createRandomGameNavigatorProvider = createRandomGameNavigatorProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final SmartMatchYourMoveTabletPresenter get() {
    // A new presenter is built on every call, so each one adds its own event bus registration.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SmartMatchYourMoveTabletPresenter(
            createRandomGameNavigatorProvider.get(),
            gameCenterProvider.get(),
            eventBusProvider.get()));
  }

  public static Factory<SmartMatchYourMoveTabletPresenter> create(
      MembersInjector<SmartMatchYourMoveTabletPresenter> membersInjector,
      Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<EventBus> eventBusProvider) {
    return new SmartMatchYourMoveTabletPresenter_Factory(
        membersInjector,
        createRandomGameNavigatorProvider,
        gameCenterProvider,
        eventBusProvider);
  }
}
