/*
 * Use case that forwards the requested display toggle value to the repository and returns the
 * repository's observable unchanged.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetCustomTilesGlobalToggleUseCase extends UseCase<Boolean, Boolean> {

    private final CustomTileRepository customTileRepository;

    @Inject
    public SetCustomTilesGlobalToggleUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                             @Named("scheduler_observer") Scheduler observerScheduler,
                                             CustomTileRepository customTileRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.customTileRepository = customTileRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean displayToggle) {
        // There is no defer here, so the repository method is called as soon as the observable is
        // built. What happens on subscription is up to the observable the repository returns.
        return customTileRepository.setDisplayToggle(displayToggle);
    }
}
