/*
 * Builds `DiscoverPresenter` instances for dependency injection. It holds one provider for each
 * constructor argument and asks each provider for its value only when a presenter is requested.
 * Each call to `get` makes a new presenter, so callers that need one shared instance must keep it
 * themselves.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverPresenter_Factory implements Factory<DiscoverPresenter> {
  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<DiscoverProfileCardNavigator> profileCardNavigatorProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;

  private final Provider<CreateGameAgainstUserDialogNavigator> createGameDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<DiscoverEntryCellFactory> entryCellFactoryProvider;

  /**
   * The tablet flag comes through a boxed `Boolean` provider and is unboxed when it is passed to
   * the constructor, so a provider that returns null makes `get` throw a `NullPointerException`.
   */
  private final Provider<Boolean> isTabletProvider;

  public DiscoverPresenter_Factory(
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<DiscoverProfileCardNavigator> profileCardNavigatorProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<CreateGameAgainstUserDialogNavigator> createGameDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<DiscoverEntryCellFactory> entryCellFactoryProvider,
      Provider<Boolean> isTabletProvider) {
    this.discoverManagerProvider = discoverManagerProvider;
    this.profileCardNavigatorProvider = profileCardNavigatorProvider;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.createGameDialogNavigatorProvider = createGameDialogNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.entryCellFactoryProvider = entryCellFactoryProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public final DiscoverPresenter get() {
    // The arguments are passed in the order the constructor declares them. The providers are read
    // again on every call, so a provider that returns new objects gives each presenter its own
    // dependencies.
    return new DiscoverPresenter(
        discoverManagerProvider.get(),
        profileCardNavigatorProvider.get(),
        createGameNavigatorProvider.get(),
        createGameDialogNavigatorProvider.get(),
        connectivityManagerProvider.get(),
        userCenterProvider.get(),
        entryCellFactoryProvider.get(),
        isTabletProvider.get());
  }

  /**
   * A static convenience method that only wraps the eight providers in a new factory. Nothing is
   * resolved until `get` is called.
   */
  public static Factory<DiscoverPresenter> create(
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<DiscoverProfileCardNavigator> profileCardNavigatorProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<CreateGameAgainstUserDialogNavigator> createGameDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<DiscoverEntryCellFactory> entryCellFactoryProvider,
      Provider<Boolean> isTabletProvider) {
    return new DiscoverPresenter_Factory(
        discoverManagerProvider,
        profileCardNavigatorProvider,
        createGameNavigatorProvider,
        createGameDialogNavigatorProvider,
        connectivityManagerProvider,
        userCenterProvider,
        entryCellFactoryProvider,
        isTabletProvider);
  }
}
