/*
 * Holds referral settings read from three named EOS optimizations and keeps defaults until they
 * are assigned. refreshOptimizations copies the sender and recipient variables into fields. Once
 * all three optimizations exist, it flips initialized a single time and dispatches
 * REFERRALS_CONFIG_INITIALIZED. It runs both in the constructor and in initialize(), so
 * construction alone can fire that event. The title and description getters use the optimization
 * text only for an English UI and fall back to bundled strings otherwise.
 */
package com.meldelix.wwf3.referrals.domain;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReferralsEOSConfig extends EOSConfig {

    public EOSManager eosManager;
    public Words2Application application;

    public String branchInviteTitle;
    public String branchInviteDescription;
    /**
     * The same bus handed to the superclass, kept here for dispatching the initialized event.
     */
    public EventBus eventBus2;

    // set once all referral optimizations are available
    public AtomicBoolean initialized = new AtomicBoolean(false);
    
    /**
     * Default of 5 until the sender optimization supplies "moves_threshold_redemption"; the
     * current value is passed as the fallback, so each refresh starts from the last value read.
     */
    public int senderMovesThreshold = 5;

    public int recipientMovesThreshold = 5;
    
    /**
     * False until the sender optimization is read.
     */
    public boolean useCustomBranchContent;

    /** Recipient flow: create the game against the sender without waiting for the play button. */
    public boolean autoCreateGame;

    @Inject
    public ReferralsEOSConfig(EOSManager eosManager, EventBus eventBus, Words2Application application) {
        // The superclass gets the bus before refreshOptimizations runs, so the base class is set
        // up before any dispatch.
        super(eventBus);
        this.eosManager = eosManager;
        this.application = application;
        this.eventBus2 = eventBus;
        
        refreshOptimizations();
    }
    
    
    /**
     * Requires all three optimizations; "wwf3_rn_referral" is only checked for presence and none
     * of its variables are read.
     */
    public final boolean hasAllOptimizations(){
        return eosManager.getOptimization("wwf3_referral_sender_v3") != null && 
               eosManager.getOptimization("wwf3_referral_recipient_v3") != null &&
               eosManager.getOptimization("wwf3_rn_referral") != null;
    }

    public void refreshOptimizations() {
        Optimization senderOptimization = eosManager.getOptimization("wwf3_referral_sender_v3");
        if (senderOptimization != null) {
            senderMovesThreshold = senderOptimization.getVariable("moves_threshold_redemption", senderMovesThreshold);
            // Unlike the threshold, these three pass constant fallbacks (false and "") rather than
            // the field's current value.
            useCustomBranchContent = senderOptimization.getVariable("use_custom_branch_content", false);
            branchInviteTitle = senderOptimization.getVariable("branch_invite_title", "");
            branchInviteDescription = senderOptimization.getVariable("branch_invite_description", "");
        }
        
        Optimization recipientOptimization = eosManager.getOptimization("wwf3_referral_recipient_v3");
        if (recipientOptimization != null) {
            recipientMovesThreshold = recipientOptimization.getVariable("moves_threshold_redemption", recipientMovesThreshold);
            // Passes the field's current value as the fallback, so it stays false until the
            // recipient optimization sets it.
            autoCreateGame = recipientOptimization.getVariable("auto_create_game", autoCreateGame);
        }

        // hasAllOptimizations is tested first so the flag only changes once the config is
        // complete. compareAndSet makes the event fire once per false-to-true change;
        // W2ReferralsManager.logout resets the flag so a later refresh can fire it again.
        if (hasAllOptimizations() && initialized.compareAndSet(false, true)) {
            eventBus2.dispatchEvent(new Event(Event.Type.REFERRALS_CONFIG_INITIALIZED));
        }
    }
    
    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Tells the base class that the EOS assign listener is no longer needed once all three
        // optimizations exist.
        return hasAllOptimizations();
    }

    /**
     * On while the sender optimization is assigned.
     */
    public boolean isSenderOptimizationEnabled() {
        return eosManager.getOptimization("wwf3_referral_sender_v3") != null;
    }

    /**
     * On while the recipient optimization is assigned.
     */
    public boolean isRecipientOptimizationEnabled() {
        return eosManager.getOptimization("wwf3_referral_recipient_v3") != null;
    }

    public boolean shouldAutoCreateGame() {
        return this.autoCreateGame;
    }

    public boolean senderUseCustomBranchContent() {
        return this.useCustomBranchContent;
    }

    public String getSenderBranchInviteDescription() {
        // For an English UI this returns the optimization text, which is "" when the variable is
        // absent and null if the sender optimization never arrived.
        return LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH ? 
                branchInviteDescription : application.getString(R.string.referrals_branch_description);
    }

    public String getSenderBranchInviteTitle() {
        return LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH ?
                branchInviteTitle : application.getString(R.string.referrals_branch_title);
    }

    @Override
    public void initialize() {
        // The base initialize runs first, then the fields are reloaded from whatever optimizations
        // are assigned now.
        super.initialize();
        refreshOptimizations();
    }

    public boolean isInitialized() {
        return initialized.get();
    }
}
