/*
 * Use case that takes no input, writes true to the repository's inventory favoriting FTUE flag and
 * then emits a single true. Because the parameter type is Void, callers can only pass null.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class MarkShowCustomTilesInventoryFavoritingFTUEUseCase extends UseCase<Boolean, Void> {
    private CustomTileRepository customTileRepository;

    @Inject
    public MarkShowCustomTilesInventoryFavoritingFTUEUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                             @Named("scheduler_observer") Scheduler observerScheduler,
                                                             CustomTileRepository customTileRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.customTileRepository = customTileRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void ignore) {
        // defer postpones the repository write until subscription, so building the observable has
        // no side effect. Each new subscription writes the flag again.
        return Observable.defer(this::markFavoritingFtueShown);
    }

    private Observable markFavoritingFtueShown() {
        // The write runs before the emission. If it throws, defer delivers the exception as an
        // error notification instead of emitting true.
        customTileRepository.setShouldShowInventoryFavoritingFTUE(true);
        return Observable.just(Boolean.TRUE);
    }
}
