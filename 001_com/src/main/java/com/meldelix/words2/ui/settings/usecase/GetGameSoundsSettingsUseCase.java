/*
 * Reads the sounds-enabled flag from user preferences and delivers it through an observable that
 * emits a single Boolean.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetGameSoundsSettingsUseCase extends UseCase<Boolean, Void> {
    private Words2UserPreferences userPreferences;

    @Inject
    public GetGameSoundsSettingsUseCase(final Words2UserPreferences userPreferences,
                                        final MemoryLeakMonitor memoryLeakMonitor,
                                        @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
                                        @Named("scheduler_observer") final Scheduler observerScheduler) {
        // Only the preferences are kept here; the leak monitor and both schedulers are handed to
        // the UseCase base class.
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.userPreferences = userPreferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void arg) {
        // The read sits inside defer, so it happens once per subscription and returns the
        // preference value at that moment; arg is never used.
        return Observable.defer(() -> Observable.just(Boolean.valueOf(userPreferences.isSoundsEnabled())));
    }
}
