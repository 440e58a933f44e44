/*
 * Converts GameData values to and from a JSON object for Gson, through a nested TypeAdapter that
 * holds one delegate adapter per property, each obtained from the Gson instance passed to its
 * constructor. write emits every property under a fixed snake_case key whose name does not always
 * match the property name, always in the same order. read walks the object's keys in any order,
 * starts each of the 21 properties from a configurable default, and ends by passing all values to
 * the package-private constructor. Defaults are mutable adapter state set through fluent setters,
 * so they must be set before the reads that should use them.
 */
package com.meldelix.words2.game.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Concrete GameData type that read builds; besides the nested adapter, its only member is a
 * constructor that forwards its values to the superclass.
 */
final class AutoValue_GameData extends $AutoValue_GameData {

    /**
     * Every argument may be null, and read passes null for any property with no value and no
     * default; the order here must match both the superclass constructor and the call at the end
     * of read.
     */
    AutoValue_GameData(
            @Nullable String gameLanguage,
            @Nullable Long nudged,
            @Nullable Long challengeId,
            @Nullable Integer goalIndex,
            @Nullable Boolean isSoloProgression,
            @Nullable String soloProgressionTaxonomyTag,
            @Nullable Integer adAfterXUserMoves,
            @Nullable Boolean isPracticePartner,
            @Nullable Integer maxPracticePartnerGames,
            @Nullable Integer practicePartnerPlaybackSeconds,
            @Nullable JsonObject botBehavior,
            @Nullable List<RuleDefinitionUnion> rules,
            @Nullable List<RuleDefinitionUnion> extraRules,
            @Nullable String localOutOfSyncReason,
            @Nullable Boolean usedDesperateBuy,
            @Nullable Boolean rejectedDesperateBuy,
            @Nullable Boolean serverCreateGameOverMove,
            @Nullable JsonObject cost,
            @Nullable Boolean isOnboarding,
            @Nullable Boolean isImmediatePlayback,
            @Nullable Boolean suppressGameboardNotificationDialogs) {
        super(gameLanguage, nudged, challengeId, goalIndex, isSoloProgression, soloProgressionTaxonomyTag, adAfterXUserMoves, isPracticePartner, maxPracticePartnerGames, practicePartnerPlaybackSeconds, botBehavior, rules, extraRules, localOutOfSyncReason, usedDesperateBuy, rejectedDesperateBuy, serverCreateGameOverMove, cost, isOnboarding, isImmediatePlayback, suppressGameboardNotificationDialogs);
    }

    /**
     * One instance serves both write and read and keeps no per-call state, but the default fields
     * below are shared by every read made through the same instance.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GameData> {
        /**
         * Delegate adapters come from the Gson passed in, so the encoding of each value, including
         * RuleDefinitionUnion lists and raw JsonObject blobs, follows whatever adapters that Gson
         * has registered.
         */
        private final TypeAdapter<String> gameLanguageAdapter;
        private final TypeAdapter<Long> nudgedAdapter;
        private final TypeAdapter<Long> challengeIdAdapter;
        private final TypeAdapter<Integer> goalIndexAdapter;
        private final TypeAdapter<Boolean> isSoloProgressionAdapter;
        private final TypeAdapter<String> soloProgressionTaxonomyTagAdapter;
        private final TypeAdapter<Integer> adAfterXUserMovesAdapter;
        private final TypeAdapter<Boolean> isPracticePartnerAdapter;
        private final TypeAdapter<Integer> maxPracticePartnerGamesAdapter;
        private final TypeAdapter<Integer> practicePartnerPlaybackSecondsAdapter;
        private final TypeAdapter<JsonObject> botBehaviorAdapter;
        private final TypeAdapter<List<RuleDefinitionUnion>> rulesAdapter;
        private final TypeAdapter<List<RuleDefinitionUnion>> extraRulesAdapter;
        private final TypeAdapter<String> localOutOfSyncReasonAdapter;
        private final TypeAdapter<Boolean> usedDesperateBuyAdapter;
        private final TypeAdapter<Boolean> rejectedDesperateBuyAdapter;
        private final TypeAdapter<Boolean> serverCreateGameOverMoveAdapter;
        private final TypeAdapter<JsonObject> costAdapter;
        private final TypeAdapter<Boolean> isOnboardingAdapter;
        private final TypeAdapter<Boolean> isImmediatePlaybackAdapter;
        private final TypeAdapter<Boolean> suppressGameboardNotificationDialogsAdapter;
        /**
         * Starting values for read, used when a key is absent or holds JSON null; all begin as
         * null and change only through the setDefault methods.
         */
        private String defaultGameLanguage = null;
        private Long defaultNudged = null;
        private Long defaultChallengeId = null;
        private Integer defaultGoalIndex = null;
        private Boolean defaultIsSoloProgression = null;
        private String defaultSoloProgressionTaxonomyTag = null;
        private Integer defaultAdAfterXUserMoves = null;
        private Boolean defaultIsPracticePartner = null;
        private Integer defaultMaxPracticePartnerGames = null;
        private Integer defaultPracticePartnerPlaybackSeconds = null;
        private JsonObject defaultBotBehavior = null;
        private List<RuleDefinitionUnion> defaultRules = null;
        private List<RuleDefinitionUnion> defaultExtraRules = null;
        private String defaultLocalOutOfSyncReason = null;
        private Boolean defaultUsedDesperateBuy = null;
        private Boolean defaultRejectedDesperateBuy = null;
        private Boolean defaultServerCreateGameOverMove = null;
        private JsonObject defaultCost = null;
        private Boolean defaultIsOnboarding = null;
        private Boolean defaultIsImmediatePlayback = null;
        private Boolean defaultSuppressGameboardNotificationDialogs = null;

        /**
         * Adapters are resolved once here rather than per call, so write and read just use the
         * stored fields.
         */
        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.gameLanguageAdapter = gson.getAdapter(String.class);
            this.nudgedAdapter = gson.getAdapter(Long.class);
            this.challengeIdAdapter = gson.getAdapter(Long.class);
            this.goalIndexAdapter = gson.getAdapter(Integer.class);
            this.isSoloProgressionAdapter = gson.getAdapter(Boolean.class);
            this.soloProgressionTaxonomyTagAdapter = gson.getAdapter(String.class);
            this.adAfterXUserMovesAdapter = gson.getAdapter(Integer.class);
            this.isPracticePartnerAdapter = gson.getAdapter(Boolean.class);
            this.maxPracticePartnerGamesAdapter = gson.getAdapter(Integer.class);
            this.practicePartnerPlaybackSecondsAdapter = gson.getAdapter(Integer.class);
            this.botBehaviorAdapter = gson.getAdapter(JsonObject.class);
            // getParameterized yields a TypeToken typed on a wildcard, so the adapter Gson returns
            // must be cast to the List<RuleDefinitionUnion> type; rules and extraRules are built
            // from the same parameterized type.
            this.rulesAdapter = (TypeAdapter<List<RuleDefinitionUnion>>) gson.getAdapter(TypeToken.getParameterized(List.class, RuleDefinitionUnion.class));
            this.extraRulesAdapter = (TypeAdapter<List<RuleDefinitionUnion>>) gson.getAdapter(TypeToken.getParameterized(List.class, RuleDefinitionUnion.class));
            this.localOutOfSyncReasonAdapter = gson.getAdapter(String.class);
            this.usedDesperateBuyAdapter = gson.getAdapter(Boolean.class);
            this.rejectedDesperateBuyAdapter = gson.getAdapter(Boolean.class);
            this.serverCreateGameOverMoveAdapter = gson.getAdapter(Boolean.class);
            this.costAdapter = gson.getAdapter(JsonObject.class);
            this.isOnboardingAdapter = gson.getAdapter(Boolean.class);
            this.isImmediatePlaybackAdapter = gson.getAdapter(Boolean.class);
            this.suppressGameboardNotificationDialogsAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * Writes all 21 keys whatever their values; a null property is handed to its delegate as
         * is, which with Gson's built-in adapters writes JSON null, and whether the key then
         * appears in output depends on the writer's serializeNulls setting.
         */
        @Override
        public final void write(JsonWriter writer, GameData object) throws IOException {
            // A null GameData becomes a bare JSON null rather than an empty object, and read turns
            // that back into null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            // Key names here are the wire format and must match the case labels in read; several
            // differ from the property, e.g. isPracticePartner is written as practice_partner,
            // practicePartnerPlaybackSeconds as playback_seconds and botBehavior as bot_config.
            writer.name("game_lang");
            this.gameLanguageAdapter.write(writer, object.gameLanguage());
            writer.name("nudged");
            this.nudgedAdapter.write(writer, object.nudged());
            writer.name("challenge_id");
            this.challengeIdAdapter.write(writer, object.challengeId());
            writer.name("goal_index");
            this.goalIndexAdapter.write(writer, object.goalIndex());
            writer.name("is_solo_progression");
            this.isSoloProgressionAdapter.write(writer, object.isSoloProgression());
            writer.name("solo_progression_taxonomy_tag");
            this.soloProgressionTaxonomyTagAdapter.write(writer, object.soloProgressionTaxonomyTag());
            writer.name("ad_after_x_user_moves");
            this.adAfterXUserMovesAdapter.write(writer, object.adAfterXUserMoves());
            writer.name("practice_partner");
            this.isPracticePartnerAdapter.write(writer, object.isPracticePartner());
            writer.name("max_practice_partner_games");
            this.maxPracticePartnerGamesAdapter.write(writer, object.maxPracticePartnerGames());
            writer.name("playback_seconds");
            this.practicePartnerPlaybackSecondsAdapter.write(writer, object.practicePartnerPlaybackSeconds());
            writer.name("bot_config");
            this.botBehaviorAdapter.write(writer, object.botBehavior());
            writer.name("rules");
            this.rulesAdapter.write(writer, object.rules());
            writer.name("extra_rules");
            this.extraRulesAdapter.write(writer, object.extraRules());
            // Only the snake_case key is written, though read also accepts the camelCase spelling
            // of this key.
            writer.name("local_out_of_sync_reason");
            this.localOutOfSyncReasonAdapter.write(writer, object.localOutOfSyncReason());
            writer.name("used_desperate_buy");
            this.usedDesperateBuyAdapter.write(writer, object.usedDesperateBuy());
            writer.name("rejected_desperate_buy");
            this.rejectedDesperateBuyAdapter.write(writer, object.rejectedDesperateBuy());
            writer.name("server_create_game_over_move");
            this.serverCreateGameOverMoveAdapter.write(writer, object.serverCreateGameOverMove());
            writer.name("cost");
            this.costAdapter.write(writer, object.cost());
            writer.name("is_onboarding");
            this.isOnboardingAdapter.write(writer, object.isOnboarding());
            writer.name("immediate_playback");
            this.isImmediatePlaybackAdapter.write(writer, object.isImmediatePlayback());
            writer.name("suppress_gameboard_notification_dialogs");
            this.suppressGameboardNotificationDialogsAdapter.write(writer, object.suppressGameboardNotificationDialogs());
            // Values come only through GameData accessors, so any GameData implementation can be
            // written, not just this class.
            writer.endObject();
        }

        /**
         * Returns null for a JSON null, otherwise consumes exactly one object; a delegate that
         * cannot parse its value throws out of read, and no GameData is built.
         */
        @Override
        public final GameData read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Each value starts from the adapter's current default, so a missing key keeps that
            // default; e.g. after setDefaultGoalIndex(0), the input {"nudged": 5} yields goalIndex
            // 0, nudged 5 and every other property at its default.
            String gameLanguage__value = this.defaultGameLanguage;
            Long nudged__value = this.defaultNudged;
            Long challengeId__value = this.defaultChallengeId;
            Integer goalIndex__value = this.defaultGoalIndex;
            Boolean isSoloProgression__value = this.defaultIsSoloProgression;
            String soloProgressionTaxonomyTag__value = this.defaultSoloProgressionTaxonomyTag;
            Integer adAfterXUserMoves__value = this.defaultAdAfterXUserMoves;
            Boolean isPracticePartner__value = this.defaultIsPracticePartner;
            Integer maxPracticePartnerGames__value = this.defaultMaxPracticePartnerGames;
            Integer practicePartnerPlaybackSeconds__value = this.defaultPracticePartnerPlaybackSeconds;
            JsonObject botBehavior__value = this.defaultBotBehavior;
            List<RuleDefinitionUnion> rules__value = this.defaultRules;
            List<RuleDefinitionUnion> extraRules__value = this.defaultExtraRules;
            String localOutOfSyncReason__value = this.defaultLocalOutOfSyncReason;
            Boolean usedDesperateBuy__value = this.defaultUsedDesperateBuy;
            Boolean rejectedDesperateBuy__value = this.defaultRejectedDesperateBuy;
            Boolean serverCreateGameOverMove__value = this.defaultServerCreateGameOverMove;
            JsonObject cost__value = this.defaultCost;
            Boolean isOnboarding__value = this.defaultIsOnboarding;
            Boolean isImmediatePlayback__value = this.defaultIsImmediatePlayback;
            Boolean suppressGameboardNotificationDialogs__value = this.defaultSuppressGameboardNotificationDialogs;
            // Keys may arrive in any order; if a key repeats, the later value overwrites the
            // earlier one.
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A JSON null is consumed and skipped before the switch, so it never overrides the
                // default: {"cost": null} leaves cost at defaultCost, not null. This runs for
                // unknown keys too, which is why their null values need no skipValue.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Matching is on the exact key string, so a key that differs in case or spelling
                // from every label below falls to the default branch and is ignored.
                switch (_name) {
                    case "game_lang": {
                        gameLanguage__value = this.gameLanguageAdapter.read(reader);
                        break;
                    }
                    case "nudged": {
                        nudged__value = this.nudgedAdapter.read(reader);
                        break;
                    }
                    case "challenge_id": {
                        challengeId__value = this.challengeIdAdapter.read(reader);
                        break;
                    }
                    case "goal_index": {
                        goalIndex__value = this.goalIndexAdapter.read(reader);
                        break;
                    }
                    case "is_solo_progression": {
                        isSoloProgression__value = this.isSoloProgressionAdapter.read(reader);
                        break;
                    }
                    case "solo_progression_taxonomy_tag": {
                        soloProgressionTaxonomyTag__value = this.soloProgressionTaxonomyTagAdapter.read(reader);
                        break;
                    }
                    case "ad_after_x_user_moves": {
                        adAfterXUserMoves__value = this.adAfterXUserMovesAdapter.read(reader);
                        break;
                    }
                    case "practice_partner": {
                        isPracticePartner__value = this.isPracticePartnerAdapter.read(reader);
                        break;
                    }
                    case "max_practice_partner_games": {
                        maxPracticePartnerGames__value = this.maxPracticePartnerGamesAdapter.read(reader);
                        break;
                    }
                    case "playback_seconds": {
                        practicePartnerPlaybackSeconds__value = this.practicePartnerPlaybackSecondsAdapter.read(reader);
                        break;
                    }
                    case "bot_config": {
                        botBehavior__value = this.botBehaviorAdapter.read(reader);
                        break;
                    }
                    case "rules": {
                        rules__value = this.rulesAdapter.read(reader);
                        break;
                    }
                    case "extra_rules": {
                        extraRules__value = this.extraRulesAdapter.read(reader);
                        break;
                    }
                    // Both spellings feed the same property; when both appear in one object,
                    // whichever comes later wins.
                    case "localOutOfSyncReason":
                    case "local_out_of_sync_reason": {
                        localOutOfSyncReason__value = this.localOutOfSyncReasonAdapter.read(reader);
                        break;
                    }
                    case "used_desperate_buy": {
                        usedDesperateBuy__value = this.usedDesperateBuyAdapter.read(reader);
                        break;
                    }
                    case "rejected_desperate_buy": {
                        rejectedDesperateBuy__value = this.rejectedDesperateBuyAdapter.read(reader);
                        break;
                    }
                    case "server_create_game_over_move": {
                        serverCreateGameOverMove__value = this.serverCreateGameOverMoveAdapter.read(reader);
                        break;
                    }
                    case "cost": {
                        cost__value = this.costAdapter.read(reader);
                        break;
                    }
                    case "is_onboarding": {
                        isOnboarding__value = this.isOnboardingAdapter.read(reader);
                        break;
                    }
                    case "immediate_playback": {
                        isImmediatePlayback__value = this.isImmediatePlaybackAdapter.read(reader);
                        break;
                    }
                    case "suppress_gameboard_notification_dialogs": {
                        suppressGameboardNotificationDialogs__value = this.suppressGameboardNotificationDialogsAdapter.read(reader);
                        break;
                    }
                    // Unknown keys are skipped together with their whole value, nested objects and
                    // arrays included, so extra fields do not break parsing.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            // Reached once hasNext is false, which consumes the closing brace of the object opened
            // above.
            reader.endObject();
            // Argument order must mirror the constructor's parameter list; adjacent values of the
            // same type, such as nudged and challengeId, would still compile if swapped, so a
            // mistake here shows up only as misplaced data.
            return new AutoValue_GameData(gameLanguage__value, nudged__value, challengeId__value, goalIndex__value, isSoloProgression__value, soloProgressionTaxonomyTag__value, adAfterXUserMoves__value, isPracticePartner__value, maxPracticePartnerGames__value, practicePartnerPlaybackSeconds__value, botBehavior__value, rules__value, extraRules__value, localOutOfSyncReason__value, usedDesperateBuy__value, rejectedDesperateBuy__value, serverCreateGameOverMove__value, cost__value, isOnboarding__value, isImmediatePlayback__value, suppressGameboardNotificationDialogs__value);
        }

        /**
         * Each setter replaces one default used by later read calls and returns this for chaining;
         * objects already read keep their values.
         */
        public final GsonTypeAdapter setDefaultGameLanguage(String object) {
            this.defaultGameLanguage = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultNudged(Long object) {
            this.defaultNudged = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultChallengeId(Long object) {
            this.defaultChallengeId = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultGoalIndex(Integer object) {
            this.defaultGoalIndex = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultIsSoloProgression(Boolean object) {
            this.defaultIsSoloProgression = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultSoloProgressionTaxonomyTag(String object) {
            this.defaultSoloProgressionTaxonomyTag = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultAdAfterXUserMoves(Integer object) {
            this.defaultAdAfterXUserMoves = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultIsPracticePartner(Boolean object) {
            this.defaultIsPracticePartner = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultMaxPracticePartnerGames(Integer object) {
            this.defaultMaxPracticePartnerGames = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultPracticePartnerPlaybackSeconds(Integer object) {
            this.defaultPracticePartnerPlaybackSeconds = object;
            return this;
        }

        /**
         * The given JsonObject reference itself is the starting value in every later read where
         * bot_config is absent or null, so changes made to that object afterwards are seen by
         * those reads.
         */
        public final GsonTypeAdapter setDefaultBotBehavior(JsonObject object) {
            this.defaultBotBehavior = object;
            return this;
        }

        /**
         * As with the JsonObject defaults, the list reference itself is handed to each later read
         * where rules is absent or null.
         */
        public final GsonTypeAdapter setDefaultRules(List<RuleDefinitionUnion> object) {
            this.defaultRules = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultExtraRules(List<RuleDefinitionUnion> object) {
            this.defaultExtraRules = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultLocalOutOfSyncReason(String object) {
            this.defaultLocalOutOfSyncReason = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultUsedDesperateBuy(Boolean object) {
            this.defaultUsedDesperateBuy = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultRejectedDesperateBuy(Boolean object) {
            this.defaultRejectedDesperateBuy = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultServerCreateGameOverMove(Boolean object) {
            this.defaultServerCreateGameOverMove = object;
            return this;
        }

        /**
         * The cost default, like botBehavior, is kept by reference and reused for each read that
         * lacks a non-null cost key.
         */
        public final GsonTypeAdapter setDefaultCost(JsonObject object) {
            this.defaultCost = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultIsOnboarding(Boolean object) {
            this.defaultIsOnboarding = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultIsImmediatePlayback(Boolean object) {
            this.defaultIsImmediatePlayback = object;
            return this;
        }

        public final GsonTypeAdapter setDefaultSuppressGameboardNotificationDialogs(Boolean object) {
            this.defaultSuppressGameboardNotificationDialogs = object;
            return this;
        }
    }
}
