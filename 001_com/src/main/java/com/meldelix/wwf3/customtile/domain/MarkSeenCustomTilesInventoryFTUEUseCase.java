/*
 * Records that the custom tiles inventory first-time experience has been seen by clearing the
 * repository's show flag, then emits true once to confirm it.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class MarkSeenCustomTilesInventoryFTUEUseCase extends UseCase<Boolean, Void> {

    private CustomTileRepository customTileRepository;

    @Inject
    public MarkSeenCustomTilesInventoryFTUEUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                    @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                    @Named("scheduler_observer") Scheduler observerScheduler,
                                                    CustomTileRepository customTileRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.customTileRepository = customTileRepository;
    }
    /**
     * defer delays the repository write until subscription, so building the observable changes
     * nothing, and each subscription writes the flag again.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Void ignored) {
        return Observable.defer(this::markInventoryFtueSeen);
    }

    /**
     * The write happens before the emitted value is created. An exception from the repository is
     * caught by defer and reaches subscribers as an error.
     */
    private Observable markInventoryFtueSeen() {
        customTileRepository.setShouldShowInventoryFTUE(false);
        return Observable.just(Boolean.TRUE);
    }
}
