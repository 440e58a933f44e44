/*
 * Dagger factory that builds a W2ReferralsManager from nine providers, one for each constructor
 * argument. The providers are stored at construction and are only read when get() is called, so
 * each dependency is resolved at that moment. create() is a static shortcut to the constructor for
 * wiring code.
 */
package com.meldelix.words2.ui.referrals;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ReferralsManager_Factory implements Factory<W2ReferralsManager> {
  /**
   * Each field holds a provider, not an instance, and is not read until get().
   */
  private final Provider<InventoryManager> inventoryManager;

  private final Provider<InventoryRepository> inventoryRepository;

  private final Provider<SmsInviteManager> smsInviteManager;

  private final Provider<Words2UserCenter> userCenter;

  private final Provider<Words2HttpRemoteService> remoteService;

  private final Provider<NotificationManager> notificationManager;

  private final Provider<Words2Application> application;

  private final Provider<EventBus> eventBus;

  private final Provider<ExceptionLogger> exceptionLogger;

  /**
   * Each parameter has a distinct type, so a call that passes the providers in the wrong order
   * does not compile.
   */
  public W2ReferralsManager_Factory(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2HttpRemoteService> remoteServiceProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException inside get().
    assert inventoryManagerProvider != null;
    this.inventoryManager = inventoryManagerProvider;
    assert inventoryRepositoryProvider != null;
    this.inventoryRepository = inventoryRepositoryProvider;
    assert smsInviteManagerProvider != null;
    this.smsInviteManager = smsInviteManagerProvider;
    assert userCenterProvider != null;
    this.userCenter = userCenterProvider;
    assert remoteServiceProvider != null;
    this.remoteService = remoteServiceProvider;
    assert notificationManagerProvider != null;
    this.notificationManager = notificationManagerProvider;
    assert applicationProvider != null;
    this.application = applicationProvider;
    assert eventBusProvider != null;
    this.eventBus = eventBusProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLogger = exceptionLoggerProvider;
  }

  @Override
  public W2ReferralsManager get() {
    // Every call asks each provider for a value and constructs a new W2ReferralsManager, with the
    // arguments in the manager's constructor order; whether dependencies are shared across calls
    // depends on how each provider is scoped.
    return new W2ReferralsManager(
        inventoryManager.get(),
        inventoryRepository.get(),
        smsInviteManager.get(),
        userCenter.get(),
        remoteService.get(),
        notificationManager.get(),
        application.get(),
        eventBus.get(),
        exceptionLogger.get());
  }

  /**
   * Passes the arguments through unchanged and in the same order, and returns the result typed as
   * the Factory interface.
   */
  public static Factory<W2ReferralsManager> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2HttpRemoteService> remoteServiceProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W2ReferralsManager_Factory(
        inventoryManagerProvider,
        inventoryRepositoryProvider,
        smsInviteManagerProvider,
        userCenterProvider,
        remoteServiceProvider,
        notificationManagerProvider,
        applicationProvider,
        eventBusProvider,
        exceptionLoggerProvider);
  }
}
