/*
 * Builds SmartMatchPresenter instances for dependency injection. It holds one provider for each
 * constructor argument. get() pulls a fresh value from each provider, constructs the presenter,
 * and then runs members injection on it. The presenter's constructor registers with the event bus,
 * so every get() call creates one more registered handler. create() is a static shortcut around
 * the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmartMatchPresenter_Factory implements Factory<SmartMatchPresenter> {
  private final MembersInjector<SmartMatchPresenter> membersInjector;

  /**
   * This and the three providers below map one-to-one onto the presenter's constructor parameters.
   */
  private final Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider;

  private final Provider<SmartMatchManager> gameCenterProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  public SmartMatchPresenter_Factory(
      MembersInjector<SmartMatchPresenter> membersInjector,
      Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider,
      Provider<SmartMatchManager> gameCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider) {
    // These null checks only run with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createRandomGameNavigatorProvider != null;
    this.createRandomGameNavigatorProvider = createRandomGameNavigatorProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final SmartMatchPresenter get() {
    // The arguments must stay in the presenter's constructor order: navigator, manager,
    // application, event bus. The new instance is passed to the members injector before it is
    // returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SmartMatchPresenter(
            createRandomGameNavigatorProvider.get(),
            gameCenterProvider.get(),
            applicationProvider.get(),
            eventBusProvider.get()));
  }

  /**
   * This returns the same object the public constructor would, typed as the Factory interface.
   */
  public static Factory<SmartMatchPresenter> create(
      MembersInjector<SmartMatchPresenter> membersInjector,
      Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider,
      Provider<SmartMatchManager> gameCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider) {
    return new SmartMatchPresenter_Factory(
        membersInjector,
        createRandomGameNavigatorProvider,
        gameCenterProvider,
        applicationProvider,
        eventBusProvider);
  }
}
