/*
 * Holds the daily calendar feature's remote settings, read once from two optimizations on the EOS
 * manager when initialize is called. When the "wwf3_dailycalendar" optimization is enabled, its
 * "tuning" JSON is walked down through DailyCalendars, then calendars, into calendar records whose
 * text start and end times are parsed in the Pacific zone. Claim-state flags come from a second
 * optimization. Callers must run initialize before any getter, since until then every flag is
 * false and the calendar list is null.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@Singleton
public class DailyLoginBonusEOSConfig {
    private static final String logTag = "DailyLoginBonusEOSConfig";

    /**
     * Defaults to false when the optimization lacks the variable, and that default also skips all
     * later parsing.
     */
    private boolean enabled; // DontLint
    private String tuningJson; // DontLint
    /**
     * Stays null until initialize runs with the feature enabled, and is an empty list when tuning
     * is missing or empty.
     */
    private List<DailyLoginBonusCalendarData> calendars; // DontLint
    private boolean claimStateVisible;
    private boolean claimStateFilled;

    private EOSManager eosManager;
    private EconomyEOSConfig economyEOSConfig;
    private ExceptionLogger exceptionLogger;
    private Gson gson;

    @Inject public DailyLoginBonusEOSConfig(final EOSManager eosManager,
                                            final EconomyEOSConfig economyEOSConfig,
                                            final ExceptionLogger exceptionLogger,
                                            @Named("w3_autovalue_gson") Gson gson) {
        this.eosManager = eosManager;
        this.economyEOSConfig = economyEOSConfig;
        this.exceptionLogger = exceptionLogger;
        this.gson = gson;
    }

    public void initialize() {
        final Optimization optimization = this.eosManager.getOptimization("wwf3_dailycalendar");
        this.enabled = EOSManager.getOptimizationVariable(optimization, "enabled", false);
        // Returning here also skips the claim-state reads, so both claim flags keep their previous
        // values (false on a first call) and calendars stays null.
        if (!this.enabled) return;

        this.tuningJson = EOSManager.getOptimizationVariable(optimization, "tuning", null);
        // A fresh list on each call, so re-running initialize drops calendars from the last run
        // instead of appending duplicates.
        this.calendars = new ArrayList<>();
        if (!TextUtils.isEmpty(this.tuningJson)) {
            try {
                // Parse dailyCalendars from tuningJson
                JsonParser jsonParser = new JsonParser();
                JsonObject outermostJsonObject = jsonParser.parse(this.tuningJson).getAsJsonObject();
                JsonObject dailyCalendarsJsonObject = outermostJsonObject.getAsJsonObject("DailyCalendars");
                JsonObject calendarsJsonObject = dailyCalendarsJsonObject.getAsJsonObject("calendars");
                // Start and end strings must match this pattern exactly (year-month-day, a space,
                // then 24-hour time) and are taken as Pacific local time, not the device zone.
                DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZone(DailyLoginBonusConstants.PACIFIC_TIME_ZONE);

                // Each calendar is keyed by its id in the JSON object and keeps insertion order,
                // so the list order follows the tuning text.
                for (Map.Entry<String, JsonElement> calendar : calendarsJsonObject.entrySet()) {
                    DailyLoginBonusCalendarData incompleteCalendar = this.gson.fromJson(calendar.getValue(), DailyLoginBonusCalendarData.class);
                    final DateTime startDate = DateTime.parse(incompleteCalendar.rawStartTime(), dateTimeFormatter);
                    final DateTime endDate = DateTime.parse(incompleteCalendar.rawEndTime(), dateTimeFormatter);

                    // The "calendars" field is a dictionary keyed by calendar id, so the key is copied
                    // into the calendarId field of each calendar.
                    final DailyLoginBonusCalendarData calendarData =
                        incompleteCalendar.toBuilder().calendarId(calendar.getKey()).startDate(startDate).endDate(endDate).build();
                    this.calendars.add(calendarData);
                }
            } catch (Exception ex) {
                this.exceptionLogger.caughtException(logTag, ex);
            }
        }

        final Optimization optimization2 = this.eosManager.getOptimization("wwf3_daily_login_bonus_claim_state");
        this.claimStateVisible = EOSManager.getOptimizationVariable(optimization2, "claim_visible", false);
        this.claimStateFilled = EOSManager.getOptimizationVariable(optimization2, "claim_filled", false);
    }

    public boolean isDailyLoginBonusEnabled() {
        // All three checks must pass, so the economy switch can turn this feature off even when
        // its own optimization is enabled.
        return this.enabled && this.economyEOSConfig.isEconomyEnabled() && isLanguageEligible(LocalizationManager.getDeviceUIGameLanguageCode());
    }

    public boolean isClaimStateVisible() {
        return this.claimStateVisible;
    }

    public boolean isClaimStateFilled() {
        return this.claimStateFilled;
    }

    /**
     * Hands out the internal list itself, not a copy, and it may be null.
     */
    public List<DailyLoginBonusCalendarData> getCalendars() {
        return this.calendars;
    }

    /**
     * The argument is ignored.
     */
    public boolean isLanguageEligible(@NonNull String gameLanguageCode) {
        // currently every language is eligible.
        return true;
    }
}
