package com.meldelix.wwf3.memories.ui;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits a single Boolean telling whether the user opted into memories; the input is Void and
 * ignored.
 */
public class GetMemoriesSettingsUseCase extends UseCase<Boolean, Void> {
    private RNSettingsManager settingsManager;

    /**
     * Constructor for this UseCase instance.
     *
     * @param monitor       Mem leak reference monitor
     * @param subOnThread   Scheduler thread for subscriber
     * @param obvOnThread   Scheduler thread for observer
     */
    @Inject
    public GetMemoriesSettingsUseCase(RNSettingsManager settingsManager,
                             MemoryLeakMonitor monitor,
                             @Named("scheduler_subscriber") Scheduler subOnThread,
                             @Named("scheduler_observer") Scheduler obvOnThread) {
        super(monitor, subOnThread, obvOnThread);
        this.settingsManager = settingsManager;
    }

    /**
     * Local method to build observable for use case
     * @return an observable emitting whether the user opted into memories
     */
    private Observable buildSettingsObservable() {
        // The setting is read at the moment this runs, not when the use case is built.
        return Observable.just(this.settingsManager.optedIntoMemories());
    }

    /**
     * Builds the observable for the current use case.
     *
     * @param input unused
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Void input) {
        GetMemoriesSettingsUseCase useCase = this;
        // Deferring makes each subscription read the setting afresh, so a change made after the
        // use case was created is seen by later subscribers.
        return Observable.defer(() -> {
            return useCase.buildSettingsObservable();
        });
    }
}
