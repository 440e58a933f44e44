/*
 * Holds the inline event settings read from the "wwf3_events_inline" optimization: a master
 * switch, a progress cooldown and a priority list of strings. initialize runs from the constructor
 * and reads the cooldown and list only when master_on is true. With the switch off they keep their
 * defaults of 0 and null. clearData puts all three back to those defaults.
 */
package com.meldelix.words2.eventchallenge.domain;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventInlineEOSConfig extends EOSConfig {
    private EOSManager eosManager;

    private boolean              masterOn = false;
    private int                  progressInlineCooldown = 0;
    private List<String>         priorityList;

    @Inject
    public EventInlineEOSConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        Optimization optimization = this.eosManager.getOptimization("wwf3_events_inline");

        // master_on falls back to false, so the other variables are read only when the switch is
        // explicitly on.
        this.masterOn = EOSManager.getOptimizationVariable(optimization, "master_on", false);

        if (this.masterOn) {
            this.progressInlineCooldown = EOSManager.getOptimizationVariable(optimization, "progress_inline_cooldown", 0);

            try {

                String           priorityList            = EOSManager.getOptimizationVariable(optimization, "priority_list", "");
                Type             listType                = new TypeToken<List<String>>() {}.getType();
                Gson             gson                    = new Gson();

                // The variable holds a JSON array text such as ["a","b"], which Gson turns into a
                // two-element List<String>; a malformed value throws JsonSyntaxException and
                // leaves the field as it was.
                this.priorityList = gson.fromJson(priorityList, listType);
            } catch (JsonSyntaxException e) {
                // Malformed priority list; leave it unset
            }
        }
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Deregistering depends only on the optimization being present, not on master_on.
        return this.eosManager.getOptimization("wwf3_events_inline") != null;
    }

    public boolean isMasterOn() {
        return (masterOn);
    }

    public int getProgressInlineCooldown() {
        return progressInlineCooldown;
    }

    public List<String> getInlinePriorityList() { return priorityList; }

    @Override
    public void clearData() {
        super.clearData();
        masterOn = false;
        progressInlineCooldown = 0;
        priorityList = null;
    }
}
