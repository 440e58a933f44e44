/*
 * Reads the lapser invite settings from the "wwf2_lapser_create_invite" optimization: whether to
 * show the dialog, how many days make a friend eligible as a lapser, and up to four nudge slots.
 * Slots arrive as names and are stored as W2LapserInviteNudgeType ordinals. The first three fall
 * back to SMS, FBMESSENGER and FBREQUEST, and the fourth falls back to -1. The constructor runs
 * initialize after eosManager is set, and clearData restores the same defaults that initialize
 * passes in.
 */
package com.meldelix.words2.lapserinvite.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2LapserInviteEOSConfig extends EOSConfig {
    private static final int defaultFirstNudgeSlot = W2LapserInviteManager.W2LapserInviteNudgeType.SMS.ordinal();
    private static final int defaultSecondNudgeSlot = W2LapserInviteManager.W2LapserInviteNudgeType.FBMESSENGER.ordinal();
    private static final int defaultThirdNudgeSlot = W2LapserInviteManager.W2LapserInviteNudgeType.FBREQUEST.ordinal();

    boolean showDialog;
    /**
     * Each slot holds a nudge type ordinal, and -1 in fourthNudgeSlot matches no constant.
     */
    int firstNudgeSlot, secondNudgeSlot, thirdNudgeSlot, fourthNudgeSlot;
    int lapserEligibilityDays;

    private EOSManager eosManager;

    @Inject
    W2LapserInviteEOSConfig(EOSManager eosManagerParam, EventBus eventBusParam) {
        super(eventBusParam);
        eosManager = eosManagerParam;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        Optimization optimization = eosManager.getOptimization("wwf2_lapser_create_invite");
        showDialog = EOSManager.getOptimizationVariable(optimization, "show_dialog", false);
        // When the optimization gives no value, a friend's lapser eligibility defaults to 30 days.
        lapserEligibilityDays = EOSManager.getOptimizationVariable(optimization, "lapser_eligibility_days", 30);
        firstNudgeSlot = parseNudgeSlot(EOSManager.getOptimizationVariable(optimization, "first_nudge_slot", null), defaultFirstNudgeSlot);
        secondNudgeSlot = parseNudgeSlot(EOSManager.getOptimizationVariable(optimization, "second_nudge_slot", null), defaultSecondNudgeSlot);
        thirdNudgeSlot = parseNudgeSlot(EOSManager.getOptimizationVariable(optimization, "third_nudge_slot", null), defaultThirdNudgeSlot);
        // Because the fallback is -1, an unset or unknown fourth slot holds a value that no nudge
        // type ordinal equals.
        fourthNudgeSlot = parseNudgeSlot(EOSManager.getOptimizationVariable(optimization, "fourth_nudge_slot", null), -1);
    }

    /**
     * Matching ignores case, so "sms" maps to SMS's ordinal, while null or a name with no matching
     * constant returns defaultNudgeSlot.
     */
    private static int parseNudgeSlot(String unparsedNudgeSlot, int defaultNudgeSlot) {
        int result = defaultNudgeSlot;
        if (unparsedNudgeSlot != null) {
            try {
                result = W2LapserInviteManager.W2LapserInviteNudgeType.valueOf(unparsedNudgeSlot.toUpperCase()).ordinal();
            } catch (IllegalArgumentException iae) {
                // keep the default
            }
        }
        return result;
    }

    @Override
    public void clearData() {
        super.clearData();
        showDialog = false;
        lapserEligibilityDays = 30;
        firstNudgeSlot = defaultFirstNudgeSlot;
        secondNudgeSlot = defaultSecondNudgeSlot;
        thirdNudgeSlot = defaultThirdNudgeSlot;
        fourthNudgeSlot = -1;
        lapserEligibilityDays = 30;
    }
}
