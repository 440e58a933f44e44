/*
 * Creates GetAdsActionStringNameUseCase objects for the injection graph from six providers. Each
 * get call reads every provider and builds a new use case from the values current at that moment.
 * The constructor and create take the providers in the order the use case's constructor expects.
 */
package com.meldelix.words2.settings.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;
import com.meldelix.words2.inventory.domain.InventoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAdsActionStringNameUseCase_Factory implements Factory<GetAdsActionStringNameUseCase> {
  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so the compiler cannot catch a
   * swap. Only position makes subscriberSchedulerProvider feed the use case's subscribe-scheduler
   * parameter and observerSchedulerProvider feed its observe-scheduler parameter.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetAdsActionStringNameUseCase_Factory(Provider<Words2Application> words2ApplicationProvider, Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.getNamedPackagesUseCaseProvider = getNamedPackagesUseCaseProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetAdsActionStringNameUseCase get() {
    // Argument order matches the use case constructor: application, packages use case, leak
    // monitor, inventory manager, then the subscriber scheduler and the observer scheduler.
    return new GetAdsActionStringNameUseCase(words2ApplicationProvider.get(), getNamedPackagesUseCaseProvider.get(), memoryLeakMonitorProvider.get(), inventoryManagerProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<GetAdsActionStringNameUseCase> create(Provider<Words2Application> words2ApplicationProvider, Provider<GetNamedPackagesUseCase> getNamedPackagesUseCaseProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    return new GetAdsActionStringNameUseCase_Factory(words2ApplicationProvider, getNamedPackagesUseCaseProvider, memoryLeakMonitorProvider, inventoryManagerProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
