/*
 * Lists the goal types, each with an integer code, a lowercase server key and four string resource
 * ids for singular, plural, subtype and plural-subtype wording. Two lookup tables built when the
 * enum loads turn a code or a server key back into a type. A code with no match gives INVALID,
 * while a server key with no match gives UNKNOWN, so the two fallbacks can be told apart.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.meldelix.wfframework.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeGoalType {
    /**
     * Only POINTS, WORD, WIN_DELTA_SCORE_GAME and GREATER_THAN_POINT pass six arguments and so
     * have their own subtype wording; several types also use challenge_goal_invalid for their main
     * wording.
     */
    INVALID(0, "invalid", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    UNKNOWN(1, "unknown", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    POINTS(2, "points", R.string.challenge_goal_point, R.string.challenge_goal_point_plural, R.string.challenge_goal_point_subtype, R.string.challenge_goal_point_plural_subtype),
    JQXZ(3, "jqxz", R.string.challenge_goal_jqxz_word, R.string.challenge_goal_jqxz_word_plural),
    BINGOS(4, "bingo", R.string.challenge_goal_bingo, R.string.challenge_goal_bingo_plural),
    TWO_LETTER(5, "two_letter", R.string.challenge_goal_2_letter_word, R.string.challenge_goal_2_letter_word_plural),
    THREE_LETTER(6, "three_letter", R.string.challenge_goal_3_letter_word, R.string.challenge_goal_3_letter_word_plural),
    WORD(7, "words_played", R.string.challenge_goal_word, R.string.challenge_goal_word_plural, R.string.challenge_goal_word_subtype, R.string.challenge_goal_word_plural_subtype),
    GAME(8, "game", R.string.challenge_goal_game, R.string.challenge_goal_game_pural),
    WIN_GAME(9, "games_won", R.string.challenge_goal_win_game, R.string.challenge_goal_win_game_plural),
    WIN_DELTA_SCORE_GAME(10, "win_delta_score_game", R.string.challenge_goal_win_delta_score_game, R.string.challenge_goal_win_delta_score_game_plural, R.string.challenge_goal_win_delta_score_game_subtype, R.string.challenge_goal_win_delta_score_game_subtype_plural),
    DISCOVER_GAME(11, "discover_games_created", R.string.challenge_goal_discover_game, R.string.challenge_goal_discover_game_plural),
    SMART_MATCH_GAME(12, "smart_match_games_created", R.string.challenge_goal_smart_match_game, R.string.challenge_goal_smart_match_game_plural),
    GREATER_THAN_POINT(13, "greater_than_point", R.string.challenge_goal_greater_than_point, R.string.challenge_goal_greater_than_point_plural, R.string.challenge_goal_greater_than_point_subtype, R.string.challenge_goal_greater_than_point_subtype_plural),
    DEFEAT_SOLOSERIES_BOT(14, "defeat_solo_series_bot", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    NEW_GAMES_CREATED(15, "new_games_created", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    DAYS_PLAYED(16, "days_played_in_period", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    CONSECUTIVE_DAYS_PLAYED(17, "consecutive_days_played", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    WEEKLY_CHALLENGE_COMPLETION(18, "weekly_challenge_completion_goal", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    MULTIPLE_WORDS_IN_TURN(19, "multiple_words_in_turn", R.string.challenge_goal_invalid, R.string.challenge_goal_invalid);;

    private final int value;
    private final String serverKey;
    private final @StringRes
    int goalStringResId;
    private final @StringRes
    int goalStringPluralResId;
    private final @StringRes
    int goalStringSubtypeResId;
    private final @StringRes
    int goalStringPluralSubtypeResId;
    /**
     * Both tables are assigned only in the static block below.
     */
    private static Map<Integer, ChallengeGoalType> valueMap;
    private static Map<String, ChallengeGoalType> serverKeyMap;

    static {
        final Map<Integer, ChallengeGoalType> hMap = new HashMap<Integer, ChallengeGoalType>();

        for (ChallengeGoalType item : ChallengeGoalType.values()) {
            hMap.put(item.getValue(), item);
        }

        valueMap = Collections.unmodifiableMap(hMap);
        // Server keys are stored lowercased so lookup ignores case.
        serverKeyMap = Collections.unmodifiableMap(ChallengeGoalType.buildServerKeyMap());
    }

    public final int getValue() {
        return value;
    }

    @StringRes
    public final int getGoalStringResId() {
        return goalStringResId;
    }

    @StringRes
    public final int getGoalStringPluralResId() {
        return goalStringPluralResId;
    }

    @StringRes
    public final int getGoalStringSubtypeResId() {
        return goalStringSubtypeResId;
    }

    @StringRes
    public final int getGoalStringPluralSubtypeResId() {
        return goalStringPluralSubtypeResId;
    }

    /**
     * Used by the types that have distinct subtype wording.
     */
    private ChallengeGoalType(int value, @NonNull String serverKey, @StringRes int goalStringResId, @StringRes int goalStringPluralResId, @StringRes int goalStringSubtypeResId, @StringRes int goalStringPluralSubtypeResId) {
        this.value = value;
        this.serverKey = serverKey;
        this.goalStringResId = goalStringResId;
        this.goalStringPluralResId = goalStringPluralResId;
        this.goalStringSubtypeResId = goalStringSubtypeResId;
        this.goalStringPluralSubtypeResId = goalStringPluralSubtypeResId;
    }

    /**
     * Sets both subtype resource ids to challenge_goal_invalid, so callers asking these types for
     * subtype wording get that string.
     */
    private ChallengeGoalType(int value, @NonNull String serverKey, @StringRes int goalStringResId, @StringRes int goalStringPluralResId) {
        this.value = value;
        this.serverKey = serverKey;
        this.goalStringResId = goalStringResId;
        this.goalStringPluralResId = goalStringPluralResId;
        this.goalStringSubtypeResId = R.string.challenge_goal_invalid;
        this.goalStringPluralSubtypeResId = R.string.challenge_goal_invalid;
    }

    /**
     * Code lookup; any code outside 0 to 19 gives INVALID, e.g. 13 gives GREATER_THAN_POINT and 42
     * gives INVALID.
     */
    public static ChallengeGoalType fromValue(int value) {
        ChallengeGoalType ret = valueMap.get(Integer.valueOf(value));

        if (ret == null) {
            ret = INVALID;
        }

        return ret;
    }

    /**
     * Lowercases the key before lookup, so "Games_Won" finds WIN_GAME; an unmatched key gives
     * UNKNOWN rather than INVALID. A null key throws at toLowerCase before any lookup.
     */
    public static ChallengeGoalType fromServerKey(@NonNull String serverKey) {
        ChallengeGoalType ret = serverKeyMap.get(serverKey.toLowerCase());

        if (ret == null) {
            ret = UNKNOWN;
        }

        return ret;
    }

    /**
     * Keys each type by its lowercased server key; all server keys differ, so no entry overwrites
     * another.
     */
    private static HashMap<String, ChallengeGoalType> buildServerKeyMap() {
        HashMap<String, ChallengeGoalType> types = new HashMap<>();

        for (ChallengeGoalType type : values()) {
            types.put(type.serverKey.toLowerCase(), type);
        }

        return types;
    }
}
