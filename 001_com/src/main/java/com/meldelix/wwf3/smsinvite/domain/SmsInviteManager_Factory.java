/*
 * Implements dagger's Factory for SmsInviteManager by holding one Provider per constructor
 * argument and pulling a fresh value from each whenever an instance is built. get and
 * provideInstance build from stored or given providers, create wraps providers in a new factory,
 * and newSmsInviteManager takes ready values. Nothing is cached here, so each get call constructs
 * a new manager that registers another event-bus listener. Any single-instance guarantee has to
 * come from outside this class.
 */
package com.meldelix.wwf3.smsinvite.domain;

import android.content.Context;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsInviteManager_Factory implements Factory<SmsInviteManager> {
  public final Provider<EventBus> eventBusProvider;

  public final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Supplies the value bound as is_tablet; the Boolean is unboxed into the constructor's boolean,
   * so a null value would throw NullPointerException.
   */
  public final Provider<Boolean> isTabletProvider;

  /**
   * Supplies the application context. The argument order in provideInstance and
   * newSmsInviteManager must match the SmsInviteManager constructor.
   */
  public final Provider<Context> contextProvider;

  public final Provider<Words2ZTrackHelper> trackHelperProvider;

  public SmsInviteManager_Factory(Provider<EventBus> eventBusProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<Boolean> isTabletProvider,
      Provider<Context> contextProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.eventBusProvider = eventBusProvider;
    this.userCenterProvider = userCenterProvider;
    this.isTabletProvider = isTabletProvider;
    this.contextProvider = contextProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public SmsInviteManager get() {
    return provideInstance(eventBusProvider, userCenterProvider, isTabletProvider, contextProvider, trackHelperProvider);
  }

  public static SmsInviteManager_Factory create(Provider<EventBus> eventBusProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<Boolean> isTabletProvider,
      Provider<Context> contextProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new SmsInviteManager_Factory(eventBusProvider, userCenterProvider, isTabletProvider, contextProvider, trackHelperProvider);
  }

  public static SmsInviteManager newSmsInviteManager(EventBus eventBus, Words2UserCenter userCenter,
      boolean isTablet, Context appContext, Words2ZTrackHelper trackHelper) {
    return new SmsInviteManager(eventBus, userCenter, isTablet, appContext, trackHelper);
  }

  public static SmsInviteManager provideInstance(Provider<EventBus> eventBusProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<Boolean> isTabletProvider,
      Provider<Context> contextProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new SmsInviteManager(eventBusProvider.get(), userCenterProvider.get(), isTabletProvider.get(), contextProvider.get(), trackHelperProvider.get());
  }
}
