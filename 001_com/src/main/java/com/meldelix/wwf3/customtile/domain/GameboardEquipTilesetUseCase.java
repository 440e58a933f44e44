/*
 * Activates a tileset by id through CustomTileRepository. It works like EquipTilesetUseCase,
 * except that it calls the two-argument setActive overload with true as the second argument.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GameboardEquipTilesetUseCase extends UseCase<Boolean, String> {
    private final CustomTileRepository repository;

    @Inject
    public GameboardEquipTilesetUseCase(MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler,
            CustomTileRepository customTileRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.repository = customTileRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(String tilesetId) {
        // The repository's Boolean observable is returned unchanged, and nothing here checks that
        // the id is non-null or known.
        return repository.setActive(tilesetId, true);
    }
}
