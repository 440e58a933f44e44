/*
 * Holds the prestitial ad settings read from the EOS optimization named wwf2_prestitial.
 * initialize() loads four variables, each with a default, and clearData() resets the fields to
 * those same defaults. The constructor calls initialize() right after the superclass constructor,
 * so the values are present once injection completes. The fields are package-visible and are read
 * directly by the prestitial manager.
 */
package com.meldelix.words2.ads.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Words2AdsPrestitialEOSConfig extends EOSConfig {
    boolean enableForFreeUsers;
    boolean enableForPaidUsers;
    private EOSManager eosManager;
    String installedPackageName;
    int lastSeenThresholdInDays;

    @Inject
    Words2AdsPrestitialEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        Optimization optimization = this.eosManager.getOptimization("wwf2_prestitial");
        this.installedPackageName = EOSManager.getOptimizationVariable(optimization, "installed_package_name", null);
        this.enableForFreeUsers = EOSManager.getOptimizationVariable(optimization, "enable_for_free_users", true);
        this.enableForPaidUsers = EOSManager.getOptimizationVariable(optimization, "enable_for_paid_users", false);
        this.lastSeenThresholdInDays = EOSManager.getOptimizationVariable(optimization, "last_seen_threshold_in_days", 1);
    }

    @Override
    public void clearData() {
        super.clearData();
        this.installedPackageName = null;
        // These reset values must match the defaults passed in initialize(), or a cleared config
        // and a never-loaded one would behave differently.
        this.enableForFreeUsers = true;
        this.enableForPaidUsers = false;
        this.lastSeenThresholdInDays = 1;
    }
}
