/*
 * Supplies W2BadgeManager instances from four stored providers and asks each provider for a value
 * every time get is called.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeManager_Factory implements Factory<W2BadgeManager> {
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<W2BadgeEOSConfig> eosConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  public W2BadgeManager_Factory(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<W2BadgeEOSConfig> eosConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public final W2BadgeManager get() {
    return new W2BadgeManager(
        badgeRepositoryProvider.get(),
        eosConfigProvider.get(),
        eventBusProvider.get(),
        userCenterProvider.get());
  }

  /**
   * Only stores the providers, and none of them is called until get runs.
   */
  public static Factory<W2BadgeManager> create(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<W2BadgeEOSConfig> eosConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    return new W2BadgeManager_Factory(
        badgeRepositoryProvider, eosConfigProvider, eventBusProvider, userCenterProvider);
  }
}
