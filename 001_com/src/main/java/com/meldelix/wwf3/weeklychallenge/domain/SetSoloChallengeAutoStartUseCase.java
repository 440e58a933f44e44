package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Sets whether the user opted into the solo challenge auto start feature.
 */
public class SetSoloChallengeAutoStartUseCase extends UseCase<Boolean, Boolean> {

    private RNSettingsManager settingsManager;
    private SoloSeriesUIStateManager soloSeriesUIStateManager;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;

    @Inject
    public SetSoloChallengeAutoStartUseCase(RNSettingsManager settingsManager,
                                                SoloSeriesUIStateManager soloSeriesUIStateManager,
                                                MemoryLeakMonitor memoryLeakMonitor,
                                                @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                @Named("scheduler_observer") Scheduler observerScheduler,
                                                W3SoloSeriesTaxonomyHelper taxonomyHelper) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.settingsManager = settingsManager;
        this.soloSeriesUIStateManager = soloSeriesUIStateManager;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean optedIntoAutoStart) {
        // Deferred so the side effects below run once per subscription and not when the observable
        // is built.
        return Observable.defer(() -> {
            return applyAutoStart(optedIntoAutoStart);
        });
    }

    /**
     * Update the current state of the auto start feature based on the provided value
     * @param optedIntoAutoStart whether the user is opted into auto start or not
     * @return the current opt-in state of the user
     */
    private Observable applyAutoStart(Boolean optedIntoAutoStart) {
        // Unboxes the Boolean, so a null argument throws a NullPointerException before any state
        // changes.
        if (optedIntoAutoStart) {
            soloSeriesUIStateManager.updateAutoStartCooldowns();
        } else {
            soloSeriesUIStateManager.disableAutoStart();
        }

        // Tracking and persisting happen after the UI state update, so all three see the same
        // value; the stored setting is written last.
        taxonomyHelper.trackAutoCreateFeatureToggled(optedIntoAutoStart);
        settingsManager.setOptedIntoSoloChallengeAutoStart(optedIntoAutoStart);

        // Emits the value that was requested and applied, not one read back from the settings
        // manager.
        return Observable.just(optedIntoAutoStart);
    }
}
