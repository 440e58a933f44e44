/*
 * Supplies W2BadgeManager instances through Dagger: the constructor stores one Provider for each
 * of the manager's constructor arguments, and get() pulls a value from each provider and passes
 * them on in the manager's constructor order. The static create method builds the same factory
 * from the same seven providers, so either route gives identical behaviour.
 */
package com.meldelix.words2.badge;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeManager_Factory implements Factory<W2BadgeManager> {
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Boolean> isTabletProvider;

  public W2BadgeManager_Factory(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Boolean> isTabletProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, when get() calls it.
    assert badgeRepositoryProvider != null;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert weeklyChallengeManagerProvider != null;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public final W2BadgeManager get() {
    // Each call resolves every provider again and constructs a new manager, whose constructor also
    // hands itself to WeeklyChallengeUtils; this factory keeps no instance of its own. The
    // argument order must match the W2BadgeManager constructor. isTablet is unboxed with
    // booleanValue(), so a provider that yields null throws NullPointerException here.
    return new W2BadgeManager(
        badgeRepositoryProvider.get(),
        eosManagerProvider.get(),
        eventBusProvider.get(),
        weeklyChallengeManagerProvider.get(),
        userCenterProvider.get(),
        applicationProvider.get(),
        isTabletProvider.get().booleanValue());
  }

  /**
   * Equivalent to calling the constructor with the same seven providers.
   */
  public static Factory<W2BadgeManager> create(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Boolean> isTabletProvider) {
    return new W2BadgeManager_Factory(
        badgeRepositoryProvider,
        eosManagerProvider,
        eventBusProvider,
        weeklyChallengeManagerProvider,
        userCenterProvider,
        applicationProvider,
        isTabletProvider);
  }
}
