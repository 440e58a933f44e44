/*
 * Holds the contacts feature settings read from the "wwf2_create_game_contacts" optimization: an
 * enable flag, an auto-upload flag, a batch size and a refresh cooldown. initialize loads them,
 * with defaults false, false, 1000 and 7 days when a variable is missing. clearData resets them to
 * those same defaults. When the event bus dispatches EOS_ASSIGN_SUCCEEDED, the contacts manager is
 * told to initialize.
 */
package com.meldelix.words2.contacts.domain;

import android.text.format.DateUtils;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2ContactsEOSConfig extends EOSConfig
{

    private EOSManager eosManager;

    private boolean optimizationEnabled;
    private boolean autoUploadEnabled;
    private int batchSize;
    private long refreshCooldownDays;

    @Inject
    W2ContactsEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
        // eosManager must be assigned before this call, because initialize reads from it.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        Optimization opt = eosManager.getOptimization("wwf2_create_game_contacts");
        optimizationEnabled = EOSManager.getOptimizationVariable(opt, "contacts_enabled", false);
        autoUploadEnabled = EOSManager.getOptimizationVariable(opt, "auto_upload_hashes", false);
        batchSize = EOSManager.getOptimizationVariable(opt, "matching_batch_size", 1000);
        refreshCooldownDays = EOSManager.getOptimizationVariable(opt, "matching_sync_cooldown_days", 7L);
    }

    public boolean isOptimizationEnabled() {
        return optimizationEnabled;
    }

    public boolean isAutoUploadEnabled() {
        return autoUploadEnabled;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public long getRefreshTimeoutMillis() {
        // The multiplication is done in long because refreshCooldownDays is long; the default of 7
        // days gives 7 × 86,400,000 = 604,800,000 ms.
        return refreshCooldownDays * DateUtils.DAY_IN_MILLIS;
    }

    @Override
    public void onEventDispatched(Event event) {
        super.onEventDispatched(event);

        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                // The contacts manager is fetched from the global component provider at dispatch
                // time rather than injected.
                W2ComponentProvider.get().provideW2ContactsManager().initializeOnEOSAssigned();
                break;
            default:
                break;
        }
    }

    @Override
    public void clearData() {
        super.clearData();

        // These values match the fallbacks in initialize, so a cleared config behaves like one
        // whose optimization sets none of the variables.
        optimizationEnabled = false;
        autoUploadEnabled = false;
        batchSize = 1000;
        refreshCooldownDays = 7L;
    }
}
