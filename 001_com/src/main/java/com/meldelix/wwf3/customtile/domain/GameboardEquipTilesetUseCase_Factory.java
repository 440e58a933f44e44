/*
 * Dagger factory for GameboardEquipTilesetUseCase. The constructor or the static create method
 * stores its four providers. Every get call pulls one value from each provider and constructs a
 * new use case, so callers never receive a shared instance from this class.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GameboardEquipTilesetUseCase_Factory implements Factory<GameboardEquipTilesetUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitor;

  private final Provider<Scheduler> subscriberScheduler;

  private final Provider<Scheduler> observerScheduler;

  private final Provider<CustomTileRepository> repository;

  public GameboardEquipTilesetUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitor,
      Provider<Scheduler> subscriberScheduler,
      Provider<Scheduler> observerScheduler,
      Provider<CustomTileRepository> repository) {
    this.memoryLeakMonitor = memoryLeakMonitor;
    this.subscriberScheduler = subscriberScheduler;
    this.observerScheduler = observerScheduler;
    this.repository = repository;
  }

  @Override
  public GameboardEquipTilesetUseCase get() {
    // Providers are read in the same order as the use case constructor's parameters. The two
    // schedulers are both Provider<Scheduler>, so only their position tells the subscriber
    // scheduler from the observer scheduler.
    return new GameboardEquipTilesetUseCase(memoryLeakMonitor.get(), subscriberScheduler.get(), observerScheduler.get(), repository.get());
  }

  public static Factory<GameboardEquipTilesetUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitor,
      Provider<Scheduler> subscriberScheduler,
      Provider<Scheduler> observerScheduler,
      Provider<CustomTileRepository> repository) {
    return new GameboardEquipTilesetUseCase_Factory(memoryLeakMonitor, subscriberScheduler, observerScheduler, repository);
  }
}
