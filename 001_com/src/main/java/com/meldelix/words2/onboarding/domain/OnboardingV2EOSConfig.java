/*
 * Holds the onboarding flag read from the wwf3_onboarding_v2 optimization and reports whether
 * scripted play is allowed. initialize() reads the remote value, setForceScriptedPlay() adds a
 * local override, and clearData() drops only the remote value. The instance is a singleton, so
 * every holder sees the same flags.
 */
package com.meldelix.words2.onboarding.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OnboardingV2EOSConfig extends EOSConfig {
    private boolean scriptedPlayOptimized;
    private boolean forceScriptedPlay;
    private final EOSManager eosManager;

    @Inject
    public OnboardingV2EOSConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
    }

    @Override
    public void initialize() {
        super.initialize();

        // Reads allow_scripted_play with false passed as the default; before this runs, and after
        // clearData(), the field is false.
        scriptedPlayOptimized = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_onboarding_v2"), "allow_scripted_play", false);
    }

    public boolean allowScriptedPlay() {
        // The local override allows scripted play even when the optimization says no, and
        // clearData() does not reset it, so a forced value survives a data clear.
        return scriptedPlayOptimized || forceScriptedPlay;
    }

    public boolean hasOptimization() {
        return eosManager.getOptimization("wwf3_onboarding_v2") != null;
    }

    public void setForceScriptedPlay(boolean forceScriptedPlay) {
        this.forceScriptedPlay = forceScriptedPlay;
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        return hasOptimization();
    }

    @Override
    public void clearData() {
        super.clearData();
        scriptedPlayOptimized = false;
    }
}
