/*
 * Dagger factory for W2ReferralsManager. It stores seven providers and resolves each one once per
 * get() to build a new manager. Building a manager registers it on the event bus for
 * USER_DATA_FETCH_COMPLETED, so each get() adds a listener.
 */
package com.meldelix.wwf3.referrals.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.smsinvite.domain.SmsInviteManager;
import com.meldelix.wwf3.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ReferralsManager_Factory implements Factory<W2ReferralsManager> {
  public final Provider<SmsInviteManager> smsInviteManagerProvider;

  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<ReferralsEOSConfig> eosConfigProvider;

  /**
   * Supplies the String injected under the name "user_agent".
   */
  public final Provider<String> userAgentProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() or provideInstance runs.
   */
  public W2ReferralsManager_Factory(Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ReferralsEOSConfig> eosConfigProvider,
      Provider<String> userAgentProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {  
    this.smsInviteManagerProvider = smsInviteManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.userAgentProvider = userAgentProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public W2ReferralsManager get() {  
    // Delegates to the static builder; no instance is cached here, so every call constructs and
    // registers a new manager.
    return provideInstance(smsInviteManagerProvider, userCenterProvider, applicationProvider, eventBusProvider, eosConfigProvider, userAgentProvider, exceptionLoggerProvider);
  }

  public static W2ReferralsManager provideInstance(Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ReferralsEOSConfig> eosConfigProvider,
      Provider<String> userAgentProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {  
    // The resolved values follow the constructor order: SMS invite manager, user center,
    // application, event bus, referral config, user agent, exception logger. All seven types
    // differ, so a misordered argument would fail to compile.
    return 
        new W2ReferralsManager(smsInviteManagerProvider.get(), userCenterProvider.get(), applicationProvider.get(), eventBusProvider.get(), eosConfigProvider.get(), userAgentProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving them.
   */
  public static W2ReferralsManager_Factory create(Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ReferralsEOSConfig> eosConfigProvider,
      Provider<String> userAgentProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new W2ReferralsManager_Factory(smsInviteManagerProvider, userCenterProvider, applicationProvider, eventBusProvider, eosConfigProvider, userAgentProvider, exceptionLoggerProvider);
  }

  /**
   * Builds from ready instances without providers; the constructor still registers the new manager
   * on the given bus.
   */
  public static W2ReferralsManager newW2ReferralsManager(SmsInviteManager smsInviteManager,
      Words2UserCenter userCenter,
      Words2Application application,
      EventBus eventBus,
      ReferralsEOSConfig eosConfig,
      String userAgent,
      ExceptionLogger exceptionLogger) {  
    return new W2ReferralsManager(smsInviteManager, userCenter, application, eventBus, eosConfig, userAgent, exceptionLogger);
  }
}
