/*
 * Supplies ClaimClaimableItemUseCase instances as a dagger Factory. It holds one provider per
 * constructor argument and builds a new use case on every get call, and the static create method
 * only wraps the four providers without building anything.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ClaimClaimableItemUseCase_Factory implements Factory<ClaimClaimableItemUseCase> {
   private final Provider<MemoryLeakMonitor> monitorProvider;
   private final Provider<Scheduler> subscriberSchedulerProvider;
   private final Provider<Scheduler> observerSchedulerProvider;
   private final Provider<EconomyManager> economyManagerProvider;

   /**
    * The two scheduler providers share one type, so their order matters: the first is passed on as
    * the subscriber scheduler and the second as the observer scheduler.
    */
   public ClaimClaimableItemUseCase_Factory(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<EconomyManager> economyManagerProvider) {
      this.monitorProvider = monitorProvider;
      this.subscriberSchedulerProvider = subscriberSchedulerProvider;
      this.observerSchedulerProvider = observerSchedulerProvider;
      this.economyManagerProvider = economyManagerProvider;
   }

   @Override
   public final ClaimClaimableItemUseCase get() {
      // Each call asks every provider again, so the use case receives whatever instances those
      // providers return at that moment.
      return new ClaimClaimableItemUseCase(this.monitorProvider.get(), this.subscriberSchedulerProvider.get(), this.observerSchedulerProvider.get(), this.economyManagerProvider.get());
   }

   public static Factory<ClaimClaimableItemUseCase> create(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<EconomyManager> economyManagerProvider) {
      return new ClaimClaimableItemUseCase_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, economyManagerProvider);
   }
}
