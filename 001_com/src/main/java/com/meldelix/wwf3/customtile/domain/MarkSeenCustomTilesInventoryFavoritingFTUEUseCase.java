/*
 * Marks the inventory favoriting first-time experience as seen by turning off its repository flag,
 * then emits true once.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class MarkSeenCustomTilesInventoryFavoritingFTUEUseCase extends UseCase<Boolean, Void> {

    private CustomTileRepository customTileRepository;

    @Inject
    public MarkSeenCustomTilesInventoryFavoritingFTUEUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                   @Named("scheduler_observer") Scheduler observerScheduler,
                                                   CustomTileRepository customTileRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.customTileRepository = customTileRepository;
    }
    /**
     * The input is ignored. defer holds back the flag write until subscription, so the write runs
     * once per subscriber rather than when the observable is built.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Void v) {
        return Observable.defer(this::markInventoryFavoritingFtueSeen);
    }

    /**
     * Clears the flag before the emitted value is created. A repository exception becomes an
     * onError for the subscriber.
     */
    private Observable markInventoryFavoritingFtueSeen() {
        customTileRepository.setShouldShowInventoryFavoritingFTUE(false);
        return Observable.just(Boolean.TRUE);
    }
}
