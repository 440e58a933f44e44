/*
 * Reads weekly challenge settings from the "wwf2_weekly_challenge" optimization held by EOSManager
 * into six cached fields and serves them through plain getters. The constructor runs initialize
 * once. The getters return those cached values rather than live lookups, so new optimization data
 * shows only after initialize runs again. When an EOS_ASSIGN_SUCCEEDED event is dispatched, the
 * weekly challenge manager from W2ComponentProvider is reinitialized. The clearData method resets
 * each field to the fallback value that initialize passes for it.
 */
package com.meldelix.words2.weeklychallenge.domain;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WeeklyChallengeEOSConfig extends EOSConfig implements WeeklyChallengeConstants {
    private EOSManager eosManager;

    private boolean weeklyChallengeEnabled;
    private boolean settingsOptOutEnabled;
    private boolean inlineNotificationEnabled;
    private float inlinePercentile;
    private boolean facepileEnabled;
    private int facepilePortraitMax;

    @Inject
    WeeklyChallengeEOSConfig(EOSManager eosManager,
                             EventBus eventBus) {
        super(eventBus);

        // This must be assigned before initialize runs, because initialize reads eosManager.
        this.eosManager = eosManager;

        this.initialize();
    }

    @Override
    public void initialize(){
        super.initialize();
        // Every variable lookup below uses this one optimization, with the third argument as the
        // fallback value.
        Optimization optimization = this.eosManager.getOptimization("wwf2_weekly_challenge");

        weeklyChallengeEnabled = EOSManager.getOptimizationVariable(
                optimization, "wc_enabled", false);

        settingsOptOutEnabled = EOSManager.getOptimizationVariable(
                optimization, "wc_opt_out_settings_visible", false);

        inlineNotificationEnabled = EOSManager.getOptimizationVariable(
                optimization, "wc_progress_inline_enabled", false);

        // Fallback is 0.25f, and clearData restores that same value.
        inlinePercentile = EOSManager.getOptimizationVariable(
                optimization, "wc_progress_inline_percentile", 0.25f);

        facepileEnabled = EOSManager.getOptimizationVariable(
                optimization, "wc_gameslist_cell_facepile_visible", false);

        facepilePortraitMax = EOSManager.getOptimizationVariable(
                optimization, "wc_facepile_portrait_max_count", 4);
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Returns false until EOSManager holds the "wwf2_weekly_challenge" optimization, and true
        // once it does.
        return this.eosManager.getOptimization("wwf2_weekly_challenge") != null;
    }

    public boolean isWeeklyChallengeEnabled(){
        return weeklyChallengeEnabled;
    }

    public boolean isSettingsOptOutEnabled(){
        return settingsOptOutEnabled;
    }

    public boolean isInlineNotificationEnabled(){
        return inlineNotificationEnabled;
    }

    public float getInlinePercentile(){
        return inlinePercentile;
    }

    public boolean isFacepileEnabled(){
        return facepileEnabled;
    }

    public int getFacepilePortraitMax(){
        return facepilePortraitMax;
    }

    @Override
    public void onEventDispatched(Event event) {
        // The base class handles the event first, and only the assign-success case adds work here.
        super.onEventDispatched(event);
        switch (event.getEventType()){
            case EOS_ASSIGN_SUCCEEDED:
                // The manager is fetched through the global component provider rather than
                // injected.
                W2ComponentProvider.get().provideWeeklyChallengeManager().initialize();
                break;
            default:
                // no-op
        }
    }

    @Override
    public void clearData() {
        // These values match the initialize fallbacks, so a cleared config reads as if every
        // variable had fallen back.
        super.clearData();
        this.weeklyChallengeEnabled = false;
        this.settingsOptOutEnabled = false;
        this.inlineNotificationEnabled = false;
        this.inlinePercentile = 0.25f;
        this.facepileEnabled = false;
        this.facepilePortraitMax = 4;
    }
}
