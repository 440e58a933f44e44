/*
 * Immutable claimable item built through an AutoValue builder, with a ClaimType enum that maps
 * server claim type strings to constants. builder presets sender, recipient, achievement id and
 * achievement index to -1 and coin products to an empty map. That leaves id as the one property
 * with neither a preset nor @Nullable, while claimType and packageIdentifier may stay null.
 */
package com.meldelix.words2.claimable.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValueClaimableItem;

import java.util.Collections;
import java.util.Map;

@AutoValue
public abstract class ClaimableItem {

    public enum ClaimType {

        UNKNOWN(""),
        REFERRALS("referral"),

        // Goal Types
        SOLO_SERIES_GOAL("Challenge::DefeatSoloSeriesBotGoal"),

        // Challenge Types
        SCORE_EVENT("DooberEventChallenge"),
        THEME_WORD_GOAL("Challenge::PlayLettersFromThemeGoal"),
        DAILY_GOALS("DailyGoalChallenge"),
        SOLO_SERIES_CHALLENGE("SoloSeriesChallenge"),
        WEEKLY_CHALLENGE("WeeklyChallenge"),

        MATCH_OF_THE_DAY("motd_reward"),

        ACHIEVEMENT_REWARD("achievement_reward"),
        ACHIEVEMENT_BACKFILL("achievement_backfill"),

        LEVEL_UP("level_up"),

        WATCH_TO_EARN("w2e"),
        WORDS_LIVE("words_live"),
        ;

        /**
         * The exact, case-sensitive string the server sends for this type; toClaimType matches
         * against it with equals.
         */
        private String serverKey;
        ClaimType(String key) {
            this.serverKey = key;
        }

        public final String getServerKey() {
            return this.serverKey;
        }

        @Nullable
        public static ClaimType toClaimType(String key) {
            for (ClaimType type : ClaimType.values()) {
                if (type.getServerKey().equals(key)) {
                    return type;
                }
            }

            return ClaimType.UNKNOWN;
        }
    }

    /**
     * One shared immutable empty map, used as the coin product default by every builder.
     */
    private static final Map<String, Long> emptyCoinProducts = Collections.emptyMap();

    public abstract long id();
    public abstract long senderId();
    public abstract Map<String, Long> coinProducts();
    public abstract int achievementIndex();
    public abstract int achievementId();
    public abstract long recipientId();
    @Nullable
    public abstract ClaimType claimType();

    @Nullable
    public abstract String packageIdentifier();

    public static ClaimableItem.Builder builder() {
        return new AutoValueClaimableItem.Builder()
                .senderId(-1L)
                .recipientId(-1L)
                .achievementId(-1)
                .achievementIndex(-1)
                .coinProducts(emptyCoinProducts);
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder id(long id);

        public abstract Builder senderId(long senderId);
        public abstract Builder recipientId(long recipientId);
        public abstract Builder achievementIndex(int index);
        public abstract Builder achievementId(int id);

        /**
         * Converting through toClaimType means an unrecognised string is stored as UNKNOWN rather
         * than left null.
         */
        public Builder claimType(String type) {
            return claimType(ClaimType.toClaimType(type));
        }
        public abstract Builder claimType(ClaimType type);

        public abstract Builder coinProducts(Map<String, Long> coinProducts);
        public abstract Builder packageIdentifier(String packageIdentifier);
        public abstract ClaimableItem build();
    }
}
