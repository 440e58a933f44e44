/*
 * Reads achievement settings from the "wwf3_achievements" EOS optimization and combines them with
 * local cold-launch state to decide whether the achievements feature and its UI are active. The
 * constructor records the repository's cold-launched-with-experiment flag, then initialize writes
 * an incremented cold-launch count and caches the display-levels and completion-dialog-cap
 * variables with their defaults. The query methods combine these cached fields with the device
 * language and repository state on every call.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.words2.localization.domain.LocalizationManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AchievementsEOSConfig extends EOSConfig {

    /**
     * Never reassigned here, so it stays true and only the language and React Native checks can
     * switch the feature off.
     */
    private boolean featureFlag = true;

    private EOSManager eosManager;
    private boolean displayLevelsEnabled;
    private int completionDialogCap;
    private final AchievementsRepository achievementsRepository;
    private boolean reactNativeEnabled;
    private boolean coldLaunchedWithExperiment;
    private boolean completionDialogCapEnabled;

    @Inject
    AchievementsEOSConfig(final EOSManager eosManager, final EventBus eventBus, final AchievementsRepository achievementsRepository) {
        super(eventBus);
        this.eosManager = eosManager;
        this.achievementsRepository = achievementsRepository;
        // Read before initialize() writes the new cold-launch count.
        this.coldLaunchedWithExperiment = this.achievementsRepository.hasColdLaunchedWithAchievementsExperiment();
        initialize();
    }


    @Override
    public void initialize() {
        super.initialize();
        final Optimization optimization = eosManager.getOptimization("wwf3_achievements");
        if (featureFlag) {
            // Example: a stored count of 2 is written back as 3; this happens on every initialize
            // because featureFlag is true.
            int numberOfColdLaunches = this.achievementsRepository.getColdLaunchedAmount() + 1;
            this.achievementsRepository.setColdLaunchedWithAchievementsExperiment(numberOfColdLaunches);
        }

        // Only ever assigned false in this class, which keeps the React Native check in
        // isFeatureEnabled passing.
        reactNativeEnabled = false;
        displayLevelsEnabled = EOSManager.getOptimizationVariable(optimization, "display_levels", true);
        completionDialogCapEnabled = EOSManager.getOptimizationVariable(optimization, "completion_dialog_cap_enabled", false);
        completionDialogCap = EOSManager.getOptimizationVariable(optimization, "completion_dialog_cap", 1000);
    }

    @Override
    public void clearData() {
        super.clearData();
        reactNativeEnabled = false;
    }

    public boolean isFeatureEnabled() {
        return featureFlag && LocalizationManager.isDeviceGameLanguageEnglish()&& !isReactNativeEnabled();
    }

    public boolean isReactNativeEnabled() { return reactNativeEnabled; }

    public boolean isUiEnabled() { return isFeatureEnabled() && coldLaunchedWithExperiment && achievementsRepository.hasAchievementDefinitions(); }

    public boolean isDisplayLevelsEnabled() {
        return displayLevelsEnabled;
    }

    /**
     * With the cap variable off, 1000 is returned whatever the server sent; with it on and
     * completion_dialog_cap set to 5, the result is 5.
     */
    public int getCompletionDialogCap() {
        return completionDialogCapEnabled ? completionDialogCap : 1000;
    }
}
