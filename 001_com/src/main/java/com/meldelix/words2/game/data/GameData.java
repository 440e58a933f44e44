/*
 * Immutable, Gson-serializable set of extra options attached when a game is created, built through
 * an AutoValue builder. JSON conversion goes through the app-wide Gson from W2ComponentProvider,
 * and typeAdapter exposes the generated adapter that maps the snake_case keys. The language
 * helpers either return an existing instance unchanged or copy it through toBuilder with a new
 * language. createForOnboarding adds a per-language scripted opening produced by
 * getOnboardingRules and createScriptedMoveRule. Copies made by the with methods leave the
 * original untouched.
 */
package com.meldelix.words2.game.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.W2ComponentProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Represents additional data sent up with the game create.
 */
@AutoValue
public abstract class GameData {
    @SerializedName("goal_index")
    public int goalIndex;

    @SerializedName("challenge_id")
    public long challengeId;

    /**
     * Held locally only; not part of the Json data.
     */
    @Nullable
    public transient List<String> hideGameTags;

    /**
     * Null sentinel passed to createForLanguage to mean there is no existing data, so a fresh
     * instance is built.
     */
    public static final GameData NO_GAME_DATA = null;

    /**
     * Returns the AutoValue-generated adapter bound to the given Gson, which reads and writes the
     * abstract properties under their SerializedName keys.
     */
    public static TypeAdapter<GameData> typeAdapter(Gson gson) {
        return new AutoValue_GameData.GsonTypeAdapter(gson);
    }

    /**
     * Returns null for a null or empty string and for malformed JSON; other exceptions from Gson
     * are not caught and reach the caller.
     */
    @Nullable
    public static GameData fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return W2ComponentProvider.get().provideWFGson().fromJson(json, GameData.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Passing GameData.class as the declared type makes Gson pick the adapter for the abstract
     * type rather than for the runtime subclass.
     */
    public String toJson() {
        return W2ComponentProvider.get().provideWFGson().toJson(this, GameData.class);
    }

    /**
     * Returns this instance when its language already matches ignoring case, otherwise a copy with
     * only the language replaced.
     */
    @NonNull
    public GameData forLanguage(GameLanguage gameLanguage) {
        return createForLanguage(gameLanguage, this);
    }

    /**
     * The code is converted to a GameLanguage first; if that lookup returns null, the private
     * overload falls back to "en".
     */
    @NonNull
    public static GameData createForLanguage(String languageCode) {
        GameLanguage gameLanguage = GameLanguage.fromLanguageCode(languageCode);
        return createForLanguage(gameLanguage);
    }

    @NonNull
    public static GameData createForLanguage(GameLanguage gameLanguage) {
        return createForLanguage(gameLanguage, GameData.NO_GAME_DATA);
    }

    /**
     * Shared path for all the language helpers; a null language gives "en". With no existing data,
     * a new instance holding only the language is built. With existing data, the language is
     * replaced only when it differs ignoring case: a stored "EN" against a target "en" keeps the
     * same instance, while a stored null language is always replaced because
     * equalsIgnoreCase(null) is false.
     */
    @NonNull
    private static GameData createForLanguage(GameLanguage gameLanguage, GameData gameData) {
        String gameLang = gameLanguage != null
                ? gameLanguage.toLanguageCode()
                : "en";

        if (gameData == null) {
            gameData = GameData.builder()
                    .gameLanguage(gameLang)
                    .build();
        } else if (!gameLang.equalsIgnoreCase(gameData.gameLanguage())) {
            gameData = gameData.withGameLanguage(gameLang);
        }

        return gameData;
    }

    GameData withGameLanguage(String gameLanguage) {
        return toBuilder().gameLanguage(gameLanguage).build();
    }

    /**
     * Builds an onboarding game with immediate playback and a scripted opening. The language code
     * and the rules both fall back to English when the language is null.
     */
    public static GameData createForOnboarding(GameLanguage language) {
        String gameLang = language != null
                ? language.toLanguageCode()
                : "en";

        // The rules are looked up with ENGLISH when the language is null, so getOnboardingRules
        // never switches on null, which would throw a NullPointerException.
        return GameData.builder()
                .gameLanguage(gameLang)
                .isOnboarding(true)
                .isImmediatePlayback(true)
                .extraRules(getOnboardingRules(language != null ? language : GameLanguage.ENGLISH))
                .build();
    }

    /**
     * Produces a fixed tile bag marked first, followed by four scripted moves numbered 0 to 3.
     * ENGLISH_GB falls through to the ENGLISH rules. Any language without a case gets an empty
     * list, so its onboarding game carries an empty extraRules list.
     */
    private static List<RuleDefinitionUnion> getOnboardingRules(GameLanguage language) {
        List<RuleDefinitionUnion> rules = new ArrayList<>();

        List<String> letters;
        switch (language) {
            case FRENCH:
                letters = Arrays.asList("i", "f", "o", "r", "t", "s", "v", "e", "r", "u", "d", "i", "t", "n", "a", "l", "s", "n", "r");
                rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(FixedTileBagRule.builder()
                        .letters(letters)
                        .first(true)
                        .build()).build());
                // Arguments are move index, word, column, row and the down flag; in every language
                // the flag is true only for moves 1 and 3.
                rules.add(createScriptedMoveRule(0, "FORTS", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "ERUDIT", 11, 3, true));
                rules.add(createScriptedMoveRule(2, "RIVAL", 11, 4, false));
                rules.add(createScriptedMoveRule(3, "ON", 9, 8, true));
                break;
            case ITALIAN:
                letters = Arrays.asList("c", "p", "a", "r", "o", "l", "e", "a", "m", "i", "c", "t", "i", "m", "u", "t", "o", "s", "n", "r");
                rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(FixedTileBagRule.builder()
                        .letters(letters)
                        .first(true)
                        .build()).build());
                rules.add(createScriptedMoveRule(0, "PAROLE", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "AMICO", 11, 4, true));
                rules.add(createScriptedMoveRule(2, "ACUTO", 11, 4, false));
                rules.add(createScriptedMoveRule(3, "UM", 13, 4, true));
                break;
            case SPANISH:
                letters = Arrays.asList("v", "l", "i", "s", "t", "a", "e", "n", "i", "e", "t", "t", "i", "m", "c", "e", "r", "s", "n");
                rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(FixedTileBagRule.builder()
                        .letters(letters)
                        .first(true)
                        .build()).build());
                rules.add(createScriptedMoveRule(0, "LISTA", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "NIETA", 12, 4, true));
                rules.add(createScriptedMoveRule(2, "VENCER", 10, 4, false));
                rules.add(createScriptedMoveRule(3, "SI", 9, 7, true));
                break;
            case PORTUGUESE:
                letters = Arrays.asList("i", "a", "m", "i", "g", "o", "s", "p", "r", "o", "n", "t", "o", "s", "x", "a", "s", "n", "r", "t");
                rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(FixedTileBagRule.builder()
                        .letters(letters)
                        .first(true)
                        .build()).build());
                rules.add(createScriptedMoveRule(0, "AMIGOS", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "PRONTO", 12, 3, true));
                rules.add(createScriptedMoveRule(2, "RIXA", 12, 4, false));
                rules.add(createScriptedMoveRule(3, "SI", 10, 7, true));
                break;
            case GERMAN:
                letters = Arrays.asList("f", "r", "u", "n", "d", "e", "e", "f", "r", "e", "u", "n", "i", "m", "u", "d", "e", "s", "n");
                rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(FixedTileBagRule.builder()
                        .letters(letters)
                        .first(true)
                        .build()).build());
                rules.add(createScriptedMoveRule(0, "RUNDE", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "FREUND", 11, 3, true));
                rules.add(createScriptedMoveRule(2, "FREUDE", 10, 4, false));
                rules.add(createScriptedMoveRule(3, "UM", 9, 8, true));
                break;
            case ENGLISH_GB:
            case ENGLISH:
                letters = Arrays.asList("e", "w", "o", "r", "d", "s", "a", "f", "r", "i", "e", "n", "i", "n", "d", "y", "s", "n", "r");
                rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(FixedTileBagRule.builder()
                        .letters(letters)
                        .first(true)
                        .build()).build());
                rules.add(createScriptedMoveRule(0, "WORDS", 8, 8, false));
                rules.add(createScriptedMoveRule(1, "FRIEND", 11, 3, true));
                rules.add(createScriptedMoveRule(2, "READY", 11, 4, false));
                rules.add(createScriptedMoveRule(3, "WIN", 8, 8, true));
                break;
        }

        return rules;
    }

    /**
     * Wraps one ScriptedMoveRule in a RuleDefinitionUnion, with the column coming before the row:
     * createScriptedMoveRule(1, "FRIEND", 11, 3, true) yields index 1, col 11, row 3, down true.
     */
    private static RuleDefinitionUnion createScriptedMoveRule(int move, String word, int col, int row, boolean down) {
        return RuleDefinitionUnion.builder().scriptedMoveRule(
                ScriptedMoveRule.builder()
                        .index(move)
                        .word(word)
                        .col(col)
                        .row(row)
                        .down(down)
                        .build()
        ).build();
    }

    public static Builder builder() {
        return new $AutoValue_GameData.Builder();
    }

    /**
     * Copies all current values into a new builder; the with methods rely on it to return modified
     * copies.
     */
    abstract Builder toBuilder();

    GameData withLocalOutOfSyncReason(String reason) {
        return toBuilder().localOutOfSyncReason(reason).build();
    }

    /**
     * Stores the timestamp under the "nudged" key.
     */
    GameData withNudgedTimestamp(long nudgedTimestamp) {
        return toBuilder().nudged(nudgedTimestamp).build();
    }

    /**
     * rules and extraRules are separate JSON keys; onboarding data fills only extraRules.
     */
    @Nullable
    @SerializedName("rules")
    public abstract List<RuleDefinitionUnion> rules();

    @Nullable
    @SerializedName("extra_rules")
    public abstract List<RuleDefinitionUnion> extraRules();

    @Nullable
    @SerializedName("challenge_id")
    public abstract Long challengeId();

    @Nullable
    @SerializedName("practice_partner")
    public abstract Boolean isPracticePartner();

    @Nullable
    @SerializedName("max_practice_partner_games")
    public abstract Integer maxPracticePartnerGames();

    @Nullable
    @SerializedName("playback_seconds")
    public abstract Integer practicePartnerPlaybackSeconds();

    @SerializedName("ad_after_x_user_moves")
    @Nullable
    public abstract Integer adAfterXUserMoves();

    @SerializedName("is_solo_progression")
    @Nullable
    public abstract Boolean isSoloProgression();

    @SerializedName("is_onboarding")
    @Nullable
    public abstract Boolean isOnboarding();

    @SerializedName("immediate_playback")
    @Nullable
    public abstract Boolean isImmediatePlayback();

    @SerializedName("suppress_gameboard_notification_dialogs")
    @Nullable
    public abstract Boolean suppressGameboardNotificationDialogs();

    @SerializedName("game_lang")
    @Nullable
    public abstract String gameLanguage();

    @SerializedName("solo_progression_taxonomy_tag")
    @Nullable
    public abstract String soloProgressionTaxonomyTag();

    /**
     * Kept as a raw JsonObject, so the cost structure passes through without a typed model.
     */
    @SerializedName("cost")
    @Nullable
    public abstract JsonObject cost();

    @SerializedName("used_desperate_buy")
    @Nullable
    public abstract Boolean usedDesperateBuy();

    @SerializedName("rejected_desperate_buy")
    @Nullable
    public abstract Boolean rejectedDesperateBuy();

    @SerializedName("server_create_game_over_move")
    @Nullable
    public abstract Boolean serverCreateGameOverMove();

    /**
     * The accessor name differs from its JSON key, bot_config.
     */
    @SerializedName("bot_config")
    @Nullable
    public abstract JsonObject botBehavior();

    @SerializedName("nudged")
    @Nullable
    public abstract Long nudged();

    /**
     * Written under local_out_of_sync_reason; reading also accepts the camel-cased
     * localOutOfSyncReason key.
     */
    @SerializedName(value = "local_out_of_sync_reason", alternate = "localOutOfSyncReason")
    @Nullable
    public abstract String localOutOfSyncReason();

    @SerializedName("goal_index")
    @Nullable
    public abstract Integer goalIndex();

    /**
     * Setter names match the accessors; the generated builder backs both GameData.builder() and
     * toBuilder().
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder rules(List<RuleDefinitionUnion> value);
        public abstract Builder isPracticePartner(Boolean value);
        public abstract Builder adAfterXUserMoves(Integer value);
        public abstract Builder usedDesperateBuy(Boolean value);
        public abstract Builder rejectedDesperateBuy(Boolean value);
        public abstract Builder isImmediatePlayback(Boolean value);
        public abstract Builder nudged(Long timestamp);
        public abstract Builder cost(JsonObject value);
        public abstract Builder suppressGameboardNotificationDialogs(Boolean value);
        public abstract Builder gameLanguage(String value);
        public abstract Builder soloProgressionTaxonomyTag(String value);
        public abstract Builder botBehavior(JsonObject value);
        public abstract Builder serverCreateGameOverMove(Boolean value);
        public abstract Builder localOutOfSyncReason(String value);
        public abstract Builder goalIndex(Integer value);
        public abstract Builder isOnboarding(Boolean value);
        public abstract Builder extraRules(List<RuleDefinitionUnion> extraRules);
        public abstract Builder maxPracticePartnerGames(Integer value);
        public abstract Builder practicePartnerPlaybackSeconds(Integer playbackLengthInSeconds);
        public abstract Builder challengeId(Long value);
        public abstract Builder isSoloProgression(Boolean value);
        public abstract GameData build();
    }
}
