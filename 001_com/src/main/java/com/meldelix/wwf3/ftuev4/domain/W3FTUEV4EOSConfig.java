/*
 * Holds one EOS-driven flag saying whether this first-time experience is on. The flag is read from
 * the "wwf3_fab" optimization's "ftue_enabled" variable, with false passed as the default.
 * initialize() refreshes it and clearData() resets it to false.
 */
package com.meldelix.wwf3.ftuev4.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3FTUEV4EOSConfig extends EOSConfig
{
    private EOSManager eosManager;
    private boolean ftueEnabled;

    @Inject
    W3FTUEV4EOSConfig(EOSManager eosManager, EventBus bus)
    {
        super(bus);
        this.eosManager = eosManager;

        // eosManager is assigned before this call because initialize() reads it.
        initialize();
    }

    @Override
    public void initialize()
    {
        super.initialize();

        ftueEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_fab"), "ftue_enabled", false);
    }

    public boolean isFtueEnabled()
    {
        return ftueEnabled;
    }

    @Override
    public boolean canDeregisterEOSAssignEvent()
    {
        return eosManager.getOptimization("wwf3_fab") != null;
    }

    @Override
    public void clearData()
    {
        super.clearData();

        ftueEnabled = false;
    }
}
