/*
 * Reads the after-turn suggestion settings from the "wwf2_afterturn_lapser_invite" optimization
 * into package-visible fields that W2AfterTurnLapserManager reads directly. The constructor stores
 * the EOSManager before calling initialize, because initialize reads the optimization through it.
 * The third-slot choices arrive as text and are stored as ordinals of the manager's enums, which
 * the manager turns back into constants through values(). clearData resets all five fields to the
 * values initialize falls back to when the feature is off.
 */
package com.meldelix.words2.lapserinvite.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2AfterTurnLapserEOSConfig extends EOSConfig {
    /**
     * These fallback ordinals are used when the optimization leaves a choice unset or names no
     * matching constant.
     */
    private static final int defaultThirdSlotSource = W2AfterTurnLapserManager.ThirdSlotSource.ACTIVE.ordinal();
    private static final int defaultThirdSlotSort = W2AfterTurnLapserManager.ThirdSlotSort.HEAD_TO_HEAD.ordinal();

    boolean featureOn;
    int thirdSlotSource, thirdSlotViewCap, thirdSlotCooldown;
    private int thirdSlotSort;

    private EOSManager eosManager;

    @Inject
    W2AfterTurnLapserEOSConfig(EOSManager eosManagerParam, EventBus eventBusParam) {
        super(eventBusParam);
        eosManager = eosManagerParam;
        // This must run after eosManager is assigned, since initialize reads the optimization
        // through it.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization afterTurnOptimization = eosManager.getOptimization("wwf2_afterturn_lapser_invite");

        featureOn = EOSManager.getOptimizationVariable(afterTurnOptimization, "feature_on", false);
        thirdSlotSource = parseThirdSlotSource(EOSManager.getOptimizationVariable(afterTurnOptimization, "third_slot_source", null), defaultThirdSlotSource);
        thirdSlotSort = parseThirdSlotSort(EOSManager.getOptimizationVariable(afterTurnOptimization, "third_slot_sort", null), defaultThirdSlotSort);

        // The view cap and cooldown fall back to 5 views and 14 days only while the feature is on,
        // and a server value still overrides either.
        int defaultViewCap = 0;
        int defaultCooldown = 0;
        if (featureOn) {
            // if feature is on, use real defaults, otherwise keep them at zero
            defaultViewCap = 5;
            defaultCooldown = 14;
        }
        thirdSlotViewCap = EOSManager.getOptimizationVariable(afterTurnOptimization, "third_slot_viewcap", defaultViewCap);
        thirdSlotCooldown = EOSManager.getOptimizationVariable(afterTurnOptimization, "third_slot_cooldown", defaultCooldown);
    }

    /**
     * Matching ignores case, so "lapser" gives LAPSER's ordinal 1, while null or an unknown name
     * returns the default passed in.
     */
    private static int parseThirdSlotSource(String unparsedThirdSlotSource, int defaultThirdSlotSource) {
        int result = defaultThirdSlotSource;
        if (unparsedThirdSlotSource != null) {
            try {
                result = W2AfterTurnLapserManager.ThirdSlotSource.valueOf(unparsedThirdSlotSource.toUpperCase()).ordinal();
            } catch (IllegalArgumentException iae) {
                // keep the default
            }
        }
        return result;
    }

    /**
     * The rules match parseThirdSlotSource, and HEAD_TO_HEAD is currently the only constant that
     * can match.
     */
    private static int parseThirdSlotSort(String unparsedThirdSlotSort, int defaultThirdSlotSort) {
        int result = defaultThirdSlotSort;
        if (unparsedThirdSlotSort != null) {
            try {
                result = W2AfterTurnLapserManager.ThirdSlotSort.valueOf(unparsedThirdSlotSort.toUpperCase()).ordinal();
            } catch (IllegalArgumentException iae) {
                // keep the default
            }
        }
        return result;
    }

    @Override
    public void clearData() {
        super.clearData();
        featureOn = false;
        thirdSlotSource = defaultThirdSlotSource;
        thirdSlotSort = defaultThirdSlotSort;
        thirdSlotViewCap = 0;
        thirdSlotCooldown = 0;
    }
}
