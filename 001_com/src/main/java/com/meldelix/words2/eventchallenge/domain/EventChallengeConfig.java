/*
 * Holds the event-cell settings read from the EOS optimization named wwf2_events. The constructor
 * calls refresh() once, so values are populated at injection; refresh() can be called again to
 * reload them, and the getters return the last loaded values. When the optimization is missing,
 * refresh() returns without touching any field, so the previous values, or the Java defaults of
 * false, 0, null and an empty language list, stay in place.
 */
package com.meldelix.words2.eventchallenge.domain;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventChallengeConfig {
    private final Words2Application application;
    private final EOSManager eosManager;

    @ColorInt private int cellBackgroundColor;
    @ColorInt private int cellPressedBackgroundColor;
    private String cellTitle;
    private String cellLine1;
    private String cellLine2;
    private boolean cellLine1Override;
    private boolean cellLine2Override;
    /**
     * Milliseconds; refresh() reads the setting in seconds and multiplies by 1000.
     */
    private long timeToDisplayCellAfterCompletion;
    /**
     * This list is cleared and refilled on every refresh(), so it holds only the entries of the
     * latest setting.
     */
    private List<String> eligibleLanguages = new ArrayList<>();
    private boolean useChallengeCompletePercent;
    private boolean enabled;
    private int cellRewardAnimationFrequency;
    private boolean cellAboveYourMoves;
    private boolean eventWordCheckProgress;

    @Inject
    public EventChallengeConfig(Words2Application application, EOSManager eosManager) {
        this.application = application;
        this.eosManager = eosManager;
        this.refresh();
    }

    public boolean isEnabled() { return enabled; }
    public boolean isCellAboveYourMoves() { return cellAboveYourMoves; }
    public int getCellBackgroundColor() { return this.cellBackgroundColor; }
    public int getCellPressedBackgroundColor() { return this.cellPressedBackgroundColor; }
    public int getCellRewardAnimationFrequency() { return this.cellRewardAnimationFrequency; }
    public String getCellTitle() { return this.cellTitle; }
    public boolean isCellLine1Override() { return this.cellLine1Override; }
    public boolean isCellLine2Override() { return this.cellLine2Override; }
    public String getCellLine1() { return this.cellLine1; }
    public String getCellLine2() { return this.cellLine2; }
    public boolean shouldUseChallengeCompletePercent() { return this.useChallengeCompletePercent; }
    public long getTimeToDisplayCellAfterCompletion() { return this.timeToDisplayCellAfterCompletion; }
    /**
     * Exact, case-sensitive match against the comma-split entries; with the setting "en,fr" the
     * code "fr" matches but "FR" does not.
     */
    public boolean isLanguageEligible(@NonNull String languageCode) { return this.eligibleLanguages.contains(languageCode); }
    public boolean getEventWordCheckProgress() { return this.eventWordCheckProgress; }

    public void refresh() {
        Optimization optimization = this.eosManager.getOptimization("wwf2_events");
        if (optimization == null) {
            return;
        }

        this.enabled = optimization.getVariable("master_on", false);
        // Case-insensitive: "top" or "TOP" gives true, and any other value such as "Bottom" gives
        // false.
        this.cellAboveYourMoves = optimization.getVariable("cell_location", "Top").equalsIgnoreCase("Top");
        this.cellRewardAnimationFrequency = optimization.getVariable("reward_animation_frequency", 0);
        this.cellTitle = optimization.getVariable("cell_title");
        this.cellLine1 = optimization.getVariable("line1_text");
        this.cellLine2 = optimization.getVariable("line2_text");
        this.cellLine1Override = optimization.getVariable("line1_text_override", false);
        this.cellLine2Override = optimization.getVariable("line2_text_override", false);
        this.useChallengeCompletePercent = optimization.getVariable("use_challenge_complete_percent", false);
        // The cast to long happens before the multiplication, so large second counts cannot
        // overflow int; the default of 10800 seconds becomes 10,800,000 ms.
        this.timeToDisplayCellAfterCompletion = (long)optimization.getVariable("time_cell_keeps_top_position_after_completion", 10800) * 1000;

        String eligibleLanguages = optimization.getVariable("eligible_language", "");
        // Cleared first so languages from an earlier refresh do not linger. Entries are not
        // trimmed: "en, fr" yields "en" and " fr".
        this.eligibleLanguages.clear();
        this.eligibleLanguages.addAll(Arrays.asList(eligibleLanguages.split(",")));

        // Grey from the app resources is passed as the fallback colour for both the normal and the
        // pressed cell colour.
        int grey = this.application.getResources().getColor(R.color.grey);
        this.cellBackgroundColor = Utils.safeParseColor(optimization.getVariable("cell_bg_color"), grey);
        this.cellPressedBackgroundColor = Utils.safeParseColor(optimization.getVariable("cell_pressed_bg_color"), grey);

        this.eventWordCheckProgress = optimization.getVariable("event_word_check_progress", false);
    }
}
