/*
 * Wraps the custom tile repository's tileset data stream as a use case with no input, yielding a
 * map of tileset models keyed by string. The UseCase base class takes the two named schedulers,
 * one for subscribing and one for observing.
 */
package com.meldelix.wwf3.store.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetCustomTilesDescriptionNameDataUseCase extends UseCase<Map<String, CustomTilesetDatabaseModel>, Void> {

    private CustomTileRepository customTileRepository;

    @Inject
    public GetCustomTilesDescriptionNameDataUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscriberThread,
                                       @Named("scheduler_observer") Scheduler observerThread,
                                       CustomTileRepository customTileRepository) {
        super(memoryLeakMonitor, subscriberThread, observerThread);
        this.customTileRepository = customTileRepository;
    }


    /**
     * The Void parameter is ignored; the repository's own observable is returned as it is.
     */
    @Override
    public Observable<Map<String, CustomTilesetDatabaseModel>> buildUseCaseObservable(Void unused) {
        return customTileRepository.getTilesetData();
    }
}
