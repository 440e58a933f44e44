/*
 * Builds DiscoverPresenter objects for dependency injection. Each get() call pulls a fresh value
 * from all six providers, passes them to the presenter constructor in its parameter order, then
 * hands the new object to the members injector before returning it. Because every call constructs
 * a new presenter, and that constructor registers the presenter for USER_BLOCKED events, each call
 * also adds one more event-bus handler. The static create method only wraps the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.navigators.CreateGameAgainstUserNavigator;
import com.meldelix.words2.navigators.DiscoverProfileCardNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiscoverPresenter_Factory implements Factory<DiscoverPresenter> {
  /**
   * Applied after construction, so anything it sets can overwrite values the constructor assigned.
   */
  private final MembersInjector<DiscoverPresenter> membersInjector;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<DiscoverProfileCardNavigator> profileCardNavigatorProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;

  private final Provider<CreateGameAgainstUserDialogNavigator>
      createGameDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * Its Boolean is auto-unboxed into the constructor's boolean parameter, so a provider that
   * returns null makes get() throw NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  public DiscoverPresenter_Factory(
      MembersInjector<DiscoverPresenter> membersInjector,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<DiscoverProfileCardNavigator> profileCardNavigatorProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<CreateGameAgainstUserDialogNavigator> createGameDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Boolean> isTabletProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // here and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
    assert profileCardNavigatorProvider != null;
    this.profileCardNavigatorProvider = profileCardNavigatorProvider;
    assert createGameNavigatorProvider != null;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    assert createGameDialogNavigatorProvider != null;
    this.createGameDialogNavigatorProvider = createGameDialogNavigatorProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public DiscoverPresenter get() {
    // The presenter is fully built from the providers first, and only then is member injection
    // applied; the value injectMembers returns is what the caller receives.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DiscoverPresenter(
            discoverManagerProvider.get(),
            profileCardNavigatorProvider.get(),
            createGameNavigatorProvider.get(),
            createGameDialogNavigatorProvider.get(),
            connectivityManagerProvider.get(),
            isTabletProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and adds nothing else.
   */
  public static Factory<DiscoverPresenter> create(
      MembersInjector<DiscoverPresenter> membersInjector,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<DiscoverProfileCardNavigator> profileCardNavigatorProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<CreateGameAgainstUserDialogNavigator> createGameDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<Boolean> isTabletProvider) {
    return new DiscoverPresenter_Factory(
        membersInjector,
        discoverManagerProvider,
        profileCardNavigatorProvider,
        createGameNavigatorProvider,
        createGameDialogNavigatorProvider,
        connectivityManagerProvider,
        isTabletProvider);
  }
}
