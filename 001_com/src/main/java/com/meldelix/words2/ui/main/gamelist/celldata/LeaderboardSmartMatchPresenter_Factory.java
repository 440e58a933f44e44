/*
 * Builds LeaderboardSmartMatchPresenter for Dagger. get() resolves the navigator and EventBus
 * providers, constructs the presenter, and passes it to the MembersInjector for field or method
 * injection before returning it. Every get() yields a new presenter, and because the presenter's
 * constructor registers with the EventBus, each new instance adds another handler that stays until
 * it is detached.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LeaderboardSmartMatchPresenter_Factory implements Factory<LeaderboardSmartMatchPresenter> {
  private final MembersInjector<LeaderboardSmartMatchPresenter> membersInjector;

  private final Provider<CreateRandomGameNavigator> navigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  public LeaderboardSmartMatchPresenter_Factory(
      MembersInjector<LeaderboardSmartMatchPresenter> membersInjector,
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts run only with Java assertions enabled, so a null argument is otherwise kept
    // and fails later at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final LeaderboardSmartMatchPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new LeaderboardSmartMatchPresenter(navigatorProvider.get(), eventBusProvider.get()));
  }

  public static Factory<LeaderboardSmartMatchPresenter> create(
      MembersInjector<LeaderboardSmartMatchPresenter> membersInjector,
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<EventBus> eventBusProvider) {
    return new LeaderboardSmartMatchPresenter_Factory(
        membersInjector, navigatorProvider, eventBusProvider);
  }
}
