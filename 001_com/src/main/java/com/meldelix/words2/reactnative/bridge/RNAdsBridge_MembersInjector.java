/*
 * Dagger members injector for RNAdsBridge. It holds one provider for each of the bridge's five
 * injected fields and copies a value from each into a bridge on injectMembers.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAdsBridge_MembersInjector implements MembersInjector<RNAdsBridge> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Stores providers only; no dependency is resolved at construction.
   */
  public RNAdsBridge_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider,
      Provider<InventoryManager> inventoryManagerProvider, Provider<AdsManager> adsManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<RNAdsBridge> create(Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider,
      Provider<InventoryManager> inventoryManagerProvider, Provider<AdsManager> adsManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new RNAdsBridge_MembersInjector(eventBusProvider, applicationProvider, inventoryManagerProvider, adsManagerProvider, exceptionLoggerProvider);
  }

  /**
   * Each provider's get runs once per call, in the order below, and its value is written into the
   * bridge's package-private field. A provider that throws stops the sequence and leaves the later
   * fields null. RNAdsBridge's constructor reads mApplication, mInventoryManager and
   * mExceptionLogger right after its inject call, so those must be set by then.
   */
  @Override
  public final void injectMembers(RNAdsBridge instance) {
    injectMEventBus(instance, eventBusProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMInventoryManager(instance, inventoryManagerProvider.get());
    injectMAdsManager(instance, adsManagerProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  public static void injectMEventBus(RNAdsBridge instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMApplication(RNAdsBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMInventoryManager(RNAdsBridge instance,
      InventoryManager mInventoryManager) {
    instance.mInventoryManager = mInventoryManager;
  }

  public static void injectMAdsManager(RNAdsBridge instance, AdsManager mAdsManager) {
    instance.mAdsManager = mAdsManager;
  }

  /**
   * Like the other static setters, this assigns the field directly and can be called alone to set
   * just that field.
   */
  public static void injectMExceptionLogger(RNAdsBridge instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
