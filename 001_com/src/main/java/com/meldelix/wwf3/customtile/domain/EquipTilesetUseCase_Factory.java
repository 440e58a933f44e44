/*
 * Dagger factory for EquipTilesetUseCase. It holds providers for the leak monitor, the subscriber
 * and observer schedulers and the tile repository, and each get call resolves all four and builds
 * a fresh use case.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class EquipTilesetUseCase_Factory implements Factory<EquipTilesetUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitor;

  /**
   * Both scheduler providers have the type Provider<Scheduler>. Their order here and in the
   * constructor must therefore match the use case's subscriber-then-observer parameter order,
   * because swapping them would still compile.
   */
  private final Provider<Scheduler> subscriberScheduler;

  private final Provider<Scheduler> observerScheduler;

  private final Provider<CustomTileRepository> repository;

  public EquipTilesetUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitor,
      Provider<Scheduler> subscriberScheduler,
      Provider<Scheduler> observerScheduler,
      Provider<CustomTileRepository> repository) {
    this.memoryLeakMonitor = memoryLeakMonitor;
    this.subscriberScheduler = subscriberScheduler;
    this.observerScheduler = observerScheduler;
    this.repository = repository;
  }

  @Override
  public EquipTilesetUseCase get() {
    return new EquipTilesetUseCase(memoryLeakMonitor.get(), subscriberScheduler.get(), observerScheduler.get(), repository.get());
  }

  public static Factory<EquipTilesetUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitor,
      Provider<Scheduler> subscriberScheduler,
      Provider<Scheduler> observerScheduler,
      Provider<CustomTileRepository> repository) {
    return new EquipTilesetUseCase_Factory(memoryLeakMonitor, subscriberScheduler, observerScheduler, repository);
  }
}
