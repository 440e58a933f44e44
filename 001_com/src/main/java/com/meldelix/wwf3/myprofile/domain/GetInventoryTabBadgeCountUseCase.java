/*
 * Supplies the inventory tab's badge count by handing back the Observable from the custom tile
 * repository; the Void argument is ignored. The memory leak monitor and the subscriber and
 * observer schedulers go to the UseCase base.
 */
package com.meldelix.wwf3.myprofile.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetInventoryTabBadgeCountUseCase extends UseCase<Integer, Void> {
  private final CustomTileRepository customTileRepository;

  @Inject
  public GetInventoryTabBadgeCountUseCase(MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler scheduler_subscriber,
      @Named("scheduler_observer") Scheduler scheduler_observer,
      CustomTileRepository customTileRepository) {
    // The two schedulers go to super in subscriber-then-observer order, matching the named
    // parameters.
    super(memoryLeakMonitor, scheduler_subscriber, scheduler_observer);
    this.customTileRepository = customTileRepository;
  }

  @Override
  public Observable<Integer> buildUseCaseObservable(Void v) {
    // Each call returns a new request to the repository, so when and how often the count is read
    // depends on the repository.
    return customTileRepository.getBadgeCount();
  }
}
