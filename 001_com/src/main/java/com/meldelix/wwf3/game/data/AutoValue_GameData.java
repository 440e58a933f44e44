/*
 * Holds a game's settings as 25 nullable values and converts them to and from a JSON object with
 * snake_case keys. The public constructor passes every value, in order, to the
 * `$AutoValue_GameData` superclass. `GsonTypeAdapter` is the conversion path. It is built from a
 * `Gson`, which it asks once for one delegate adapter per property. Optional chained
 * `setDefault...` calls then fill fallback values that `read` uses when a key is missing or null.
 * `read` parses an object into a new `AutoValue_GameData`, and `write` writes all 25 keys back
 * out. The default fields are mutable state shared by every later `read` on the same adapter
 * instance, so they must be set before the reads they are meant to affect.
 */
package com.meldelix.wwf3.game.data;
import com.meldelix.words2.game.data.RuleDefinitionUnion;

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
 * Adds only a public constructor and the nested Gson adapter on top of `$AutoValue_GameData`;
 * `read` builds its instances through this constructor.
 */
public final class AutoValue_GameData extends $AutoValue_GameData {

  /**
   * Every argument may be null. The arguments are positional and many share a type: nine are
   * `Boolean`, four are `Integer`, five are `JsonObject`. Swapping two arguments of the same type
   * would still compile but would store each value under the wrong property. The order here must
   * stay the same as in the `super` call and in the `read` call that builds the result.
   */
  public AutoValue_GameData(
      @Nullable String gameLanguage,
      @Nullable Long nudged,
      @Nullable Long challengeId,
      @Nullable Integer goalIndex,
      @Nullable Boolean isSoloProgression,
      @Nullable JsonObject soloChallengeExtraData,
      @Nullable String soloProgressionTaxonomyTag,
      @Nullable Integer adAfterXUserMoves,
      @Nullable Boolean isPracticePartner,
      @Nullable Boolean isOpenPracticePartner,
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
      @Nullable Boolean suppressGameboardNotificationDialogs,
      @Nullable String board,
      @Nullable JsonObject powerupData) {
    // Passes the arguments through unchanged and in declaration order; this constructor does no
    // validation or defaulting of its own.
    super(gameLanguage, nudged, challengeId, goalIndex, isSoloProgression, soloChallengeExtraData, soloProgressionTaxonomyTag, adAfterXUserMoves, isPracticePartner, isOpenPracticePartner, maxPracticePartnerGames, practicePartnerPlaybackSeconds, botBehavior, rules, extraRules, localOutOfSyncReason, usedDesperateBuy, rejectedDesperateBuy, serverCreateGameOverMove, cost, isOnboarding, isImmediatePlayback, suppressGameboardNotificationDialogs, board, powerupData);
  }

  /**
   * Converts `GameData` to and from JSON. It must be constructed with a `Gson` instance before
   * use, because all element and value decoding is delegated to the adapters that instance
   * supplies.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GameData> {
    /**
     * The delegate adapters are resolved once in the constructor, so `read` and `write` never look
     * them up per call. They stay final, while the default fields below can change.
     */
    private final TypeAdapter<String> gameLanguageAdapter;
    private final TypeAdapter<Long> nudgedAdapter;
    private final TypeAdapter<Long> challengeIdAdapter;
    private final TypeAdapter<Integer> goalIndexAdapter;
    private final TypeAdapter<Boolean> isSoloProgressionAdapter;
    private final TypeAdapter<JsonObject> soloChallengeExtraDataAdapter;
    private final TypeAdapter<String> soloProgressionTaxonomyTagAdapter;
    private final TypeAdapter<Integer> adAfterXUserMovesAdapter;
    private final TypeAdapter<Boolean> isPracticePartnerAdapter;
    private final TypeAdapter<Boolean> isOpenPracticePartnerAdapter;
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
    private final TypeAdapter<String> boardAdapter;
    private final TypeAdapter<JsonObject> powerupDataAdapter;
    /**
     * The fallback values start as null and change only through the chained setters. `read` copies
     * them into locals before parsing, so any key that is absent or explicitly null ends up with
     * this value. `write` never consults them.
     */
    private String defaultGameLanguage = null;
    private Long defaultNudged = null;
    private Long defaultChallengeId = null;
    private Integer defaultGoalIndex = null;
    private Boolean defaultIsSoloProgression = null;
    private JsonObject defaultSoloChallengeExtraData = null;
    private String defaultSoloProgressionTaxonomyTag = null;
    private Integer defaultAdAfterXUserMoves = null;
    private Boolean defaultIsPracticePartner = null;
    private Boolean defaultIsOpenPracticePartner = null;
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
    private String defaultBoard = null;
    private JsonObject defaultPowerupData = null;

    /**
     * `getAdapter` on a `TypeToken` built by `getParameterized(List.class,
     * RuleDefinitionUnion.class)` returns a wildcard-typed adapter, so the two list fields need
     * the unchecked cast that this annotation silences. How each list element is decoded depends
     * entirely on the adapter this `Gson` has for `RuleDefinitionUnion`.
     */
    @SuppressWarnings("unchecked") // parameterized list adapters need an unchecked cast
    public GsonTypeAdapter(Gson gson) {
      this.gameLanguageAdapter = gson.getAdapter(String.class);
      this.nudgedAdapter = gson.getAdapter(Long.class);
      this.challengeIdAdapter = gson.getAdapter(Long.class);
      this.goalIndexAdapter = gson.getAdapter(Integer.class);
      this.isSoloProgressionAdapter = gson.getAdapter(Boolean.class);
      this.soloChallengeExtraDataAdapter = gson.getAdapter(JsonObject.class);
      this.soloProgressionTaxonomyTagAdapter = gson.getAdapter(String.class);
      this.adAfterXUserMovesAdapter = gson.getAdapter(Integer.class);
      this.isPracticePartnerAdapter = gson.getAdapter(Boolean.class);
      this.isOpenPracticePartnerAdapter = gson.getAdapter(Boolean.class);
      this.maxPracticePartnerGamesAdapter = gson.getAdapter(Integer.class);
      this.practicePartnerPlaybackSecondsAdapter = gson.getAdapter(Integer.class);
      this.botBehaviorAdapter = gson.getAdapter(JsonObject.class);
      // The rules and extra-rules properties share the same parameterized list type, so they are
      // resolved the same way; only the JSON key used in `read` and `write` tells them apart.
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
      this.boardAdapter = gson.getAdapter(String.class);
      this.powerupDataAdapter = gson.getAdapter(JsonObject.class);
    }

    /**
     * Each default setter stores its value and returns this adapter, so several calls can be
     * chained after construction. There is no synchronization. A default changed between reads
     * affects only the reads that start afterwards.
     */
    public GsonTypeAdapter setDefaultAdAfterXUserMoves(Integer defaultAdAfterXUserMoves) {
      this.defaultAdAfterXUserMoves = defaultAdAfterXUserMoves;
      return this;
    }

    public GsonTypeAdapter setDefaultBoard(String defaultBoard) {
      this.defaultBoard = defaultBoard;
      return this;
    }

    /**
     * `read` hands this `JsonObject` reference to every object it builds while the default is in
     * force, without copying it in `read` itself. Mutating it later is therefore visible through
     * every such result that still holds the reference.
     */
    public GsonTypeAdapter setDefaultBotBehavior(JsonObject defaultBotBehavior) {
      this.defaultBotBehavior = defaultBotBehavior;
      return this;
    }

    public GsonTypeAdapter setDefaultChallengeId(Long defaultChallengeId) {
      this.defaultChallengeId = defaultChallengeId;
      return this;
    }

    public GsonTypeAdapter setDefaultCost(JsonObject defaultCost) {
      this.defaultCost = defaultCost;
      return this;
    }

    /**
     * Like the rules default, this list reference is passed unchanged to each object `read` builds
     * when `extra_rules` is missing or null.
     */
    public GsonTypeAdapter setDefaultExtraRules(List<RuleDefinitionUnion> defaultExtraRules) {
      this.defaultExtraRules = defaultExtraRules;
      return this;
    }

    public GsonTypeAdapter setDefaultGameLanguage(String defaultGameLanguage) {
      this.defaultGameLanguage = defaultGameLanguage;
      return this;
    }

    public GsonTypeAdapter setDefaultGoalIndex(Integer defaultGoalIndex) {
      this.defaultGoalIndex = defaultGoalIndex;
      return this;
    }

    public GsonTypeAdapter setDefaultIsImmediatePlayback(Boolean defaultIsImmediatePlayback) {
      this.defaultIsImmediatePlayback = defaultIsImmediatePlayback;
      return this;
    }

    public GsonTypeAdapter setDefaultIsOnboarding(Boolean defaultIsOnboarding) {
      this.defaultIsOnboarding = defaultIsOnboarding;
      return this;
    }

    public GsonTypeAdapter setDefaultIsOpenPracticePartner(Boolean defaultIsOpenPracticePartner) {
      this.defaultIsOpenPracticePartner = defaultIsOpenPracticePartner;
      return this;
    }

    public GsonTypeAdapter setDefaultIsPracticePartner(Boolean defaultIsPracticePartner) {
      this.defaultIsPracticePartner = defaultIsPracticePartner;
      return this;
    }

    public GsonTypeAdapter setDefaultIsSoloProgression(Boolean defaultIsSoloProgression) {
      this.defaultIsSoloProgression = defaultIsSoloProgression;
      return this;
    }

    public GsonTypeAdapter setDefaultLocalOutOfSyncReason(String defaultLocalOutOfSyncReason) {
      this.defaultLocalOutOfSyncReason = defaultLocalOutOfSyncReason;
      return this;
    }

    public GsonTypeAdapter setDefaultMaxPracticePartnerGames(Integer defaultMaxPracticePartnerGames) {
      this.defaultMaxPracticePartnerGames = defaultMaxPracticePartnerGames;
      return this;
    }

    public GsonTypeAdapter setDefaultNudged(Long defaultNudged) {
      this.defaultNudged = defaultNudged;
      return this;
    }

    public GsonTypeAdapter setDefaultPowerupData(JsonObject defaultPowerupData) {
      this.defaultPowerupData = defaultPowerupData;
      return this;
    }

    public GsonTypeAdapter setDefaultPracticePartnerPlaybackSeconds(Integer defaultPracticePartnerPlaybackSeconds) {
      this.defaultPracticePartnerPlaybackSeconds = defaultPracticePartnerPlaybackSeconds;
      return this;
    }

    public GsonTypeAdapter setDefaultRejectedDesperateBuy(Boolean defaultRejectedDesperateBuy) {
      this.defaultRejectedDesperateBuy = defaultRejectedDesperateBuy;
      return this;
    }

    /**
     * When `rules` is absent or null, `read` passes this same list reference into every resulting
     * object.
     */
    public GsonTypeAdapter setDefaultRules(List<RuleDefinitionUnion> defaultRules) {
      this.defaultRules = defaultRules;
      return this;
    }

    public GsonTypeAdapter setDefaultServerCreateGameOverMove(Boolean defaultServerCreateGameOverMove) {
      this.defaultServerCreateGameOverMove = defaultServerCreateGameOverMove;
      return this;
    }

    public GsonTypeAdapter setDefaultSoloChallengeExtraData(JsonObject defaultSoloChallengeExtraData) {
      this.defaultSoloChallengeExtraData = defaultSoloChallengeExtraData;
      return this;
    }

    public GsonTypeAdapter setDefaultSoloProgressionTaxonomyTag(String defaultSoloProgressionTaxonomyTag) {
      this.defaultSoloProgressionTaxonomyTag = defaultSoloProgressionTaxonomyTag;
      return this;
    }

    /**
     * This setter follows the same pattern as every other setter: it stores one fallback for
     * `read` and returns this adapter so calls can chain.
     */
    public GsonTypeAdapter setDefaultSuppressGameboardNotificationDialogs(Boolean defaultSuppressGameboardNotificationDialogs) {
      this.defaultSuppressGameboardNotificationDialogs = defaultSuppressGameboardNotificationDialogs;
      return this;
    }

    public GsonTypeAdapter setDefaultUsedDesperateBuy(Boolean defaultUsedDesperateBuy) {
      this.defaultUsedDesperateBuy = defaultUsedDesperateBuy;
      return this;
    }

    /**
     * Reads either a JSON null or a whole JSON object and leaves the reader positioned just after
     * it. This lets the adapter be used for values nested inside larger documents.
     */
    @Override
    public GameData read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and mapped to a Java null instead of an object full of
      // defaults. Without `nextNull` the reader would stay on the null token and the caller's next
      // read would fail.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // `JsonReader` throws `IllegalStateException` here if the next token is not the start of an
      // object, for example an array or a string.
      jsonReader.beginObject();
      // All 25 locals begin as the current defaults. Each key found overwrites only its own local.
      // For example, with a default goal index of 3 and input `{"nudged":7}`, the result has goal
      // index 3 and nudged 7.
      String gameLanguage = this.defaultGameLanguage;
      Long nudged = this.defaultNudged;
      Long challengeId = this.defaultChallengeId;
      Integer goalIndex = this.defaultGoalIndex;
      Boolean isSoloProgression = this.defaultIsSoloProgression;
      JsonObject soloChallengeExtraData = this.defaultSoloChallengeExtraData;
      String soloProgressionTaxonomyTag = this.defaultSoloProgressionTaxonomyTag;
      Integer adAfterXUserMoves = this.defaultAdAfterXUserMoves;
      Boolean isPracticePartner = this.defaultIsPracticePartner;
      Boolean isOpenPracticePartner = this.defaultIsOpenPracticePartner;
      Integer maxPracticePartnerGames = this.defaultMaxPracticePartnerGames;
      Integer practicePartnerPlaybackSeconds = this.defaultPracticePartnerPlaybackSeconds;
      JsonObject botBehavior = this.defaultBotBehavior;
      List<RuleDefinitionUnion> rules = this.defaultRules;
      List<RuleDefinitionUnion> extraRules = this.defaultExtraRules;
      String localOutOfSyncReason = this.defaultLocalOutOfSyncReason;
      Boolean usedDesperateBuy = this.defaultUsedDesperateBuy;
      Boolean rejectedDesperateBuy = this.defaultRejectedDesperateBuy;
      Boolean serverCreateGameOverMove = this.defaultServerCreateGameOverMove;
      JsonObject cost = this.defaultCost;
      Boolean isOnboarding = this.defaultIsOnboarding;
      Boolean isImmediatePlayback = this.defaultIsImmediatePlayback;
      Boolean suppressGameboardNotificationDialogs = this.defaultSuppressGameboardNotificationDialogs;
      String board = this.defaultBoard;
      JsonObject powerupData = this.defaultPowerupData;
      // Object members are processed in whatever order they arrive. If a key occurs twice with
      // non-null values, the later one wins because it simply reassigns the same local.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and ignored rather than stored. For example,
        // `{"board":null}` with a default board of `X` still yields `X`, so the input cannot clear
        // a default back to null. Consuming the token keeps the reader aligned on the next name.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // The JSON keys do not always match the property names. For example, `game_lang` fills
        // `gameLanguage`, `practice_partner` fills `isPracticePartner`, and `bot_config` fills
        // `botBehavior`. A key renamed on one side only would silently fall into the `default`
        // branch.
        switch (_name) {
          case "game_lang": {
            gameLanguage = gameLanguageAdapter.read(jsonReader);
            break;
          }
          case "nudged": {
            nudged = nudgedAdapter.read(jsonReader);
            break;
          }
          case "challenge_id": {
            challengeId = challengeIdAdapter.read(jsonReader);
            break;
          }
          case "goal_index": {
            goalIndex = goalIndexAdapter.read(jsonReader);
            break;
          }
          case "is_solo_progression": {
            isSoloProgression = isSoloProgressionAdapter.read(jsonReader);
            break;
          }
          case "solo_challenge_extra_data": {
            soloChallengeExtraData = soloChallengeExtraDataAdapter.read(jsonReader);
            break;
          }
          case "solo_progression_taxonomy_tag": {
            soloProgressionTaxonomyTag = soloProgressionTaxonomyTagAdapter.read(jsonReader);
            break;
          }
          case "ad_after_x_user_moves": {
            adAfterXUserMoves = adAfterXUserMovesAdapter.read(jsonReader);
            break;
          }
          case "practice_partner": {
            isPracticePartner = isPracticePartnerAdapter.read(jsonReader);
            break;
          }
          case "open_practice_partner": {
            isOpenPracticePartner = isOpenPracticePartnerAdapter.read(jsonReader);
            break;
          }
          case "max_practice_partner_games": {
            maxPracticePartnerGames = maxPracticePartnerGamesAdapter.read(jsonReader);
            break;
          }
          // The key is `playback_seconds`, not a practice-partner form. `write` uses the same key,
          // so a round trip keeps this value.
          case "playback_seconds": {
            practicePartnerPlaybackSeconds = practicePartnerPlaybackSecondsAdapter.read(jsonReader);
            break;
          }
          case "bot_config": {
            botBehavior = botBehaviorAdapter.read(jsonReader);
            break;
          }
          // A present but empty array yields an empty list from the list adapter, not the default.
          // Only absence or null falls back to `defaultRules`.
          case "rules": {
            rules = rulesAdapter.read(jsonReader);
            break;
          }
          case "extra_rules": {
            extraRules = extraRulesAdapter.read(jsonReader);
            break;
          }
          // Both the snake_case and the camelCase key fill the same value. If both appear, the one
          // later in the object wins. `write` emits only `local_out_of_sync_reason`, so camelCase
          // input is normalized on the next write.
          case "local_out_of_sync_reason":
          case "localOutOfSyncReason": {
            localOutOfSyncReason = localOutOfSyncReasonAdapter.read(jsonReader);
            break;
          }
          case "used_desperate_buy": {
            usedDesperateBuy = usedDesperateBuyAdapter.read(jsonReader);
            break;
          }
          case "rejected_desperate_buy": {
            rejectedDesperateBuy = rejectedDesperateBuyAdapter.read(jsonReader);
            break;
          }
          case "server_create_game_over_move": {
            serverCreateGameOverMove = serverCreateGameOverMoveAdapter.read(jsonReader);
            break;
          }
          case "cost": {
            cost = costAdapter.read(jsonReader);
            break;
          }
          case "is_onboarding": {
            isOnboarding = isOnboardingAdapter.read(jsonReader);
            break;
          }
          case "immediate_playback": {
            isImmediatePlayback = isImmediatePlaybackAdapter.read(jsonReader);
            break;
          }
          case "suppress_gameboard_notification_dialogs": {
            suppressGameboardNotificationDialogs = suppressGameboardNotificationDialogsAdapter.read(jsonReader);
            break;
          }
          case "board": {
            board = boardAdapter.read(jsonReader);
            break;
          }
          case "powerup_data": {
            powerupData = powerupDataAdapter.read(jsonReader);
            break;
          }
          // Unrecognized keys are skipped, including whole nested objects or arrays, via
          // `skipValue`. This keeps the loop aligned on the next name, and newer JSON with extra
          // keys still parses.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consuming the closing brace is required so the reader is positioned after this object. An
      // enclosing adapter would otherwise see a stray end token.
      jsonReader.endObject();
      // The argument order must match the constructor's parameter order. This is the only place
      // parsed values reach an instance.
      return new AutoValue_GameData(
          gameLanguage,
          nudged,
          challengeId,
          goalIndex,
          isSoloProgression,
          soloChallengeExtraData,
          soloProgressionTaxonomyTag,
          adAfterXUserMoves,
          isPracticePartner,
          isOpenPracticePartner,
          maxPracticePartnerGames,
          practicePartnerPlaybackSeconds,
          botBehavior,
          rules,
          extraRules,
          localOutOfSyncReason,
          usedDesperateBuy,
          rejectedDesperateBuy,
          serverCreateGameOverMove,
          cost,
          isOnboarding,
          isImmediatePlayback,
          suppressGameboardNotificationDialogs,
          board,
          powerupData);
    }

    /**
     * Mirrors `read`: a null `GameData` becomes a JSON null, which `read` turns back into null.
     */
    @Override
    public void write(JsonWriter jsonWriter, GameData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All 25 names are written in a fixed order, whether or not their values are null. With a
      // `JsonWriter` whose `serializeNulls` is off, a name followed by a null value is dropped
      // from the output. Either way, a null written here is read back as the adapter's default
      // rather than as null.
      jsonWriter.beginObject();
      jsonWriter.name("game_lang");
      gameLanguageAdapter.write(jsonWriter, object.gameLanguage());
      jsonWriter.name("nudged");
      nudgedAdapter.write(jsonWriter, object.nudged());
      jsonWriter.name("challenge_id");
      challengeIdAdapter.write(jsonWriter, object.challengeId());
      jsonWriter.name("goal_index");
      goalIndexAdapter.write(jsonWriter, object.goalIndex());
      jsonWriter.name("is_solo_progression");
      isSoloProgressionAdapter.write(jsonWriter, object.isSoloProgression());
      jsonWriter.name("solo_challenge_extra_data");
      soloChallengeExtraDataAdapter.write(jsonWriter, object.soloChallengeExtraData());
      jsonWriter.name("solo_progression_taxonomy_tag");
      soloProgressionTaxonomyTagAdapter.write(jsonWriter, object.soloProgressionTaxonomyTag());
      jsonWriter.name("ad_after_x_user_moves");
      adAfterXUserMovesAdapter.write(jsonWriter, object.adAfterXUserMoves());
      jsonWriter.name("practice_partner");
      isPracticePartnerAdapter.write(jsonWriter, object.isPracticePartner());
      jsonWriter.name("open_practice_partner");
      isOpenPracticePartnerAdapter.write(jsonWriter, object.isOpenPracticePartner());
      jsonWriter.name("max_practice_partner_games");
      maxPracticePartnerGamesAdapter.write(jsonWriter, object.maxPracticePartnerGames());
      jsonWriter.name("playback_seconds");
      practicePartnerPlaybackSecondsAdapter.write(jsonWriter, object.practicePartnerPlaybackSeconds());
      jsonWriter.name("bot_config");
      botBehaviorAdapter.write(jsonWriter, object.botBehavior());
      jsonWriter.name("rules");
      rulesAdapter.write(jsonWriter, object.rules());
      jsonWriter.name("extra_rules");
      extraRulesAdapter.write(jsonWriter, object.extraRules());
      // Only the snake_case key is written, although `read` also accepts `localOutOfSyncReason`.
      jsonWriter.name("local_out_of_sync_reason");
      localOutOfSyncReasonAdapter.write(jsonWriter, object.localOutOfSyncReason());
      jsonWriter.name("used_desperate_buy");
      usedDesperateBuyAdapter.write(jsonWriter, object.usedDesperateBuy());
      jsonWriter.name("rejected_desperate_buy");
      rejectedDesperateBuyAdapter.write(jsonWriter, object.rejectedDesperateBuy());
      jsonWriter.name("server_create_game_over_move");
      serverCreateGameOverMoveAdapter.write(jsonWriter, object.serverCreateGameOverMove());
      jsonWriter.name("cost");
      costAdapter.write(jsonWriter, object.cost());
      jsonWriter.name("is_onboarding");
      isOnboardingAdapter.write(jsonWriter, object.isOnboarding());
      jsonWriter.name("immediate_playback");
      isImmediatePlaybackAdapter.write(jsonWriter, object.isImmediatePlayback());
      jsonWriter.name("suppress_gameboard_notification_dialogs");
      suppressGameboardNotificationDialogsAdapter.write(jsonWriter, object.suppressGameboardNotificationDialogs());
      jsonWriter.name("board");
      boardAdapter.write(jsonWriter, object.board());
      jsonWriter.name("powerup_data");
      powerupDataAdapter.write(jsonWriter, object.powerupData());
      // Closes the object opened at the start of `write`; every `name` call above must be followed
      // by exactly one value before this point, which each delegate `write` provides.
      jsonWriter.endObject();
    }
  }

}
