/*
 * Supplies ClaimClaimableItemsUseCase instances as a dagger Factory. The static create method
 * wraps four providers, and get builds a fresh use case from them each time it is called.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ClaimClaimableItemsUseCase_Factory implements Factory<ClaimClaimableItemsUseCase> {
   private final Provider<MemoryLeakMonitor> monitorProvider;
   private final Provider<Scheduler> subscriberSchedulerProvider;
   private final Provider<Scheduler> observerSchedulerProvider;
   private final Provider<EconomyManager> economyManagerProvider;

   /**
    * The subscriber and observer schedulers are both Provider<Scheduler>, so only argument
    * position keeps them apart; swapping them here or in get would swap which scheduler the use
    * case treats as which.
    */
   public ClaimClaimableItemsUseCase_Factory(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<EconomyManager> economyManagerProvider) {
      this.monitorProvider = monitorProvider;
      this.subscriberSchedulerProvider = subscriberSchedulerProvider;
      this.observerSchedulerProvider = observerSchedulerProvider;
      this.economyManagerProvider = economyManagerProvider;
   }

   @Override
   public final ClaimClaimableItemsUseCase get() {
      // Arguments follow the use case constructor order: monitor, subscriber scheduler, observer
      // scheduler, economy manager.
      return new ClaimClaimableItemsUseCase(this.monitorProvider.get(), this.subscriberSchedulerProvider.get(), this.observerSchedulerProvider.get(), this.economyManagerProvider.get());
   }

   public static Factory<ClaimClaimableItemsUseCase> create(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<EconomyManager> economyManagerProvider) {
      return new ClaimClaimableItemsUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, economyManagerProvider);
   }
}
