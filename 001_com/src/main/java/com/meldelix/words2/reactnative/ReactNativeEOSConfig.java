/*
 * Holds React Native feature flags on top of EOSConfig, reading most of them from eosManager
 * optimizations with false passed as the default. The constructor calls initialize once, and
 * initialize may run again later. Each run re-reads the flags and replaces chatOptinEnabled, but
 * zoomEnabled is created only while the initialized guard is false. clearData resets that guard,
 * so the next initialize builds a fresh zoom observable starting at true.
 */
package com.meldelix.words2.reactnative;
import com.meldelix.wwf3.reactnative.RNObservableBoolean;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReactNativeEOSConfig extends EOSConfig {
    private boolean onboardingEnabled;
    private RNObservable<Boolean> zoomEnabled;
    private RNObservable<Boolean> chatOptinEnabled;
    private boolean rewardFlowEnabled;
    private boolean soloChallengeEnabled;
    private boolean inlineNotifsEnabled;

    private final EOSManager eosManager;

    private AtomicBoolean initialized = new AtomicBoolean(false);

    @Inject
    public ReactNativeEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);

        this.eosManager = eosManager;

        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        // compareAndSet lets exactly one call create the zoom observable until clearData sets the
        // flag back to false; later calls keep the existing observable and any value set on it.
        if (initialized.compareAndSet(false, true)) {
            zoomEnabled = new RNObservableBoolean("zoom.enabled", true);
        }

        // Recreated on every initialize, so a value set on the previous observable is dropped and
        // the flag reads false again.
        chatOptinEnabled = new RNObservableBoolean("conversation.optInEnabled", false);
        rewardFlowEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_rn_rewards_flow"), "enabled", false);

        onboardingEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_onboarding"), "dialog_enabled", false);
        soloChallengeEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_rn_solochallenge"), "enabled", false);
        inlineNotifsEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_rn_inline_notifs"), "enabled", false);
    }

    @Override
    public void clearData() {
        super.clearData();
        onboardingEnabled = false;
        initialized.set(false);
        // Only these values are reset; solo challenge, inline notifications and chat opt-in keep
        // theirs until initialize runs again.
        zoomEnabled.set(false);
        rewardFlowEnabled = false;
    }

    public boolean isRewardFlowEnabled() {
        return rewardFlowEnabled;
    }

    public boolean isOnboardingEnabled() {
        return onboardingEnabled;
    }

    public boolean isChatOptinEnabled() {
        return chatOptinEnabled.get();
    }

    public boolean isSoloChallengeEnabled() {
        return soloChallengeEnabled;
    }

    public boolean isInlineNotifsEnabled() {
        return inlineNotifsEnabled;
    }

    /**
     * Always true; no optimization is consulted.
     */
    public boolean isGameboardEnabled() {
        return true;
    }
}
