/*
 * Holds feature switches for the React Native screens on top of EOSConfig: four fixed switches,
 * plus onboarding and inline notification flags that are read from remote optimizations through
 * EOSManager. The constructor passes the event bus to the base class, stores the manager and then
 * calls initialize, which reads both remote flags. clearData resets onboarding and the cleared
 * flag after the base class clears its own data.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wwf3.eos.domain.EOSManager;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReactNativeEOSConfig extends EOSConfig {
    // On by default
    public boolean isGameboardEnabled() {
        return true;
    }

    // On by default
    public boolean isRewardFlowEnabled() {
        return true;
    }

    // On by default
    public boolean isSoloChallengeEnabled() {
        return true;
    }

    // Off by default
    public boolean isGrantingFlowEnabled () {
        return false;
    }

    // Onboarding requires an EOS configuration to enable. Initialize false by default
    public boolean onboardingEnabled;
    public boolean isOnboardingEnabled() { return onboardingEnabled; }

    public boolean inlineNotifsEnabled;
    public boolean isInlineNotifsEnabled() { return inlineNotifsEnabled; }

    public AtomicBoolean clearedFlag = new AtomicBoolean(false);

    public final EOSManager eosManager;
    @Inject
    public ReactNativeEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
        // Must come after eosManager is set, because initialize reads it.
        initialize();
    }

    @Override
    public void clearData() {
        super.clearData();

        onboardingEnabled = false;
        clearedFlag.set(false);
    }

    @Override
    public void initialize() {
        super.initialize();

        // Each remote flag falls back to false when the optimization gives no value for its
        // variable, so both stay off unless the remote config turns them on.
        onboardingEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_onboarding"),
                "dialog_enabled",
                false);

        inlineNotifsEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_rn_inline_notifs"),
                "enabled",
                false);
    }
}
