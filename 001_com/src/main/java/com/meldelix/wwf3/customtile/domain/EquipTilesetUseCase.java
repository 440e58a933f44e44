/*
 * Marks one tileset as active. The tileset id given as the parameter goes straight to
 * CustomTileRepository.setActive, and the use case emits the Boolean observable that call returns.
 * The memory leak monitor and the two named schedulers are only passed on to the UseCase base
 * class.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class EquipTilesetUseCase extends UseCase<Boolean, String> {
    private final CustomTileRepository repository;

    @Inject
    public EquipTilesetUseCase(MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler,
            CustomTileRepository customTileRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.repository = customTileRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(String tilesetId) {
        return repository.setActive(tilesetId);
    }
}
