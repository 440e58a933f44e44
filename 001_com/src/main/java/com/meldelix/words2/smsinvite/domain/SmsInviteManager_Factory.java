/*
 * Supplies SmsInviteManager to Dagger. The seven providers are held in constructor-argument order,
 * and get resolves every one of them at call time to build a new manager. Each new manager
 * registers its own EventBus handler. create wraps the providers, and newSmsInviteManager builds
 * from values that are already resolved.
 */
package com.meldelix.words2.smsinvite.domain;

import android.content.Context;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsInviteManager_Factory implements Factory<SmsInviteManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SmsInviteEOSConfig> eosConfigProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * The value is boxed, and get unboxes it when passing it to the constructor, where a null value
   * would throw NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<W2ContactsManager> contactsManagerProvider;

  /**
   * The manager keeps this context and uses it for the package and telephony lookups in
   * canSendSmsInvite.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public SmsInviteManager_Factory(Provider<EventBus> eventBusProvider,
      Provider<SmsInviteEOSConfig> eosConfigProvider, Provider<Words2UserCenter> userCenterProvider,
      Provider<Boolean> isTabletProvider, Provider<W2ContactsManager> contactsManagerProvider,
      Provider<Context> contextProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.userCenterProvider = userCenterProvider;
    this.isTabletProvider = isTabletProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.contextProvider = contextProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public SmsInviteManager get() {
    // The constructor it calls reads the approved codes from Words2Config and registers with the
    // EventBus as side effects of construction.
    return new SmsInviteManager(eventBusProvider.get(), eosConfigProvider.get(), userCenterProvider.get(), isTabletProvider.get(), contactsManagerProvider.get(), contextProvider.get(), trackHelperProvider.get());
  }

  public static Factory<SmsInviteManager> create(Provider<EventBus> eventBusProvider,
      Provider<SmsInviteEOSConfig> eosConfigProvider, Provider<Words2UserCenter> userCenterProvider,
      Provider<Boolean> isTabletProvider, Provider<W2ContactsManager> contactsManagerProvider,
      Provider<Context> contextProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new SmsInviteManager_Factory(eventBusProvider, eosConfigProvider, userCenterProvider, isTabletProvider, contactsManagerProvider, contextProvider, trackHelperProvider);
  }

  /**
   * Takes a primitive boolean, so this path does no unboxing.
   */
  public static SmsInviteManager newSmsInviteManager(EventBus eventBus,
      SmsInviteEOSConfig eosConfig, Words2UserCenter userCenter, boolean isTablet,
      W2ContactsManager contactsManager, Context context, Words2ZTrackHelper trackHelper) {
    return new SmsInviteManager(eventBus, eosConfig, userCenter, isTablet, contactsManager, context, trackHelper);
  }
}
