/*
 * Asks CustomTileRepository to acknowledge every completed tileset and exposes the Boolean result
 * as an RxJava Observable. Dagger injects the leak monitor, the two named schedulers and the
 * repository, and the first three go to the UseCase base class.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class AcknowledgeAllCompletedTilesetsUseCase extends UseCase<Boolean, Void> {

  private final CustomTileRepository customTileRepository;

  @Inject
  public AcknowledgeAllCompletedTilesetsUseCase(final MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") final Scheduler schedulerSubscriber,
      @Named("scheduler_observer") final Scheduler schedulerObserver,
      final CustomTileRepository customTileRepository) {
    super(memoryLeakMonitor, schedulerSubscriber, schedulerObserver);
    this.customTileRepository = customTileRepository;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(final Void request) {
    return this.customTileRepository.acknowledgeAllCompletedTilesets();
  }
}
