/*
 * Builds FriendsPresenter instances for Dagger. Each get() takes a fresh navigator and event bus
 * from their providers and passes them to the constructor. It then lets the members injector fill
 * any injected fields before returning the presenter.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.navigators.FriendsListNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendsPresenter_Factory implements Factory<FriendsPresenter> {
  private final MembersInjector<FriendsPresenter> membersInjector;
  private final Provider<FriendsListNavigator> friendsListNavigatorProvider;
  private final Provider<EventBus> eventBusProvider;

  public FriendsPresenter_Factory(
      MembersInjector<FriendsPresenter> membersInjector,
      Provider<FriendsListNavigator> friendsListNavigatorProvider,
      Provider<EventBus> eventBusProvider) {
    // The asserts reject null dependencies only when Java assertions are enabled. All three
    // providers are kept for the factory's lifetime and read on every get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert friendsListNavigatorProvider != null;
    this.friendsListNavigatorProvider = friendsListNavigatorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FriendsPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new FriendsPresenter(
            friendsListNavigatorProvider.get(), eventBusProvider.get()));
  }

  /**
   * Static entry point that wraps the three providers in a new factory. No presenter is built
   * until get() is called.
   */
  public static Factory<FriendsPresenter> create(
      MembersInjector<FriendsPresenter> membersInjector,
      Provider<FriendsListNavigator> friendsListNavigatorProvider,
      Provider<EventBus> eventBusProvider) {
    return new FriendsPresenter_Factory(
        membersInjector, friendsListNavigatorProvider, eventBusProvider);
  }
}
