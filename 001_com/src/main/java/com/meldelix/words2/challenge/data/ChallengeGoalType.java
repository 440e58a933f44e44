/*
 * Maps each challenge goal kind to a fixed int code, a server key string and four Android string
 * resource ids: singular, plural, and singular and plural subtype text. The static block runs
 * after every constant is built, so values() is complete when it fills two read-only lookup maps,
 * one by int code and one by lower-cased server key. fromValue and fromServerKey read only these
 * maps and fall back to INVALID and UNKNOWN respectively, so neither returns null. Constants built
 * with the four-argument constructor get challenge_goal_invalid for both subtype strings.
 */
package com.meldelix.words2.challenge.data;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeGoalType {
    /**
     * INVALID is what fromValue returns for an unlisted code, UNKNOWN is what fromServerKey
     * returns for an unlisted key; both show the invalid goal text.
     */
    INVALID(0, "invalid", R.string.challenge_goal_invalid,
            R.string.challenge_goal_invalid),
    UNKNOWN(1, "unknown", R.string.challenge_goal_invalid,
            R.string.challenge_goal_invalid),
    POINTS(2, "points", R.string.challenge_goal_point,
            R.string.challenge_goal_point_plural,
            R.string.challenge_goal_point_subtype,
            R.string.challenge_goal_point_plural_subtype),
    JQXZ(3, "jqxz", R.string.challenge_goal_jqxz_word,
            R.string.challenge_goal_jqxz_word_plural),
    BINGOS(4, "bingo", R.string.challenge_goal_bingo,
            R.string.challenge_goal_bingo_plural),
    TWO_LETTER(5, "two_letter", R.string.challenge_goal_2_letter_word,
            R.string.challenge_goal_2_letter_word_plural),
    THREE_LETTER(6, "three_letter", R.string.challenge_goal_3_letter_word,
            R.string.challenge_goal_3_letter_word_plural),
    WORD(7, "words_played", R.string.challenge_goal_word,
            R.string.challenge_goal_word_plural,
            R.string.challenge_goal_word_subtype,
            R.string.challenge_goal_word_plural_subtype),
    GAME(8, "game", R.string.challenge_goal_game,
            R.string.challenge_goal_game_pural),
    WIN_GAME(9, "games_won", R.string.challenge_goal_win_game,
            R.string.challenge_goal_win_game_plural),
    WIN_DELTA_SCORE_GAME(10, "win_delta_score_game",
            R.string.challenge_goal_win_delta_score_game,
            R.string.challenge_goal_win_delta_score_game_plural,
            R.string.challenge_goal_win_delta_score_game_subtype,
            R.string.challenge_goal_win_delta_score_game_subtype_plural),
    DISCOVER_GAME(11, "discover_games_created",
            R.string.challenge_goal_discover_game,
            R.string.challenge_goal_discover_game_plural),
    SMART_MATCH_GAME(12, "smart_match_games_created",
            R.string.challenge_goal_smart_match_game,
            R.string.challenge_goal_smart_match_game_plural),
    GREATER_THAN_POINT(13, "greater_than_point",
            R.string.challenge_goal_greater_than_point,
            R.string.challenge_goal_greater_than_point_plural,
            R.string.challenge_goal_greater_than_point_subtype,
            R.string.challenge_goal_greater_than_point_subtype_plural),
    DEFEAT_SOLOSERIES_BOT(14, "defeat_solo_series_bot",
            R.string.challenge_goal_type_defeat_solo_series_bot,
            R.string.challenge_goal_type_defeat_solo_series_bot_plural),
    NEW_GAMES_CREATED(15, "new_games_created",
            R.string.challenge_goal_type_new_games_created,
            R.string.challenge_goal_type_new_games_created_plural),
    /**
     * These goals have codes and server keys for lookup but use challenge_goal_invalid for every
     * string, so they have no goal text of their own.
     */
    DAYS_PLAYED(16, "days_played_in_period", R.string.challenge_goal_invalid,
            R.string.challenge_goal_invalid),
    CONSECUTIVE_DAYS_PLAYED(17, "consecutive_days_played",
            R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    WEEKLY_CHALLENGE_COMPLETION(18, "weekly_challenge_completion_goal",
            R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    MULTIPLE_WORDS_IN_TURN(19, "multiple_words_in_turn",
            R.string.challenge_goal_multiple_words_in_turn,
            R.string.challenge_goal_multiple_words_in_turn_plural,
            R.string.challenge_goal_multiple_words_in_turn_subtype,
            R.string.challenge_goal_multiple_words_in_turn_plural_subtype),
    USE_CONSUMABLE(20, "use_consumable", R.string.challenge_goal_invalid,
            R.string.challenge_goal_invalid),
    REMATCH_GAMES_CREATED(21, "rematch_games_created",
            R.string.challenge_goal_invalid, R.string.challenge_goal_invalid),
    SOLO_SERIES_TIER_COMPLETION(22, "solo_series_tier_completion_goal",
            R.string.challenge_goal_type_solo_series_tier_completion,
            R.string.challenge_goal_type_solo_series_tier_completion_plural),
    SOLO_SERIES_CHALLENGE_COMPLETION(23, "solo_series_challenge_completion_goal",
            R.string.challenge_goal_type_solo_series_challenge_completion,
            R.string.challenge_goal_type_solo_series_challenge_completion_plural),
    TVT_GAME_MOVES(24, "play_party_game_moves",
            R.string.challenge_goal_invalid,
            R.string.challenge_goal_invalid),
    PLAY_LETTERS_FROM_THEME(25, "play_letters_from_theme",
            R.string.challenge_goal_invalid,
            R.string.challenge_goal_invalid),
    /**
     * TVT_GAMES and TVT_GAME_COMPLETED share the same string resources but have different codes
     * and server keys, so both lookups still tell them apart.
     */
    TVT_GAMES(26, "play_party_games",
            R.string.challenge_goal_type_complete_party_games,
            R.string.challenge_goal_type_complete_party_games_plural),
    TVT_GAME_COMPLETED(27, "complete_party_games",
            R.string.challenge_goal_type_complete_party_games,
            R.string.challenge_goal_type_complete_party_games_plural),
    CLASSIC_GAME_WORDS(28, "words",
            R.string.challenge_goal_type_classic_game_words,
            R.string.challenge_goal_type_classic_game_words_plural),
    CLASSIC_GAME_MOVES(29, "number_of_moves",
            R.string.challenge_goal_type_classic_game_moves,
            R.string.challenge_goal_type_classic_game_moves_plural),
    ANY_BONUS_TILE(30, "any_bonus_tile", R.string.challenge_goal_any_bonus_tile,
            R.string.challenge_goal_any_bonus_tile_plural),
    /**
     * WORD_LENGTH uses the invalid text for its plain strings but has real subtype strings, so
     * only the subtype getters give it goal text.
     */
    WORD_LENGTH(31, "word_length", R.string.challenge_goal_invalid,
            R.string.challenge_goal_invalid, R.string.challenge_goal_word_length_subtype,
            R.string.challenge_goal_word_length_subtype_plural),
    NEW_PEOPLE(32, "new_people", R.string.challenge_goal_new_people, R.string.challenge_goal_new_people_plural);

    /**
     * Codes run 0 to 32 with no repeats; they must stay unique, because valueLookup keeps only the
     * last constant put for a repeated code.
     */
    private final int mValue;
    /**
     * Server keys must stay unique ignoring case for the same reason, since serverKeyLookup is
     * keyed by the lower-cased key.
     */
    private final String mServerKey;
    @StringRes
    private final int mGoalStringResId;
    @StringRes
    private final int mGoalStringPluralResId;
    @StringRes
    private final int mGoalStringSubtypeResId;
    @StringRes
    private final int mGoalStringPluralSubtypeResId;

    // lookups from int value and lower-cased server key to the enum constant
    private static Map<Integer, ChallengeGoalType> valueLookup;
    private static Map<String, ChallengeGoalType> serverKeyLookup;

    static {
        // Built in a mutable map first and then wrapped as unmodifiable, so later code cannot
        // change the lookups.
        HashMap<Integer, ChallengeGoalType> aValueLookup = new HashMap<>();
        for(ChallengeGoalType s : ChallengeGoalType.values()) {
            aValueLookup.put(s.getValue(), s);
        }
        ChallengeGoalType.valueLookup = Collections.unmodifiableMap(aValueLookup);
        ChallengeGoalType.serverKeyLookup = Collections.unmodifiableMap(buildServerKeyMap());
    }

    private static HashMap<String, ChallengeGoalType> buildServerKeyMap() {
        HashMap<String, ChallengeGoalType> map = new HashMap<>();
        for (ChallengeGoalType t : ChallengeGoalType.values()) {
            // Lower-casing here and again in fromServerKey makes matching case-insensitive:
            // "Games_Won" becomes "games_won" and finds WIN_GAME.
            map.put(t.getServerKey().toLowerCase(), t);
        }

        return map;
    }

    /**
     * Used by goals that have their own subtype text, such as POINTS and WORD.
     */
    ChallengeGoalType(int value, @NonNull String serverKey,@StringRes int resId, @StringRes int PluralResId,
                      @StringRes int subResId, @StringRes int subPluralResId) {
        this.mValue = value;
        this.mServerKey = serverKey;
        this.mGoalStringResId = resId;
        this.mGoalStringPluralResId = PluralResId;
        this.mGoalStringSubtypeResId = subResId;
        this.mGoalStringPluralSubtypeResId = subPluralResId;
    }

    /**
     * Used by goals without subtype text; both subtype ids are set to challenge_goal_invalid, so
     * the subtype getters never return an unset id.
     */
    ChallengeGoalType(int value, @NonNull String serverKey,@StringRes int resId, @StringRes int PluralResId) {
        this.mValue = value;
        this.mServerKey = serverKey;
        this.mGoalStringResId = resId;
        this.mGoalStringPluralResId = PluralResId;
        this.mGoalStringSubtypeResId = R.string.challenge_goal_invalid;
        this.mGoalStringPluralSubtypeResId = R.string.challenge_goal_invalid;
    }

    public final int getValue() {
        return this.mValue;
    }

    public final String getServerKey() {
        return this.mServerKey;
    }

    @StringRes
    public final int getGoalStringResId() {
        return mGoalStringResId;
    }

    @StringRes
    public final int getGoalStringPluralResId() {
        return mGoalStringPluralResId;
    }

    @StringRes
    public final int getGoalStringSubtypeResId() {
        return mGoalStringSubtypeResId;
    }

    @StringRes
    public final int getGoalStringPluralSubtypeResId() {
        return mGoalStringPluralSubtypeResId;
    }

    /**
     * Looks the code up in valueLookup, e.g. 9 gives WIN_GAME and 99 gives INVALID.
     */
    public static ChallengeGoalType fromValue(int value) {
        ChallengeGoalType s = valueLookup.get(value);

        if(s != null) {
            return s;
        } else {
            return INVALID;
        }
    }

    /**
     * serverKey must not be null, since toLowerCase on null throws NullPointerException. A key
     * missing from the map, such as "foo", gives UNKNOWN rather than INVALID.
     */
    public static ChallengeGoalType fromServerKey(@NonNull String serverKey) {
        ChallengeGoalType s = serverKeyLookup.get(serverKey.toLowerCase());
        if (s == null) {
            return UNKNOWN;
        }
        return s;
    }
}
