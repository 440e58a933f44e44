/*
 * Holds flags from the "wwf3_zis_auth" optimization: the constructor loads them through
 * initialize, clearData resets the main flag, and isZisEnabled combines that flag with a debug
 * override that experiment values never touch.
 */
package com.meldelix.wwf3.auth.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ZisAuthEOSConfig extends EOSConfig {

    public final EOSManager eosManager;

    public boolean zisEnabled;
    public boolean debugZisEnabled;
    public boolean newLoginCreativeEnabled;

    @Inject
    public ZisAuthEOSConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
        // This call comes after eosManager is assigned because the overridden initialize reads it.
        initialize();
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        return hasOptimization();
    }

    @Override
    public void clearData() {
        super.clearData();
        // debugZisEnabled is not reset here, so a forced override outlives clearData.
        zisEnabled = false;
    }

    public void debugForceZisEnabled(boolean force) {
        debugZisEnabled = force;
    }

    public boolean hasOptimization() {
        // The optimization is queried on each call rather than cached, so the result follows the
        // manager's current state.
        return eosManager.getOptimization("wwf3_zis_auth") != null;
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization optimization = eosManager.getOptimization("wwf3_zis_auth");
        zisEnabled = EOSManager.getOptimizationVariable(optimization, "enabled", false);
        newLoginCreativeEnabled = EOSManager.getOptimizationVariable(optimization, "newCreativeEnabled", false);
    }

    public boolean isNewLoginCreativeEnabled() {
        return newLoginCreativeEnabled;
    }

    public boolean isZisEnabled() {
        // Either source turns the feature on: with the experiment value false and debug forced
        // true, this still returns true.
        return zisEnabled || debugZisEnabled;
    }
}
