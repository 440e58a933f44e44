/*
 * Supplies DiscoverManager instances to Dagger's object graph. The constructor keeps twelve
 * providers, one for each DiscoverManager dependency. get() asks each provider for a value and
 * passes the values by position to the DiscoverManager constructor, so the order of the get()
 * calls must match that constructor's parameter order. The static create method builds the same
 * factory as the constructor and returns it typed as Factory. Nothing is cached here: every get()
 * yields a new DiscoverManager, and whether its dependencies are shared depends on how the
 * supplied providers are scoped.
 */
package com.meldelix.words2.managers;

import android.content.Context;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.remoteservice.Words2ZLMCHttpRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverManager_Factory implements Factory<DiscoverManager> {
  /**
   * Providers are stored rather than values, so each dependency is obtained when a manager is
   * built, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Supplies the Boolean argument placed fifth in the DiscoverManager constructor call; nothing in
   * this class gives it a meaning.
   */
  private final Provider<Boolean> booleanProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderField;

  private final Provider<BlockUsersManager> blockUsersManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2HttpRemoteService> httpRemoteServiceProvider;

  private final Provider<Words2ZLMCHttpRemoteService> zlmcHttpRemoteServiceProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<FeaturedUserManager> featuredUserManagerProvider;

  public DiscoverManager_Factory(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Boolean> booleanProvider,
      Provider<ServerTimeProvider> serverTimeProviderField,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2HttpRemoteService> httpRemoteServiceProvider,
      Provider<Words2ZLMCHttpRemoteService> zlmcHttpRemoteServiceProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider) {
    // Each assert is checked only when Java assertions are enabled. Without them a null provider
    // is stored unchecked and surfaces later as a NullPointerException on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
    assert serverTimeProviderField != null;
    this.serverTimeProviderField = serverTimeProviderField;
    assert blockUsersManagerProvider != null;
    this.blockUsersManagerProvider = blockUsersManagerProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert httpRemoteServiceProvider != null;
    this.httpRemoteServiceProvider = httpRemoteServiceProvider;
    assert zlmcHttpRemoteServiceProvider != null;
    this.zlmcHttpRemoteServiceProvider = zlmcHttpRemoteServiceProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert featuredUserManagerProvider != null;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
  }

  @Override
  public DiscoverManager get() {
    // Builds a new DiscoverManager on every call and fetches one value from each provider in
    // argument order; if any provider throws, no instance is created.
    return new DiscoverManager(
        contextProvider.get(),
        eventBusProvider.get(),
        eosManagerProvider.get(),
        userCenterProvider.get(),
        booleanProvider.get(),
        serverTimeProviderField.get(),
        blockUsersManagerProvider.get(),
        trackHelperProvider.get(),
        httpRemoteServiceProvider.get(),
        zlmcHttpRemoteServiceProvider.get(),
        gameCenterProvider.get(),
        featuredUserManagerProvider.get());
  }

  /**
   * Static entry point that returns a new factory over the same twelve providers, typed as the
   * Factory interface so callers need not name this class.
   */
  public static Factory<DiscoverManager> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Boolean> booleanProvider,
      Provider<ServerTimeProvider> serverTimeProviderField,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2HttpRemoteService> httpRemoteServiceProvider,
      Provider<Words2ZLMCHttpRemoteService> zlmcHttpRemoteServiceProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider) {
    return new DiscoverManager_Factory(
        contextProvider,
        eventBusProvider,
        eosManagerProvider,
        userCenterProvider,
        booleanProvider,
        serverTimeProviderField,
        blockUsersManagerProvider,
        trackHelperProvider,
        httpRemoteServiceProvider,
        zlmcHttpRemoteServiceProvider,
        gameCenterProvider,
        featuredUserManagerProvider);
  }
}
