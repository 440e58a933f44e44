/*
 * Dagger factory for GetActiveTilesetUseCase. It keeps five providers: the leak monitor, the
 * subscriber and observer schedulers, the custom tile manager and the tile repository. Each get
 * call resolves every one of them and constructs a new use case.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetActiveTilesetUseCase_Factory implements Factory<GetActiveTilesetUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitor;

  private final Provider<Scheduler> subscriberScheduler;

  private final Provider<Scheduler> observerScheduler;

  /**
   * Supplies the manager whose equipped-tileset value the use case emits in place of the
   * repository's id.
   */
  private final Provider<CustomTileManager> tileManager;

  private final Provider<CustomTileRepository> repository;

  public GetActiveTilesetUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitor,
      Provider<Scheduler> subscriberScheduler, Provider<Scheduler> observerScheduler,
      Provider<CustomTileManager> tileManager, Provider<CustomTileRepository> repository) {
    this.memoryLeakMonitor = memoryLeakMonitor;
    this.subscriberScheduler = subscriberScheduler;
    this.observerScheduler = observerScheduler;
    this.tileManager = tileManager;
    this.repository = repository;
  }

  @Override
  public GetActiveTilesetUseCase get() {
    // Each call builds a separate use case. Whether the manager and repository it receives are
    // shared depends on how those providers are bound, not on this class.
    return new GetActiveTilesetUseCase(memoryLeakMonitor.get(), subscriberScheduler.get(), observerScheduler.get(), tileManager.get(), repository.get());
  }

  public static Factory<GetActiveTilesetUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitor, Provider<Scheduler> subscriberScheduler,
      Provider<Scheduler> observerScheduler, Provider<CustomTileManager> tileManager,
      Provider<CustomTileRepository> repository) {
    return new GetActiveTilesetUseCase_Factory(memoryLeakMonitor, subscriberScheduler, observerScheduler, tileManager, repository);
  }
}
