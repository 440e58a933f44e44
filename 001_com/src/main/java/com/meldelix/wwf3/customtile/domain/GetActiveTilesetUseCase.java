/*
 * Reports which tileset should be shown as equipped. The repository's active-tileset observable
 * serves as the trigger. For each id it emits, the use case emits the value that CustomTileManager
 * currently gives for display instead, so the result can differ from what the repository holds.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetActiveTilesetUseCase extends UseCase<String, Void> {
    private final CustomTileManager tileManager;
    private final CustomTileRepository repository;

    @Inject
    public GetActiveTilesetUseCase(MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler,
            CustomTileManager customTileManager,
            CustomTileRepository customTileRepository) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.tileManager = customTileManager;
        this.repository = customTileRepository;
    }

    /**
     * The tilesetId argument is not read; the returned value comes from tileManager at the moment
     * the repository emits.
     */
    private Observable<String> toEquippedTilesetId(String tilesetId) {
        String actualTilesetId = tileManager.getEquippedTilesetIdToDisplay();
        return Observable.just(actualTilesetId);
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void unused) {
        return repository.getActiveTileset()
                .flatMap(this::toEquippedTilesetId);
    }
}
