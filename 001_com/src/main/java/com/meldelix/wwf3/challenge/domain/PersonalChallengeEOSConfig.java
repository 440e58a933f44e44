/*
 * Holds the personal goal list settings read from the "wwf3_personal_goal_list" EOS optimization
 * and exposes them to React Native as a map. The constructor sets defaults and then calls
 * initialize(), which reads each variable with a fallback value. clearData() resets only enabled,
 * the section order and the reward data. The enabled flag is mirrored into an RNObservableBoolean,
 * and optimizations() packs the current fields for the JS side, leaving out empty lists and an
 * empty reward string.
 */
package com.meldelix.wwf3.challenge.domain;

import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNObservableBoolean;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

@Singleton
public class PersonalChallengeEOSConfig extends EOSConfig {

    public EOSManager eosManager;
    public ExceptionLogger exceptionLogger;

    public boolean enabled;
    /**
     * Observable copy of enabled under the key "pgl.enabled"; clearData does not reset it, so once
     * true it keeps enabled true on later initialize calls.
     */
    public RNObservableBoolean enabledObservable;
    /**
     * Section keys from "section_index_order" in JSON order; keeps its previous value when the
     * variable is missing, empty or fails to parse.
     */
    public ArrayList<String> sectionIndexOrder;
    public String levelUpRewardData;

    public boolean gbReminderTooltipFeature;
    public boolean gbReminderTooltipDeeplink;
    public boolean gbReminderTooltipPostmove;
    /**
     * Has no constructor default and is not cleared by clearData, so it stays null until a
     * non-empty array parses; optimizations() checks for null.
     */
    public ArrayList<String> gbReminderDeeplinkExclusion;


    @Inject
    public PersonalChallengeEOSConfig(EOSManager eosManager, EventBus eventBus, ExceptionLogger exceptionLogger) {
        super(eventBus);
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;

        // The observable and defaults must exist before initialize(), which reads
        // enabledObservable.get() and may keep the defaults when variables are absent.
        enabledObservable = new RNObservableBoolean("pgl.enabled", false);
        enabled = false;
        sectionIndexOrder = new ArrayList<>();
        levelUpRewardData = "";
        initialize();
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Deregistration is allowed once eosManager returns a non-null optimization for this key.
        return eosManager.getOptimization("wwf3_personal_goal_list") != null;
    }

    @Override
    public void clearData() {
        super.clearData();

        // The observable, the three tooltip flags and the deeplink exclusion list keep their
        // values here.
        enabled = false;
        sectionIndexOrder = new ArrayList<>();
        levelUpRewardData = "";
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization personalGoalsOptimization = eosManager.getOptimization("wwf3_personal_goal_list");

        enabled  = EOSManager.getOptimizationVariable(
                personalGoalsOptimization,
                "enabled",
                false
        );
        // Enabling is sticky: e.g. variable false with the observable already true gives enabled
        // true, so a later false from EOS cannot turn the feature off.
        if (enabled || enabledObservable.get()) {
            enabled = true;
        }
        enabledObservable.set(enabled);

        JSONArray sectionIndexOrderJSONArray;
        String sectionIndexOrderStringArray  = EOSManager.getOptimizationVariable(
                personalGoalsOptimization,
                "section_index_order",
                null
        );
        sectionIndexOrderJSONArray = new JSONArray();
        // A JSONException is logged and the field keeps its previous contents rather than being
        // emptied.
        if (!TextUtils.isEmpty(sectionIndexOrderStringArray)) {
            try {
                sectionIndexOrderJSONArray = new JSONArray(sectionIndexOrderStringArray);
                sectionIndexOrder = parseStringArray(sectionIndexOrderJSONArray);
            } catch (JSONException e) {
                exceptionLogger.caughtException("PersonalChallengeEOSConfig", e);
            }
        }

        JSONArray gbReminderDeeplinkExclusionJSONArray;
        String gbReminderDeeplinkExclusionStringArray = EOSManager.getOptimizationVariable(
                personalGoalsOptimization,
                "gb_reminder_deeplink_exclusion",
                null
        );
        gbReminderDeeplinkExclusionJSONArray = new JSONArray();
        if (!TextUtils.isEmpty(gbReminderDeeplinkExclusionStringArray)) {
            try {
                gbReminderDeeplinkExclusionJSONArray = new JSONArray(gbReminderDeeplinkExclusionStringArray);
                gbReminderDeeplinkExclusion = parseStringArray(gbReminderDeeplinkExclusionJSONArray);
            } catch (JSONException e) {
                exceptionLogger.caughtException("PersonalChallengeEOSConfig", e);
            }
        }

        // The fallback is null, so this field can become null despite the "" default;
        // optimizations() uses TextUtils.isEmpty, which covers both.
        levelUpRewardData = EOSManager.getOptimizationVariable(
                personalGoalsOptimization,
                "levelup_reward",
                null
        );

        gbReminderTooltipFeature = EOSManager.getOptimizationVariable(
                personalGoalsOptimization,
                "gb_reminder_tooltip_feature",
                false
        );

        gbReminderTooltipDeeplink = EOSManager.getOptimizationVariable(
                personalGoalsOptimization,
                "gb_reminder_tooltip_deeplink",
                false
        );

        gbReminderTooltipPostmove = EOSManager.getOptimizationVariable(
                personalGoalsOptimization,
                "gb_reminder_tooltip_postmove",
                false
        );
    }

    /**
     * Converts each element with toString, so non-string values become their string forms, e.g.
     * [1,"a"] gives ["1","a"]; an element that get rejects is logged and skipped.
     */
    public final ArrayList<String> parseStringArray(JSONArray jsonArray) {
        ArrayList<String> returnedArray = new ArrayList<>();
        for (int x = 0; x < jsonArray.length(); x++) {
            try {
                returnedArray.add(jsonArray.get(x).toString());
            } catch (JSONException e) {
                exceptionLogger.caughtException("PersonalChallengeEOSConfig", e);
            }
        }
        return returnedArray;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Builds a new map from the current fields on each call; the four booleans are always present,
     * while the arrays and reward string are added only when non-empty.
     */
    public WritableMap optimizations() {
        WritableMap optimizations = Arguments.createMap();
        optimizations.putBoolean("isEnabled", enabled);
        optimizations.putBoolean("gbReminderTooltipFeature", gbReminderTooltipFeature);
        optimizations.putBoolean("gbReminderTooltipDeeplink", gbReminderTooltipDeeplink);
        optimizations.putBoolean("gbReminderTooltipPostmove", gbReminderTooltipPostmove);

        if (sectionIndexOrder != null && !sectionIndexOrder.isEmpty()) {
            try {
                // Arguments.fromList may throw IllegalArgumentException; it is logged and the key
                // is left out of the map.
                optimizations.putArray("sectionIndexOrder", Arguments.fromList(sectionIndexOrder));
            } catch (IllegalArgumentException e) {
                exceptionLogger.caughtException("PersonalChallengeEOSConfig", e);
            }
        }

        if (gbReminderDeeplinkExclusion != null && !gbReminderDeeplinkExclusion.isEmpty()) {
            try {
                optimizations.putArray("gbReminderDeeplinkExclusion", Arguments.fromList(gbReminderDeeplinkExclusion));
            } catch (IllegalArgumentException e) {
                exceptionLogger.caughtException("PersonalChallengeEOSConfig", e);
            }
        }
        if (!TextUtils.isEmpty(levelUpRewardData)) {
            optimizations.putString("levelUpRewardData", levelUpRewardData);
        }

        return optimizations;
    }
}
