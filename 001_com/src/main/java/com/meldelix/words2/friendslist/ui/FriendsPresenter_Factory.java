package com.meldelix.words2.friendslist.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() makes a new presenter, and that presenter registers itself on the
 * event bus.
 */
public final class FriendsPresenter_Factory implements Factory<FriendsPresenter> {
  private final Provider<FriendsListNavigator> navigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  public FriendsPresenter_Factory(
      Provider<FriendsListNavigator> navigatorProvider,
      Provider<EventBus> eventBusProvider) {
    this.navigatorProvider = navigatorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FriendsPresenter get() {
    // Argument order must match the constructor: navigator, then event bus.
    return new FriendsPresenter(
        navigatorProvider.get(), eventBusProvider.get());
  }

  public static Factory<FriendsPresenter> create(
      Provider<FriendsListNavigator> navigatorProvider,
      Provider<EventBus> eventBusProvider) {
    return new FriendsPresenter_Factory(navigatorProvider, eventBusProvider);
  }
}
