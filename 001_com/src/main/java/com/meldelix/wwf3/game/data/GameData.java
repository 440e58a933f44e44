/*
 * GameData is a Gson-serializable AutoValue record of per-game settings: flags, counters,
 * language, raw JSON blobs and rule lists. The static factories build an instance for a language,
 * or for onboarding with a scripted tile bag and moves. All of them funnel through the generated
 * Builder. fromJson and toJson both use the Gson instance that W2ComponentProvider supplies, and
 * typeAdapter exposes the generated adapter. The with* and forLanguage methods never mutate the
 * receiver; they copy through toBuilder and change one property.
 */
package com.meldelix.wwf3.game.data;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.RuleDefinitionUnion;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.W2ComponentProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@AutoValue
public abstract class GameData {
  public static Builder builder() {
    return new $AutoValue_GameData.Builder();
  }

  /**
   * Converts the code with GameLanguage.fromLanguageCode and delegates to the GameLanguage
   * overload, which always returns a non-null instance.
   */
  @NonNull
  public static GameData createForLanguage(String gameLanguageCode) {
    return createForLanguage(GameLanguage.fromLanguageCode(gameLanguageCode));
  }

  @NonNull
  public static GameData createForLanguage(GameLanguage gameLanguage) {
    // Passing NO_GAME_DATA, which is null, makes the private overload build a new instance holding
    // only the language code.
    return createForLanguage(gameLanguage, NO_GAME_DATA);
  }

  /**
   * A null language falls back to the code "en". The call to getOnboardingRules still receives the
   * original argument, and any language outside its cases yields an empty extraRules list. The
   * onboarding and immediate-playback flags are both set to true.
   */
  public static GameData createForOnboarding(GameLanguage gameLanguage) {
    String languageCode =
        gameLanguage != null ? gameLanguage.toLanguageCode() : "en";
    return builder()
        .gameLanguage(languageCode)
        .isOnboarding(true)
        .isImmediatePlayback(true)
        .extraRules(getOnboardingRules(gameLanguage))
        .build();
  }

  /**
   * A null sentinel; handing it to the private createForLanguage means "start from an empty
   * GameData".
   */
  public static final GameData NO_GAME_DATA = null;

  /**
   * Normalises gameData to the requested language. For null input, it builds a new instance with
   * just the code. For a stored language that already matches ignoring case ("EN" against "en"),
   * it returns the same instance untouched. For any other stored language, it returns a copy with
   * the code replaced.
   */
  @NonNull
  private static GameData createForLanguage(GameLanguage gameLanguage,
                                            GameData gameData) {
    String gameLanguageCode =
        gameLanguage != null ? gameLanguage.toLanguageCode() : "en";

    if (gameData == null) {
      gameData = builder().gameLanguage(gameLanguageCode).build();
    } else if (!gameLanguageCode.equalsIgnoreCase(gameData.gameLanguage())) {
      gameData = gameData.withGameLanguage(gameLanguageCode);
    }

    return gameData;
  }

  /**
   * Returns null for null or empty input and for JSON that Gson rejects with JsonSyntaxException;
   * any other runtime exception from parsing propagates to the caller.
   */
  @Nullable
  public static GameData fromJson(String json) {
    GameData gameData = null;

    if (!TextUtils.isEmpty(json)) {
      try {
        gameData = W2ComponentProvider.get().provideWFGson().fromJson(json, GameData.class);
      } catch (JsonSyntaxException jse) {
        // Malformed JSON yields no game data.
        gameData = null;
      }
    }

    return gameData;
  }

  /**
   * Returns the AutoValue-generated Gson adapter for this type, built around the given Gson.
   */
  public static TypeAdapter<GameData> typeAdapter(Gson gson) {
    return new AutoValue_GameData.GsonTypeAdapter(gson);
  }

  /**
   * Builds the onboarding rule list in a fixed order: one FixedTileBagRule marked first, then four
   * scripted moves with indices 0 to 3. Language codes are not consulted; only the enum constant
   * selects the branch.
   */
  private static List<RuleDefinitionUnion> getOnboardingRules(GameLanguage language) {
    List<RuleDefinitionUnion> rules = new ArrayList<>();
    switch (language) {
      case ENGLISH:
      case ENGLISH_GB:
        FixedTileBagRule rule = FixedTileBagRule.builder().first(true).letters(
            Arrays.asList("e", "w", "o", "r", "d", "s", "a", "f", "r", "i", "e",
                "n", "i", "n", "d", "y", "s", "n", "r")).build();

        rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(rule).build());

        // Example: WORDS is scripted as move 0 with col 8, row 8 and down false; move 1, FRIEND,
        // is placed with col 11, row 3 and down true.
        rules.add(createScriptedMoveRule(0, "WORDS", 8, 8, false));
        rules.add(createScriptedMoveRule(1, "FRIEND", 11, 3, true));
        rules.add(createScriptedMoveRule(2, "READY", 11, 4, false));
        rules.add(createScriptedMoveRule(3, "WIN", 8, 8, true));
        break;

      case ITALIAN:
        FixedTileBagRule itRule = FixedTileBagRule.builder().first(true).letters(
            Arrays.asList("c", "p", "a", "r", "o", "l", "e", "a", "m", "i", "c",
                "t", "i", "m", "u", "t", "o", "s", "n", "r")).build();

        rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(itRule).build());

        rules.add(createScriptedMoveRule(0, "PAROLE", 8, 8, false));
        rules.add(createScriptedMoveRule(1, "AMICO", 11, 4, true));
        rules.add(createScriptedMoveRule(2, "ACUTO", 11, 4, false));
        rules.add(createScriptedMoveRule(3, "UM", 13, 4, true));
        break;

      case PORTUGUESE:
        FixedTileBagRule ptRule = FixedTileBagRule.builder().first(true).letters(
            Arrays.asList("i", "a", "m", "i", "g", "o", "s", "p", "r", "o", "n",
                "t", "o", "s", "x", "a", "s", "n", "r", "t")).build();

        rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(ptRule).build());

        rules.add(createScriptedMoveRule(0, "AMIGOS", 8, 8, false));
        rules.add(createScriptedMoveRule(1, "PRONTO", 12, 3, true));
        rules.add(createScriptedMoveRule(2, "RIXA", 12, 4, false));
        rules.add(createScriptedMoveRule(3, "SI", 10, 7, true));
        break;

      case SPANISH:
        FixedTileBagRule esRule = FixedTileBagRule.builder().first(true).letters(
            Arrays.asList("v", "l", "i", "s", "t", "a", "e", "n", "i", "e", "t",
                "t", "i", "m", "c", "e", "r", "s", "n")).build();

        rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(esRule).build());

        rules.add(createScriptedMoveRule(0, "LISTA", 8, 8, false));
        rules.add(createScriptedMoveRule(1, "NIETA", 12, 4, true));
        rules.add(createScriptedMoveRule(2, "VENCER", 10, 4, false));
        rules.add(createScriptedMoveRule(3, "SI", 9, 7, true));
        break;

      case FRENCH:
        FixedTileBagRule frRule = FixedTileBagRule.builder().first(true).letters(
            Arrays.asList("i", "f", "o", "r", "t", "s", "v", "e", "r", "u", "d",
                "i", "t", "n", "a", "l", "s", "n", "r")).build();

        rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(frRule).build());

        rules.add(createScriptedMoveRule(0, "FORTS", 8, 8, false));
        rules.add(createScriptedMoveRule(1, "ERUDIT", 11, 3, true));
        rules.add(createScriptedMoveRule(2, "RIVAL", 11, 4, false));
        rules.add(createScriptedMoveRule(3, "ON", 9, 8, true));
        break;

      case GERMAN:
        FixedTileBagRule deRule = FixedTileBagRule.builder().first(true).letters(
            Arrays.asList("f", "r", "u", "n", "d", "e", "e", "f", "r", "e", "u",
                "n", "i", "m", "u", "d", "e", "s", "n")).build();

        rules.add(RuleDefinitionUnion.builder().fixedTileBagRule(deRule).build());

        rules.add(createScriptedMoveRule(0, "RUNDE", 8, 8, false));
        rules.add(createScriptedMoveRule(1, "FREUND", 11, 3, true));
        rules.add(createScriptedMoveRule(2, "FREUDE", 10, 4, false));
        rules.add(createScriptedMoveRule(3, "UM", 9, 8, true));
        break;

      // Languages without a scripted tutorial get an empty list rather than null.
      default:
        break;
    }
    return rules;
  }

  /**
   * Maps originX to the rule's col and originY to its row, then wraps the ScriptedMoveRule in a
   * RuleDefinitionUnion so it can sit in the same list as the tile-bag rule.
   */
  private static RuleDefinitionUnion createScriptedMoveRule(int idx, String word, int originX, int originY, boolean down) {
    ScriptedMoveRule rule = ScriptedMoveRule.builder().index(idx).word(word).col(originX).row(originY).down(down).build();
    return RuleDefinitionUnion.builder().scriptedMoveRule(rule).build();
  }

  /**
   * Returns this itself when its language already matches the requested one ignoring case;
   * otherwise it returns a copy, so callers must use the returned value.
   */
  @NonNull
  public GameData forLanguage(GameLanguage gameLanguage) {
    return createForLanguage(gameLanguage, this);
  }

  public String toJson() {
    return W2ComponentProvider.get().provideWFGson().toJson(this, GameData.class);
  }

  /**
   * Each with* method copies every AutoValue property through toBuilder and replaces one of them.
   * The plain public fields declared below are not properties, so in the copy they revert to null
   * or 0.
   */
  public GameData withNudgedTimestamp(long timestamp) {
    return toBuilder().nudged(timestamp).build();
  }

  public GameData withLocalOutOfSyncReason(String reason) {
    return toBuilder().localOutOfSyncReason(reason).build();
  }

  public GameData withGameLanguage(String gameLanguage) {
    return toBuilder().gameLanguage(gameLanguage).build();
  }

  /**
   * The generated builder is preloaded with this instance's property values; the original object
   * is left unchanged.
   */
  @SuppressWarnings("mutable")
  public abstract Builder toBuilder();

  @SuppressWarnings("mutable")
  @SerializedName("nudged")
  @Nullable
  public abstract Long nudged();

  @SuppressWarnings("mutable")
  @SerializedName(alternate = "localOutOfSyncReason", value = "local_out_of_sync_reason")
  @Nullable
  public abstract String localOutOfSyncReason();

  // Intentionally not a gson serializable field
  @Nullable
  public transient List<String> hideGameTags;

  /**
   * This plain field and goalIndex below sit outside the AutoValue properties. They are mutable,
   * are not set by the Builder, and are lost when toBuilder makes a copy; they are separate from
   * the challengeId() and goalIndex() properties.
   */
  @SerializedName("challenge_id")
  public long challengeId;

  @SerializedName("goal_index")
  public int goalIndex;

  @SuppressWarnings("mutable")
  @SerializedName("ad_after_x_user_moves")
  @Nullable
  public abstract Integer adAfterXUserMoves();

  @SuppressWarnings("mutable")
  @SerializedName("playback_seconds")
  @Nullable
  public abstract Integer practicePartnerPlaybackSeconds();

  @SuppressWarnings("mutable")
  @SerializedName("goal_index")
  @Nullable
  public abstract Integer goalIndex();

  @SuppressWarnings("mutable")
  @SerializedName("open_practice_partner")
  @Nullable
  public abstract Boolean isOpenPracticePartner();

  @SuppressWarnings("mutable")
  @SerializedName("practice_partner")
  @Nullable
  public abstract Boolean isPracticePartner();

  @SuppressWarnings("mutable")
  @SerializedName("is_onboarding")
  @Nullable
  public abstract Boolean isOnboarding();

  @SuppressWarnings("mutable")
  @SerializedName("is_solo_progression")
  @Nullable
  public abstract Boolean isSoloProgression();

  @SuppressWarnings("mutable")
  @SerializedName("immediate_playback")
  @Nullable
  public abstract Boolean isImmediatePlayback();

  @SuppressWarnings("mutable")
  @SerializedName("max_practice_partner_games")
  @Nullable
  public abstract Integer maxPracticePartnerGames();

  @SuppressWarnings("mutable")
  @SerializedName("rejected_desperate_buy")
  @Nullable
  public abstract Boolean rejectedDesperateBuy();

  /**
   * JsonObject properties hold raw JSON trees. AutoValue keeps the references it is given, so
   * changing such an object later also changes what this instance returns.
   */
  @SuppressWarnings("mutable")
  @SerializedName("powerup_data")
  @Nullable
  public abstract JsonObject powerupData();

  @SuppressWarnings("mutable")
  @SerializedName("used_desperate_buy")
  @Nullable
  public abstract Boolean usedDesperateBuy();

  @SuppressWarnings("mutable")
  @SerializedName("game_lang")
  @Nullable
  public abstract String gameLanguage();

  @SuppressWarnings("mutable")
  @SerializedName("board")
  @Nullable
  public abstract String board();

  @SuppressWarnings("mutable")
  @SerializedName("cost")
  @Nullable
  public abstract JsonObject cost();

  @SuppressWarnings("mutable")
  @SerializedName("bot_config")
  @Nullable
  public abstract JsonObject botBehavior();

  @SuppressWarnings("mutable")
  @SerializedName("solo_challenge_extra_data")
  @Nullable
  public abstract JsonObject soloChallengeExtraData();

  @SuppressWarnings("mutable")
  @SerializedName("server_create_game_over_move")
  @Nullable
  public abstract Boolean serverCreateGameOverMove();

  @SuppressWarnings("mutable")
  @SerializedName("suppress_gameboard_notification_dialogs")
  @Nullable
  public abstract Boolean suppressGameboardNotificationDialogs();

  @SuppressWarnings("mutable")
  @SerializedName("solo_progression_taxonomy_tag")
  @Nullable
  public abstract String soloProgressionTaxonomyTag();

  @SuppressWarnings("mutable")
  @SerializedName("challenge_id")
  @Nullable
  public abstract Long challengeId();

  /**
   * rules and extraRules are separate lists; createForOnboarding fills only extraRules.
   */
  @Nullable
  @SerializedName("rules")
  public abstract List<RuleDefinitionUnion> rules();

  @Nullable
  @SerializedName("extra_rules")
  public abstract List<RuleDefinitionUnion> extraRules();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder nudged(Long nudged);

    public abstract Builder localOutOfSyncReason(String localOutOfSyncReason);

    public abstract Builder adAfterXUserMoves(Integer adAfterXUserMoves);

    public abstract Builder practicePartnerPlaybackSeconds(Integer practicePartnerPlaybackSeconds);

    public abstract Builder goalIndex(Integer goalIndex);

    public abstract Builder isOpenPracticePartner(Boolean openPracticePartner);

    public abstract Builder isPracticePartner(Boolean practicePartner);

    public abstract Builder isOnboarding(Boolean onboarding);

    public abstract Builder rejectedDesperateBuy(Boolean rejectedDesperateBuy);

    public abstract Builder usedDesperateBuy(Boolean usedDesperateBuy);

    public abstract Builder board(String board);

    public abstract Builder cost(JsonObject cost);

    public abstract Builder powerupData(JsonObject powerupData);

    public abstract Builder botBehavior(JsonObject botBehaviorData);

    public abstract Builder soloChallengeExtraData(JsonObject soloChallengeExtraData);

    public abstract Builder suppressGameboardNotificationDialogs(Boolean suppressGameboardNotificationDialogs);

    public abstract Builder serverCreateGameOverMove(Boolean serverCreateGameOverMove);

    public abstract Builder soloProgressionTaxonomyTag(String soloProgressionTaxonomyTag);

    public abstract Builder isSoloProgression(Boolean isSoloProgression);

    public abstract Builder challengeId(Long challengeId);

    public abstract Builder isImmediatePlayback(Boolean isImmediatePlayback);

    public abstract Builder rules(List<RuleDefinitionUnion> rules);

    public abstract Builder extraRules(List<RuleDefinitionUnion> rules);

    public abstract Builder maxPracticePartnerGames(Integer maxGames);

    /**
     * No property is required, so build() does not fail on missing values; the language property
     * is set through gameLanguage below.
     */
    public abstract GameData build();

    public abstract Builder gameLanguage(String gameLanguage);
  }
}
