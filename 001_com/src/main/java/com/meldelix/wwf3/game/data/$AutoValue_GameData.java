/*
 * Holds 25 nullable game-data properties in final fields. Each property is set once by the
 * constructor and read back through an accessor that carries its JSON key name. equals, hashCode
 * and toString each walk all 25 properties in one fixed order. The nested Builder keeps a
 * changeable copy of the same properties: toBuilder seeds it from an existing value, its setters
 * replace single properties, and build passes every property to the AutoValue_GameData
 * constructor. That path produces a new GameData and leaves the source value as it was.
 */
package com.meldelix.wwf3.game.data;
import com.meldelix.words2.game.data.RuleDefinitionUnion;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Abstract, so instances exist only as subclasses. It implements every GameData accessor together
 * with equals, hashCode, toString and toBuilder, all over the fields below.
 */
public abstract class $AutoValue_GameData extends GameData {
  
  /**
   * The 25 fields below may all be null. The constructor, equals, hashCode, toString, the Builder
   * fields and build all visit them in this declaration order, so a new property must be added at
   * the matching place in each of them.
   */
  private final String gameLanguage;
  
  private final Long nudged;
  
  private final Long challengeId;
  
  private final Integer goalIndex;
  
  private final Boolean isSoloProgression;
  
  /**
   * soloChallengeExtraData, botBehavior, cost and powerupData are kept as Gson JsonObject trees
   * rather than typed objects. Their contents are not checked here, and any holder of the same
   * JsonObject reference can still change them.
   */
  private final JsonObject soloChallengeExtraData;
  
  private final String soloProgressionTaxonomyTag;
  
  private final Integer adAfterXUserMoves;
  
  private final Boolean isPracticePartner;
  
  private final Boolean isOpenPracticePartner;
  
  private final Integer maxPracticePartnerGames;
  
  private final Integer practicePartnerPlaybackSeconds;
  
  private final JsonObject botBehavior;
  
  /**
   * Both rule lists take part in equals through List.equals, which compares elements in order. Two
   * lists holding the same rules in a different order therefore make two GameData values unequal.
   */
  private final List<RuleDefinitionUnion> rules;
  
  private final List<RuleDefinitionUnion> extraRules;
  
  private final String localOutOfSyncReason;
  
  private final Boolean usedDesperateBuy;
  
  private final Boolean rejectedDesperateBuy;
  
  private final Boolean serverCreateGameOverMove;
  
  private final JsonObject cost;
  
  private final Boolean isOnboarding;
  
  private final Boolean isImmediatePlayback;
  
  private final Boolean suppressGameboardNotificationDialogs;
  
  private final String board;
  
  private final JsonObject powerupData;
  
  /**
   * Performs no null checks and no validation: each argument goes straight into its field, and a
   * missing property is simply null. The parameters must be passed in declaration order, as build
   * does.
   */
  public $AutoValue_GameData(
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
    this.gameLanguage = gameLanguage;
    this.nudged = nudged;
    this.challengeId = challengeId;
    this.goalIndex = goalIndex;
    this.isSoloProgression = isSoloProgression;
    this.soloChallengeExtraData = soloChallengeExtraData;
    this.soloProgressionTaxonomyTag = soloProgressionTaxonomyTag;
    this.adAfterXUserMoves = adAfterXUserMoves;
    this.isPracticePartner = isPracticePartner;
    this.isOpenPracticePartner = isOpenPracticePartner;
    this.maxPracticePartnerGames = maxPracticePartnerGames;
    this.practicePartnerPlaybackSeconds = practicePartnerPlaybackSeconds;
    this.botBehavior = botBehavior;
    // The list and JsonObject references are stored as passed, with no copy. A later change to the
    // caller's list or JsonObject shows through rules(), extraRules() and the JSON accessors, and
    // can change the result of equals and hashCode.
    this.rules = rules;
    this.extraRules = extraRules;
    this.localOutOfSyncReason = localOutOfSyncReason;
    this.usedDesperateBuy = usedDesperateBuy;
    this.rejectedDesperateBuy = rejectedDesperateBuy;
    this.serverCreateGameOverMove = serverCreateGameOverMove;
    this.cost = cost;
    this.isOnboarding = isOnboarding;
    this.isImmediatePlayback = isImmediatePlayback;
    this.suppressGameboardNotificationDialogs = suppressGameboardNotificationDialogs;
    this.board = board;
    this.powerupData = powerupData;
  }

  @SerializedName("ad_after_x_user_moves")
  @Nullable
  @Override
  public Integer adAfterXUserMoves() {
    return adAfterXUserMoves;
  }

  @SerializedName("board")
  @Nullable
  @Override
  public String board() {
    return board;
  }

  /**
   * The JSON key is "bot_config", not a snake-case form of botBehavior, so JSON written with
   * "bot_behavior" would not match this property.
   */
  @SerializedName("bot_config")
  @Nullable
  @Override
  public JsonObject botBehavior() {
    return botBehavior;
  }

  @SerializedName("challenge_id")
  @Nullable
  @Override
  public Long challengeId() {
    return challengeId;
  }

  @SerializedName("cost")
  @Nullable
  @Override
  public JsonObject cost() {
    return cost;
  }

  /**
   * Two values are equal when all 25 properties match. Both properties null counts as a match, and
   * non-null properties are compared with their own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GameData, not only this class, and reads the other side through its accessors
    // rather than its fields. A null argument fails instanceof and falls through to false.
    if (o instanceof GameData) {
      GameData that = (GameData) o;
      // The && chain stops at the first property that differs. For example, if gameLanguage
      // differs, nudged and every later property are not compared.
      return ((this.gameLanguage == null) ? (that.gameLanguage() == null) : this.gameLanguage.equals(that.gameLanguage()))
           && ((this.nudged == null) ? (that.nudged() == null) : this.nudged.equals(that.nudged()))
           && ((this.challengeId == null) ? (that.challengeId() == null) : this.challengeId.equals(that.challengeId()))
           && ((this.goalIndex == null) ? (that.goalIndex() == null) : this.goalIndex.equals(that.goalIndex()))
           && ((this.isSoloProgression == null) ? (that.isSoloProgression() == null) : this.isSoloProgression.equals(that.isSoloProgression()))
           && ((this.soloChallengeExtraData == null) ? (that.soloChallengeExtraData() == null) : this.soloChallengeExtraData.equals(that.soloChallengeExtraData()))
           && ((this.soloProgressionTaxonomyTag == null) ? (that.soloProgressionTaxonomyTag() == null) : this.soloProgressionTaxonomyTag.equals(that.soloProgressionTaxonomyTag()))
           && ((this.adAfterXUserMoves == null) ? (that.adAfterXUserMoves() == null) : this.adAfterXUserMoves.equals(that.adAfterXUserMoves()))
           && ((this.isPracticePartner == null) ? (that.isPracticePartner() == null) : this.isPracticePartner.equals(that.isPracticePartner()))
           && ((this.isOpenPracticePartner == null) ? (that.isOpenPracticePartner() == null) : this.isOpenPracticePartner.equals(that.isOpenPracticePartner()))
           && ((this.maxPracticePartnerGames == null) ? (that.maxPracticePartnerGames() == null) : this.maxPracticePartnerGames.equals(that.maxPracticePartnerGames()))
           && ((this.practicePartnerPlaybackSeconds == null) ? (that.practicePartnerPlaybackSeconds() == null) : this.practicePartnerPlaybackSeconds.equals(that.practicePartnerPlaybackSeconds()))
           && ((this.botBehavior == null) ? (that.botBehavior() == null) : this.botBehavior.equals(that.botBehavior()))
           && ((this.rules == null) ? (that.rules() == null) : this.rules.equals(that.rules()))
           && ((this.extraRules == null) ? (that.extraRules() == null) : this.extraRules.equals(that.extraRules()))
           && ((this.localOutOfSyncReason == null) ? (that.localOutOfSyncReason() == null) : this.localOutOfSyncReason.equals(that.localOutOfSyncReason()))
           && ((this.usedDesperateBuy == null) ? (that.usedDesperateBuy() == null) : this.usedDesperateBuy.equals(that.usedDesperateBuy()))
           && ((this.rejectedDesperateBuy == null) ? (that.rejectedDesperateBuy() == null) : this.rejectedDesperateBuy.equals(that.rejectedDesperateBuy()))
           && ((this.serverCreateGameOverMove == null) ? (that.serverCreateGameOverMove() == null) : this.serverCreateGameOverMove.equals(that.serverCreateGameOverMove()))
           && ((this.cost == null) ? (that.cost() == null) : this.cost.equals(that.cost()))
           && ((this.isOnboarding == null) ? (that.isOnboarding() == null) : this.isOnboarding.equals(that.isOnboarding()))
           && ((this.isImmediatePlayback == null) ? (that.isImmediatePlayback() == null) : this.isImmediatePlayback.equals(that.isImmediatePlayback()))
           && ((this.suppressGameboardNotificationDialogs == null) ? (that.suppressGameboardNotificationDialogs() == null) : this.suppressGameboardNotificationDialogs.equals(that.suppressGameboardNotificationDialogs()))
           && ((this.board == null) ? (that.board() == null) : this.board.equals(that.board()))
           && ((this.powerupData == null) ? (that.powerupData() == null) : this.powerupData.equals(that.powerupData()));
    }
    // Reached when o is null or is not a GameData.
    return false;
  }

  @SerializedName("extra_rules")
  @Nullable
  @Override
  public List<RuleDefinitionUnion> extraRules() {
    return extraRules;
  }

  /**
   * The JSON key is the shorter "game_lang".
   */
  @SerializedName("game_lang")
  @Nullable
  @Override
  public String gameLanguage() {
    return gameLanguage;
  }

  @SerializedName("goal_index")
  @Nullable
  @Override
  public Integer goalIndex() {
    return goalIndex;
  }

  /**
   * Combines the same 25 properties as equals, so equal values give equal hashes. Multiplying by
   * 1000003 before each XOR makes the result depend on the position of each value, not only on the
   * set of values.
   */
  @Override
  public int hashCode() {
    // Trace with gameLanguage null: h$ = 1, then times 1000003 gives 1000003, and XOR with 0
    // leaves 1000003. The next multiply gives 1000006000009, which wraps in int arithmetic to
    // -721379959. Overflow is expected here and never throws.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (gameLanguage == null) ? 0 : this.gameLanguage.hashCode();
    h$ *= 1000003;
    h$ ^= (nudged == null) ? 0 : this.nudged.hashCode();
    h$ *= 1000003;
    h$ ^= (challengeId == null) ? 0 : this.challengeId.hashCode();
    h$ *= 1000003;
    // A null property contributes 0, the same as a value whose hashCode is 0, such as Integer 0.
    // goalIndex null and goalIndex 0 therefore hash alike, while equals still tells them apart.
    h$ ^= (goalIndex == null) ? 0 : this.goalIndex.hashCode();
    h$ *= 1000003;
    h$ ^= (isSoloProgression == null) ? 0 : this.isSoloProgression.hashCode();
    h$ *= 1000003;
    h$ ^= (soloChallengeExtraData == null) ? 0 : this.soloChallengeExtraData.hashCode();
    h$ *= 1000003;
    h$ ^= (soloProgressionTaxonomyTag == null) ? 0 : this.soloProgressionTaxonomyTag.hashCode();
    h$ *= 1000003;
    h$ ^= (adAfterXUserMoves == null) ? 0 : this.adAfterXUserMoves.hashCode();
    h$ *= 1000003;
    h$ ^= (isPracticePartner == null) ? 0 : this.isPracticePartner.hashCode();
    h$ *= 1000003;
    h$ ^= (isOpenPracticePartner == null) ? 0 : this.isOpenPracticePartner.hashCode();
    h$ *= 1000003;
    h$ ^= (maxPracticePartnerGames == null) ? 0 : this.maxPracticePartnerGames.hashCode();
    h$ *= 1000003;
    h$ ^= (practicePartnerPlaybackSeconds == null) ? 0 : this.practicePartnerPlaybackSeconds.hashCode();
    h$ *= 1000003;
    h$ ^= (botBehavior == null) ? 0 : this.botBehavior.hashCode();
    h$ *= 1000003;
    // List.hashCode depends on element order, matching the order-sensitive comparison in equals.
    h$ ^= (rules == null) ? 0 : this.rules.hashCode();
    h$ *= 1000003;
    h$ ^= (extraRules == null) ? 0 : this.extraRules.hashCode();
    h$ *= 1000003;
    h$ ^= (localOutOfSyncReason == null) ? 0 : this.localOutOfSyncReason.hashCode();
    h$ *= 1000003;
    h$ ^= (usedDesperateBuy == null) ? 0 : this.usedDesperateBuy.hashCode();
    h$ *= 1000003;
    h$ ^= (rejectedDesperateBuy == null) ? 0 : this.rejectedDesperateBuy.hashCode();
    h$ *= 1000003;
    h$ ^= (serverCreateGameOverMove == null) ? 0 : this.serverCreateGameOverMove.hashCode();
    h$ *= 1000003;
    h$ ^= (cost == null) ? 0 : this.cost.hashCode();
    h$ *= 1000003;
    h$ ^= (isOnboarding == null) ? 0 : this.isOnboarding.hashCode();
    h$ *= 1000003;
    h$ ^= (isImmediatePlayback == null) ? 0 : this.isImmediatePlayback.hashCode();
    h$ *= 1000003;
    h$ ^= (suppressGameboardNotificationDialogs == null) ? 0 : this.suppressGameboardNotificationDialogs.hashCode();
    h$ *= 1000003;
    h$ ^= (board == null) ? 0 : this.board.hashCode();
    h$ *= 1000003;
    h$ ^= (powerupData == null) ? 0 : this.powerupData.hashCode();
    // With every property null, the result is 1000003 raised to the 25th power, wrapped to int.
    return h$;
  }

  /**
   * The JSON key drops the "is" prefix and reads "immediate_playback".
   */
  @SerializedName("immediate_playback")
  @Nullable
  @Override
  public Boolean isImmediatePlayback() {
    return isImmediatePlayback;
  }

  @SerializedName("is_onboarding")
  @Nullable
  @Override
  public Boolean isOnboarding() {
    return isOnboarding;
  }

  /**
   * The JSON key is "open_practice_partner", without the "is" prefix.
   */
  @SerializedName("open_practice_partner")
  @Nullable
  @Override
  public Boolean isOpenPracticePartner() {
    return isOpenPracticePartner;
  }

  /**
   * The JSON key is "practice_partner", without the "is" prefix.
   */
  @SerializedName("practice_partner")
  @Nullable
  @Override
  public Boolean isPracticePartner() {
    return isPracticePartner;
  }

  @SerializedName("is_solo_progression")
  @Nullable
  @Override
  public Boolean isSoloProgression() {
    return isSoloProgression;
  }

  /**
   * Gson's alternate list also accepts the camel-case key "localOutOfSyncReason" when reading
   * JSON. When writing, the value names the snake-case key.
   */
  @SerializedName(value = "local_out_of_sync_reason", alternate = "localOutOfSyncReason")
  @Nullable
  @Override
  public String localOutOfSyncReason() {
    return localOutOfSyncReason;
  }

  @SerializedName("max_practice_partner_games")
  @Nullable
  @Override
  public Integer maxPracticePartnerGames() {
    return maxPracticePartnerGames;
  }

  @SerializedName("nudged")
  @Nullable
  @Override
  public Long nudged() {
    return nudged;
  }

  @SerializedName("powerup_data")
  @Nullable
  @Override
  public JsonObject powerupData() {
    return powerupData;
  }

  /**
   * The JSON key is "playback_seconds", shorter than the property name.
   */
  @SerializedName("playback_seconds")
  @Nullable
  @Override
  public Integer practicePartnerPlaybackSeconds() {
    return practicePartnerPlaybackSeconds;
  }

  @SerializedName("rejected_desperate_buy")
  @Nullable
  @Override
  public Boolean rejectedDesperateBuy() {
    return rejectedDesperateBuy;
  }

  @SerializedName("rules")
  @Nullable
  @Override
  public List<RuleDefinitionUnion> rules() {
    return rules;
  }

  @SerializedName("server_create_game_over_move")
  @Nullable
  @Override
  public Boolean serverCreateGameOverMove() {
    return serverCreateGameOverMove;
  }

  @SerializedName("solo_challenge_extra_data")
  @Nullable
  @Override
  public JsonObject soloChallengeExtraData() {
    return soloChallengeExtraData;
  }

  @SerializedName("solo_progression_taxonomy_tag")
  @Nullable
  @Override
  public String soloProgressionTaxonomyTag() {
    return soloProgressionTaxonomyTag;
  }

  @SerializedName("suppress_gameboard_notification_dialogs")
  @Nullable
  @Override
  public Boolean suppressGameboardNotificationDialogs() {
    return suppressGameboardNotificationDialogs;
  }

  /**
   * Returns a Builder preloaded with every property of this value. Changing that Builder never
   * alters this object's final fields, though the list and JsonObject references are shared.
   */
  @Override
  public GameData.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Lists all 25 properties by name, with null printed as "null". Lists and JsonObjects appear
   * through their own toString.
   */
  @Override
  public String toString() {
    // Example: a value with only board set to "b1" prints "GameData{gameLanguage=null,
    // nudged=null, " and so on through to "board=b1, powerupData=null}".
    return "GameData{"
         + "gameLanguage=" + gameLanguage + ", "
         + "nudged=" + nudged + ", "
         + "challengeId=" + challengeId + ", "
         + "goalIndex=" + goalIndex + ", "
         + "isSoloProgression=" + isSoloProgression + ", "
         + "soloChallengeExtraData=" + soloChallengeExtraData + ", "
         + "soloProgressionTaxonomyTag=" + soloProgressionTaxonomyTag + ", "
         + "adAfterXUserMoves=" + adAfterXUserMoves + ", "
         + "isPracticePartner=" + isPracticePartner + ", "
         + "isOpenPracticePartner=" + isOpenPracticePartner + ", "
         + "maxPracticePartnerGames=" + maxPracticePartnerGames + ", "
         + "practicePartnerPlaybackSeconds=" + practicePartnerPlaybackSeconds + ", "
         + "botBehavior=" + botBehavior + ", "
         + "rules=" + rules + ", "
         + "extraRules=" + extraRules + ", "
         + "localOutOfSyncReason=" + localOutOfSyncReason + ", "
         + "usedDesperateBuy=" + usedDesperateBuy + ", "
         + "rejectedDesperateBuy=" + rejectedDesperateBuy + ", "
         + "serverCreateGameOverMove=" + serverCreateGameOverMove + ", "
         + "cost=" + cost + ", "
         + "isOnboarding=" + isOnboarding + ", "
         + "isImmediatePlayback=" + isImmediatePlayback + ", "
         + "suppressGameboardNotificationDialogs=" + suppressGameboardNotificationDialogs + ", "
         + "board=" + board + ", "
         + "powerupData=" + powerupData
         + "}";
  }

  @SerializedName("used_desperate_buy")
  @Nullable
  @Override
  public Boolean usedDesperateBuy() {
    return usedDesperateBuy;
  }

  /**
   * Mutable counterpart of the value class. Each setter replaces one property and returns the same
   * builder, so calls can be chained, and a later call for the same property overwrites an earlier
   * one.
   */
  public static class Builder extends GameData.Builder {
    /**
     * Every Builder field starts null. A property never set is passed to build as null, and no
     * property is required.
     */
    private String gameLanguage;
    private Long nudged;
    private Long challengeId;
    private Integer goalIndex;
    private Boolean isSoloProgression;
    private JsonObject soloChallengeExtraData;
    private String soloProgressionTaxonomyTag;
    private Integer adAfterXUserMoves;
    private Boolean isPracticePartner;
    private Boolean isOpenPracticePartner;
    private Integer maxPracticePartnerGames;
    private Integer practicePartnerPlaybackSeconds;
    private JsonObject botBehavior;
    private List<RuleDefinitionUnion> rules;
    private List<RuleDefinitionUnion> extraRules;
    private String localOutOfSyncReason;
    private Boolean usedDesperateBuy;
    private Boolean rejectedDesperateBuy;
    private Boolean serverCreateGameOverMove;
    private JsonObject cost;
    private Boolean isOnboarding;
    private Boolean isImmediatePlayback;
    private Boolean suppressGameboardNotificationDialogs;
    private String board;
    private JsonObject powerupData;
    /**
     * Starts with all 25 properties null.
     */
    public Builder() {
    }
    /**
     * Used by toBuilder. It copies each property through the source's accessors, so it works for
     * any GameData implementation, not only this class.
     */
    private Builder(GameData source) {
      this.gameLanguage = source.gameLanguage();
      this.nudged = source.nudged();
      this.challengeId = source.challengeId();
      this.goalIndex = source.goalIndex();
      this.isSoloProgression = source.isSoloProgression();
      this.soloChallengeExtraData = source.soloChallengeExtraData();
      this.soloProgressionTaxonomyTag = source.soloProgressionTaxonomyTag();
      this.adAfterXUserMoves = source.adAfterXUserMoves();
      this.isPracticePartner = source.isPracticePartner();
      this.isOpenPracticePartner = source.isOpenPracticePartner();
      this.maxPracticePartnerGames = source.maxPracticePartnerGames();
      this.practicePartnerPlaybackSeconds = source.practicePartnerPlaybackSeconds();
      this.botBehavior = source.botBehavior();
      // The source's list and JsonObject references are copied as references. Adding to the list
      // obtained here would also change the source value's rules.
      this.rules = source.rules();
      this.extraRules = source.extraRules();
      this.localOutOfSyncReason = source.localOutOfSyncReason();
      this.usedDesperateBuy = source.usedDesperateBuy();
      this.rejectedDesperateBuy = source.rejectedDesperateBuy();
      this.serverCreateGameOverMove = source.serverCreateGameOverMove();
      this.cost = source.cost();
      this.isOnboarding = source.isOnboarding();
      this.isImmediatePlayback = source.isImmediatePlayback();
      this.suppressGameboardNotificationDialogs = source.suppressGameboardNotificationDialogs();
      this.board = source.board();
      this.powerupData = source.powerupData();
    }
    /**
     * Accepts null, which clears the property for the next build.
     */
    @Override
    public GameData.Builder adAfterXUserMoves(Integer adAfterXUserMoves) {
      this.adAfterXUserMoves = adAfterXUserMoves;
      return this;
    }
    @Override
    public GameData.Builder board(String board) {
      this.board = board;
      return this;
    }
    @Override
    public GameData.Builder botBehavior(JsonObject botBehavior) {
      this.botBehavior = botBehavior;
      return this;
    }
    /**
     * Can be called more than once. Each call creates a new object from the builder's current
     * values, so setting a property after one build does not affect values already built.
     */
    @Override
    public GameData build() {
      // Arguments are passed in field declaration order, matching the order of this class's
      // constructor parameters.
      return new AutoValue_GameData(
          this.gameLanguage,
          this.nudged,
          this.challengeId,
          this.goalIndex,
          this.isSoloProgression,
          this.soloChallengeExtraData,
          this.soloProgressionTaxonomyTag,
          this.adAfterXUserMoves,
          this.isPracticePartner,
          this.isOpenPracticePartner,
          this.maxPracticePartnerGames,
          this.practicePartnerPlaybackSeconds,
          this.botBehavior,
          this.rules,
          this.extraRules,
          this.localOutOfSyncReason,
          this.usedDesperateBuy,
          this.rejectedDesperateBuy,
          this.serverCreateGameOverMove,
          this.cost,
          this.isOnboarding,
          this.isImmediatePlayback,
          this.suppressGameboardNotificationDialogs,
          this.board,
          this.powerupData);
    }
    @Override
    public GameData.Builder challengeId(Long challengeId) {
      this.challengeId = challengeId;
      return this;
    }
    @Override
    public GameData.Builder cost(JsonObject cost) {
      this.cost = cost;
      return this;
    }
    /**
     * Stores the given list reference itself. Changing that list before build changes what the
     * built value holds.
     */
    @Override
    public GameData.Builder extraRules(List<RuleDefinitionUnion> extraRules) {
      this.extraRules = extraRules;
      return this;
    }
    @Override
    public GameData.Builder gameLanguage(String gameLanguage) {
      this.gameLanguage = gameLanguage;
      return this;
    }
    @Override
    public GameData.Builder goalIndex(Integer goalIndex) {
      this.goalIndex = goalIndex;
      return this;
    }
    @Override
    public GameData.Builder isImmediatePlayback(Boolean isImmediatePlayback) {
      this.isImmediatePlayback = isImmediatePlayback;
      return this;
    }
    @Override
    public GameData.Builder isOnboarding(Boolean isOnboarding) {
      this.isOnboarding = isOnboarding;
      return this;
    }
    @Override
    public GameData.Builder isOpenPracticePartner(Boolean isOpenPracticePartner) {
      this.isOpenPracticePartner = isOpenPracticePartner;
      return this;
    }
    @Override
    public GameData.Builder isPracticePartner(Boolean isPracticePartner) {
      this.isPracticePartner = isPracticePartner;
      return this;
    }
    @Override
    public GameData.Builder isSoloProgression(Boolean isSoloProgression) {
      this.isSoloProgression = isSoloProgression;
      return this;
    }
    /**
     * Last call wins, and null is accepted like any other value.
     */
    @Override
    public GameData.Builder localOutOfSyncReason(String localOutOfSyncReason) {
      this.localOutOfSyncReason = localOutOfSyncReason;
      return this;
    }
    @Override
    public GameData.Builder maxPracticePartnerGames(Integer maxPracticePartnerGames) {
      this.maxPracticePartnerGames = maxPracticePartnerGames;
      return this;
    }
    @Override
    public GameData.Builder nudged(Long nudged) {
      this.nudged = nudged;
      return this;
    }
    @Override
    public GameData.Builder powerupData(JsonObject powerupData) {
      this.powerupData = powerupData;
      return this;
    }
    @Override
    public GameData.Builder practicePartnerPlaybackSeconds(Integer practicePartnerPlaybackSeconds) {
      this.practicePartnerPlaybackSeconds = practicePartnerPlaybackSeconds;
      return this;
    }
    @Override
    public GameData.Builder rejectedDesperateBuy(Boolean rejectedDesperateBuy) {
      this.rejectedDesperateBuy = rejectedDesperateBuy;
      return this;
    }
    /**
     * As with extraRules, the list is kept by reference, not copied.
     */
    @Override
    public GameData.Builder rules(List<RuleDefinitionUnion> rules) {
      this.rules = rules;
      return this;
    }
    @Override
    public GameData.Builder serverCreateGameOverMove(Boolean serverCreateGameOverMove) {
      this.serverCreateGameOverMove = serverCreateGameOverMove;
      return this;
    }
    /**
     * The JsonObject is kept by reference, so later edits to it reach the built value.
     */
    @Override
    public GameData.Builder soloChallengeExtraData(JsonObject soloChallengeExtraData) {
      this.soloChallengeExtraData = soloChallengeExtraData;
      return this;
    }
    @Override
    public GameData.Builder soloProgressionTaxonomyTag(String soloProgressionTaxonomyTag) {
      this.soloProgressionTaxonomyTag = soloProgressionTaxonomyTag;
      return this;
    }
    @Override
    public GameData.Builder suppressGameboardNotificationDialogs(Boolean suppressGameboardNotificationDialogs) {
      this.suppressGameboardNotificationDialogs = suppressGameboardNotificationDialogs;
      return this;
    }
    /**
     * Returns the builder itself so further setters or build can follow in the same expression.
     */
    @Override
    public GameData.Builder usedDesperateBuy(Boolean usedDesperateBuy) {
      this.usedDesperateBuy = usedDesperateBuy;
      return this;
    }
  }

}
