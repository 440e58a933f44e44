/*
 * Dagger factory for GetFavoriteCommonTilesetUseCase, holding providers for the leak monitor, the
 * subscriber scheduler, the observer scheduler and the tile repository. The static create method
 * wraps these providers, and each get call resolves all four and returns a new use case that
 * handles both common and rare requests.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetFavoriteCommonTilesetUseCase_Factory implements Factory<GetFavoriteCommonTilesetUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitor;

  private final Provider<Scheduler> subscriberScheduler;

  private final Provider<Scheduler> observerScheduler;

  private final Provider<CustomTileRepository> repository;

  public GetFavoriteCommonTilesetUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitor,
      Provider<Scheduler> subscriberScheduler,
      Provider<Scheduler> observerScheduler,
      Provider<CustomTileRepository> repository) {
    this.memoryLeakMonitor = memoryLeakMonitor;
    this.subscriberScheduler = subscriberScheduler;
    this.observerScheduler = observerScheduler;
    this.repository = repository;
  }

  @Override
  public GetFavoriteCommonTilesetUseCase get() {
    // The scheduler arguments are matched only by position, since both are Provider<Scheduler>, so
    // the subscriber one must stay first to line up with the use case's @Named parameters.
    return new GetFavoriteCommonTilesetUseCase(memoryLeakMonitor.get(), subscriberScheduler.get(), observerScheduler.get(), repository.get());
  }

  public static Factory<GetFavoriteCommonTilesetUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitor,
      Provider<Scheduler> subscriberScheduler,
      Provider<Scheduler> observerScheduler,
      Provider<CustomTileRepository> repository) {
    return new GetFavoriteCommonTilesetUseCase_Factory(memoryLeakMonitor, subscriberScheduler, observerScheduler, repository);
  }
}
