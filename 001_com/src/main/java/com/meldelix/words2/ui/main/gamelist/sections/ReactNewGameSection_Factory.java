/*
 * Builds ReactNewGameSection instances for dagger. The constructor stores nine providers. Each
 * get() call pulls one value from every provider and passes them, in a fixed order, to the
 * ReactNewGameSection constructor. The static create() wraps the same nine providers in a new
 * factory and returns it typed as Factory. The stored providers are the only state kept between
 * calls, so each get() yields a new section whose dependencies are whatever the providers hand out
 * at that moment.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.gamelist.celldata.ReactNewGamePresenterFactory;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is an implementation of the dagger2 recommended method
 * for constructor injection.
 *
 * This method of injecting heavily reduces the amount of boilerplate needed.
 */
public final class ReactNewGameSection_Factory implements Factory<ReactNewGameSection> {
  /**
   * Supplies the presenter factory passed as the section's first constructor argument. The nine
   * provider fields map one to one onto the section's nine constructor parameters, in declaration
   * order.
   */
  private final Provider<ReactNewGamePresenterFactory>
      presenterFactoryProvider;

  private final Provider<W2GameListCache> gameListCacheProvider;

  private final Provider<W2ReactUXEOSConfig> uxeosConfigProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<ReactFriendsManager> friendsManagerProvider;

  public ReactNewGameSection_Factory(Provider<ReactNewGamePresenterFactory> presenterFactoryProvider,
                                     Provider<W2GameListCache> gameListCacheProvider,
                                     Provider<W2ReactUXEOSConfig> uxeosConfigProvider,
                                     Provider<LapsedUserManager> lapsedUserManagerProvider,
                                     Provider<Words2UserCenter> userCenterProvider,
                                     Provider<DiscoverManager> discoverManagerProvider,
                                     Provider<EventBus> eventBusProvider,
                                     Provider<Words2ConnectivityManager> connectivityManagerProvider,
                                     Provider<ReactFriendsManager> friendsManagerProvider) {
    // Each assert rejects a null provider only when the JVM runs with assertions enabled. With
    // assertions off, a null is stored silently, and the failure shows up as a
    // NullPointerException at the first get(). The parameter order here must match both create()
    // and the argument list inside get().
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert uxeosConfigProvider != null;
    this.uxeosConfigProvider = uxeosConfigProvider;
    assert lapsedUserManagerProvider != null;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert friendsManagerProvider != null;
    this.friendsManagerProvider = friendsManagerProvider;
  }

  @Override
  public final ReactNewGameSection get() {
    // Every provider is called exactly once per get(), so each new section costs nine provider
    // lookups. The argument order is the ReactNewGameSection constructor's parameter order and
    // must be kept in step with it.
    return new ReactNewGameSection(presenterFactoryProvider.get(),
        gameListCacheProvider.get(),
        uxeosConfigProvider.get(),
        lapsedUserManagerProvider.get(),
        userCenterProvider.get(),
        discoverManagerProvider.get(),
        eventBusProvider.get(),
        connectivityManagerProvider.get(),
        friendsManagerProvider.get());
  }

  /**
   * Has the same effect as calling the constructor directly. Returning the Factory interface lets
   * callers hold the result without naming this class.
   */
  public static Factory<ReactNewGameSection> create(Provider<ReactNewGamePresenterFactory> presenterFactoryProvider,
                                                    Provider<W2GameListCache> gameListCacheProvider,
                                                    Provider<W2ReactUXEOSConfig> uxeosConfigProvider,
                                                    Provider<LapsedUserManager> lapsedUserManagerProvider,
                                                    Provider<Words2UserCenter> userCenterProvider,
                                                    Provider<DiscoverManager> discoverManagerProvider,
                                                    Provider<EventBus> eventBusProvider,
                                                    Provider<Words2ConnectivityManager> connectivityManagerProvider,
                                                    Provider<ReactFriendsManager> friendsManagerProvider) {
    return new ReactNewGameSection_Factory(presenterFactoryProvider,
        gameListCacheProvider,
        uxeosConfigProvider,
        lapsedUserManagerProvider,
        userCenterProvider,
        discoverManagerProvider,
        eventBusProvider,
        connectivityManagerProvider,
        friendsManagerProvider);
  }
}
