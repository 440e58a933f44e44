package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesCellViewModel;

/**
 * Immutable value class for {@link W3SoloSeriesCellViewModel}, written as AutoValue generates it.
 */
public final class CellViewModelImpl extends W3SoloSeriesCellViewModel {

  private final int levelIndex;
  private final int tierIndex;
  private final boolean isTierFirstLevel;
  private final boolean isTierEndLevel;
  private final boolean activeGame;
  private final String profileUrl;
  private final String initial;
  private final String name;
  private final boolean isBoss;
  private final boolean activeLevel;
  private final boolean isCurrentLevel;
  private final boolean isRetry;
  private final boolean isComplete;
  private final long gameId;
  private final long botUserId;
  private final String tagLine;
  private final boolean isBaseTagLine;
  private final int stars;
  private final boolean isClickable;
  private final String playOrRematch;
  private final long nextAttemptMillis;
  private final boolean isBypass;
  private final int bypassCost;
  private final boolean isMasteryEnabled;
  private final boolean inProcessingState;
  private final int avatarBackground;
  private final String buttonText;
  private final int difficultyRating;
  private final String profileFrameId;

  /**
   * Only profileUrl, name and playOrRematch are required here. initial, tagLine, buttonText and
   * profileFrameId may be null and are stored as given. Numeric and boolean properties take any
   * value, including zero and negatives; no ranges are enforced.
   */
  public CellViewModelImpl(
      int levelIndex,
      int tierIndex,
      boolean isTierFirstLevel,
      boolean isTierEndLevel,
      boolean activeGame,
      String profileUrl,
      @Nullable String initial,
      String name,
      boolean isBoss,
      boolean activeLevel,
      boolean isCurrentLevel,
      boolean isRetry,
      boolean isComplete,
      long gameId,
      long botUserId,
      @Nullable String tagLine,
      boolean isBaseTagLine,
      int stars,
      boolean isClickable,
      String playOrRematch,
      long nextAttemptMillis,
      boolean isBypass,
      int bypassCost,
      boolean isMasteryEnabled,
      boolean inProcessingState,
      int avatarBackground,
      @Nullable String buttonText,
      int difficultyRating,
      @Nullable String profileFrameId) {
    this.levelIndex = levelIndex;
    this.tierIndex = tierIndex;
    this.isTierFirstLevel = isTierFirstLevel;
    this.isTierEndLevel = isTierEndLevel;
    this.activeGame = activeGame;
    // The null checks run in parameter order, so when several required Strings are null, the
    // exception names profileUrl first.
    if (profileUrl == null) {
      throw new NullPointerException("Null profileUrl");
    }
    this.profileUrl = profileUrl;
    this.initial = initial;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.isBoss = isBoss;
    this.activeLevel = activeLevel;
    this.isCurrentLevel = isCurrentLevel;
    this.isRetry = isRetry;
    this.isComplete = isComplete;
    this.gameId = gameId;
    this.botUserId = botUserId;
    this.tagLine = tagLine;
    this.isBaseTagLine = isBaseTagLine;
    this.stars = stars;
    this.isClickable = isClickable;
    if (playOrRematch == null) {
      throw new NullPointerException("Null playOrRematch");
    }
    this.playOrRematch = playOrRematch;
    this.nextAttemptMillis = nextAttemptMillis;
    this.isBypass = isBypass;
    this.bypassCost = bypassCost;
    this.isMasteryEnabled = isMasteryEnabled;
    this.inProcessingState = inProcessingState;
    this.avatarBackground = avatarBackground;
    this.buttonText = buttonText;
    this.difficultyRating = difficultyRating;
    this.profileFrameId = profileFrameId;
  }

  @Override
  public int levelIndex() {
    return levelIndex;
  }

  @Override
  public int tierIndex() {
    return tierIndex;
  }

  @Override
  public boolean isTierFirstLevel() {
    return isTierFirstLevel;
  }

  @Override
  public boolean isTierEndLevel() {
    return isTierEndLevel;
  }

  @Override
  public boolean activeGame() {
    return activeGame;
  }

  @Override
  public String profileUrl() {
    return profileUrl;
  }

  @Nullable
  @Override
  public String initial() {
    return initial;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public boolean isBoss() {
    return isBoss;
  }

  @Override
  public boolean activeLevel() {
    return activeLevel;
  }

  @Override
  public boolean isCurrentLevel() {
    return isCurrentLevel;
  }

  @Override
  public boolean isRetry() {
    return isRetry;
  }

  @Override
  public boolean isComplete() {
    return isComplete;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public long botUserId() {
    return botUserId;
  }

  @Nullable
  @Override
  public String tagLine() {
    return tagLine;
  }

  @Override
  public boolean isBaseTagLine() {
    return isBaseTagLine;
  }

  @Override
  public int stars() {
    return stars;
  }

  @Override
  public boolean isClickable() {
    return isClickable;
  }

  @Override
  public String playOrRematch() {
    return playOrRematch;
  }

  @Override
  public long nextAttemptMillis() {
    return nextAttemptMillis;
  }

  @Override
  public boolean isBypass() {
    return isBypass;
  }

  @Override
  public int bypassCost() {
    return bypassCost;
  }

  @Override
  public boolean isMasteryEnabled() {
    return isMasteryEnabled;
  }

  @Override
  public boolean inProcessingState() {
    return inProcessingState;
  }

  @Override
  public int avatarBackground() {
    return avatarBackground;
  }

  @Nullable
  @Override
  public String buttonText() {
    return buttonText;
  }

  @Override
  public int difficultyRating() {
    return difficultyRating;
  }

  @Nullable
  @Override
  public String profileFrameId() {
    return profileFrameId;
  }

  /**
   * Uses the W3SoloSeriesCellViewModel name, not this class's name. Null optional properties print
   * as "null".
   */
  @Override
  public String toString() {
    return "W3SoloSeriesCellViewModel{"
        + "levelIndex=" + levelIndex + ", "
        + "tierIndex=" + tierIndex + ", "
        + "isTierFirstLevel=" + isTierFirstLevel + ", "
        + "isTierEndLevel=" + isTierEndLevel + ", "
        + "activeGame=" + activeGame + ", "
        + "profileUrl=" + profileUrl + ", "
        + "initial=" + initial + ", "
        + "name=" + name + ", "
        + "isBoss=" + isBoss + ", "
        + "activeLevel=" + activeLevel + ", "
        + "isCurrentLevel=" + isCurrentLevel + ", "
        + "isRetry=" + isRetry + ", "
        + "isComplete=" + isComplete + ", "
        + "gameId=" + gameId + ", "
        + "botUserId=" + botUserId + ", "
        + "tagLine=" + tagLine + ", "
        + "isBaseTagLine=" + isBaseTagLine + ", "
        + "stars=" + stars + ", "
        + "isClickable=" + isClickable + ", "
        + "playOrRematch=" + playOrRematch + ", "
        + "nextAttemptMillis=" + nextAttemptMillis + ", "
        + "isBypass=" + isBypass + ", "
        + "bypassCost=" + bypassCost + ", "
        + "isMasteryEnabled=" + isMasteryEnabled + ", "
        + "inProcessingState=" + inProcessingState + ", "
        + "avatarBackground=" + avatarBackground + ", "
        + "buttonText=" + buttonText + ", "
        + "difficultyRating=" + difficultyRating + ", "
        + "profileFrameId=" + profileFrameId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof W3SoloSeriesCellViewModel) {
      W3SoloSeriesCellViewModel that = (W3SoloSeriesCellViewModel) o;
      // All 29 properties must match. The four nullable Strings are compared null-safely.
      // nextAttemptMillis is compared exactly, so two cells differing only in that time are
      // unequal. Every property added to the model needs a clause here and a step in hashCode.
      return this.levelIndex == that.levelIndex()
          && this.tierIndex == that.tierIndex()
          && this.isTierFirstLevel == that.isTierFirstLevel()
          && this.isTierEndLevel == that.isTierEndLevel()
          && this.activeGame == that.activeGame()
          && this.profileUrl.equals(that.profileUrl())
          && (this.initial == null ? that.initial() == null : this.initial.equals(that.initial()))
          && this.name.equals(that.name())
          && this.isBoss == that.isBoss()
          && this.activeLevel == that.activeLevel()
          && this.isCurrentLevel == that.isCurrentLevel()
          && this.isRetry == that.isRetry()
          && this.isComplete == that.isComplete()
          && this.gameId == that.gameId()
          && this.botUserId == that.botUserId()
          && (this.tagLine == null ? that.tagLine() == null : this.tagLine.equals(that.tagLine()))
          && this.isBaseTagLine == that.isBaseTagLine()
          && this.stars == that.stars()
          && this.isClickable == that.isClickable()
          && this.playOrRematch.equals(that.playOrRematch())
          && this.nextAttemptMillis == that.nextAttemptMillis()
          && this.isBypass == that.isBypass()
          && this.bypassCost == that.bypassCost()
          && this.isMasteryEnabled == that.isMasteryEnabled()
          && this.inProcessingState == that.inProcessingState()
          && this.avatarBackground == that.avatarBackground()
          && (this.buttonText == null ? that.buttonText() == null : this.buttonText.equals(that.buttonText()))
          && this.difficultyRating == that.difficultyRating()
          && (this.profileFrameId == null ? that.profileFrameId() == null : this.profileFrameId.equals(that.profileFrameId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next property. Overflow
    // wraps under Java int arithmetic, so the result stays deterministic. Field order matters:
    // swapping the values of two int properties such as levelIndex and tierIndex changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= levelIndex;
    h$ *= 1000003;
    h$ ^= tierIndex;
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode returns.
    h$ ^= isTierFirstLevel ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isTierEndLevel ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= activeGame ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= profileUrl.hashCode();
    h$ *= 1000003;
    // A null optional String contributes 0, so null and a String whose hashCode is 0 hash alike
    // here, though equals still keeps them apart.
    h$ ^= (initial == null) ? 0 : initial.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= isBoss ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= activeLevel ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isCurrentLevel ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isRetry ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isComplete ? 1231 : 1237;
    h$ *= 1000003;
    // Longs fold high word XOR low word, as Long.hashCode does: gameId 0x100000002 contributes 3.
    h$ ^= (int) ((gameId >>> 32) ^ gameId);
    h$ *= 1000003;
    h$ ^= (int) ((botUserId >>> 32) ^ botUserId);
    h$ *= 1000003;
    h$ ^= (tagLine == null) ? 0 : tagLine.hashCode();
    h$ *= 1000003;
    h$ ^= isBaseTagLine ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= stars;
    h$ *= 1000003;
    h$ ^= isClickable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= playOrRematch.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((nextAttemptMillis >>> 32) ^ nextAttemptMillis);
    h$ *= 1000003;
    h$ ^= isBypass ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= bypassCost;
    h$ *= 1000003;
    h$ ^= isMasteryEnabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= inProcessingState ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= avatarBackground;
    h$ *= 1000003;
    h$ ^= (buttonText == null) ? 0 : buttonText.hashCode();
    h$ *= 1000003;
    h$ ^= difficultyRating;
    h$ *= 1000003;
    h$ ^= (profileFrameId == null) ? 0 : profileFrameId.hashCode();
    return h$;
  }

  /**
   * Primitive properties are held in boxed types so that build can tell a property never set
   * (null) from one set to false or 0.
   */
  public static class Builder extends W3SoloSeriesCellViewModel.Builder {
    private Integer levelIndex;
    private Integer tierIndex;
    private Boolean isTierFirstLevel;
    private Boolean isTierEndLevel;
    private Boolean activeGame;
    private String profileUrl;
    private String initial;
    private String name;
    private Boolean isBoss;
    private Boolean activeLevel;
    private Boolean isCurrentLevel;
    private Boolean isRetry;
    private Boolean isComplete;
    private Long gameId;
    private Long botUserId;
    private String tagLine;
    private Boolean isBaseTagLine;
    private Integer stars;
    private Boolean isClickable;
    private String playOrRematch;
    private Long nextAttemptMillis;
    private Boolean isBypass;
    private Integer bypassCost;
    private Boolean isMasteryEnabled;
    private Boolean inProcessingState;
    private Integer avatarBackground;
    private String buttonText;
    private Integer difficultyRating;
    private String profileFrameId;

    public Builder() {
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder levelIndex(int levelIndex) {
      this.levelIndex = levelIndex;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder tierIndex(int tierIndex) {
      this.tierIndex = tierIndex;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isTierFirstLevel(boolean isTierFirstLevel) {
      this.isTierFirstLevel = isTierFirstLevel;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isTierEndLevel(boolean isTierEndLevel) {
      this.isTierEndLevel = isTierEndLevel;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder activeGame(boolean activeGame) {
      this.activeGame = activeGame;
      return this;
    }

    /**
     * The required Strings reject null when set, so in build a null required String always means
     * its setter was never called.
     */
    @Override
    public W3SoloSeriesCellViewModel.Builder profileUrl(String profileUrl) {
      if (profileUrl == null) {
        throw new NullPointerException("Null profileUrl");
      }
      this.profileUrl = profileUrl;
      return this;
    }

    /**
     * initial, tagLine, buttonText and profileFrameId accept null and are optional: build never
     * reports them missing.
     */
    @Override
    public W3SoloSeriesCellViewModel.Builder initial(String initial) {
      this.initial = initial;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isBoss(boolean isBoss) {
      this.isBoss = isBoss;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder activeLevel(boolean activeLevel) {
      this.activeLevel = activeLevel;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isCurrentLevel(boolean isCurrentLevel) {
      this.isCurrentLevel = isCurrentLevel;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isRetry(boolean isRetry) {
      this.isRetry = isRetry;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isComplete(boolean isComplete) {
      this.isComplete = isComplete;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder gameId(long gameId) {
      this.gameId = gameId;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder botUserId(long botUserId) {
      this.botUserId = botUserId;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder tagLine(String tagLine) {
      this.tagLine = tagLine;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isBaseTagLine(boolean isBaseTagLine) {
      this.isBaseTagLine = isBaseTagLine;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder stars(int stars) {
      this.stars = stars;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isClickable(boolean isClickable) {
      this.isClickable = isClickable;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder playOrRematch(String playOrRematch) {
      if (playOrRematch == null) {
        throw new NullPointerException("Null playOrRematch");
      }
      this.playOrRematch = playOrRematch;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder nextAttemptMillis(long nextAttemptMillis) {
      // Calling a setter again overwrites the earlier value; the last call before build wins.
      this.nextAttemptMillis = nextAttemptMillis;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isBypass(boolean isBypass) {
      this.isBypass = isBypass;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder bypassCost(int bypassCost) {
      this.bypassCost = bypassCost;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder isMasteryEnabled(boolean isMasteryEnabled) {
      this.isMasteryEnabled = isMasteryEnabled;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder inProcessingState(boolean inProcessingState) {
      this.inProcessingState = inProcessingState;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder avatarBackground(int avatarBackground) {
      this.avatarBackground = avatarBackground;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder buttonText(String buttonText) {
      this.buttonText = buttonText;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder difficultyRating(int difficultyRating) {
      this.difficultyRating = difficultyRating;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel.Builder profileFrameId(String profileFrameId) {
      this.profileFrameId = profileFrameId;
      return this;
    }

    @Override
    public W3SoloSeriesCellViewModel build() {
      // 25 of the 29 properties are required; the four nullable Strings are left out of these
      // checks. There are no defaults, so every boolean must be set explicitly, even to false.
      String missing = "";
      if (this.levelIndex == null) {
        missing += " levelIndex";
      }
      if (this.tierIndex == null) {
        missing += " tierIndex";
      }
      if (this.isTierFirstLevel == null) {
        missing += " isTierFirstLevel";
      }
      if (this.isTierEndLevel == null) {
        missing += " isTierEndLevel";
      }
      if (this.activeGame == null) {
        missing += " activeGame";
      }
      if (this.profileUrl == null) {
        missing += " profileUrl";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.isBoss == null) {
        missing += " isBoss";
      }
      if (this.activeLevel == null) {
        missing += " activeLevel";
      }
      if (this.isCurrentLevel == null) {
        missing += " isCurrentLevel";
      }
      if (this.isRetry == null) {
        missing += " isRetry";
      }
      if (this.isComplete == null) {
        missing += " isComplete";
      }
      if (this.gameId == null) {
        missing += " gameId";
      }
      if (this.botUserId == null) {
        missing += " botUserId";
      }
      if (this.isBaseTagLine == null) {
        missing += " isBaseTagLine";
      }
      if (this.stars == null) {
        missing += " stars";
      }
      if (this.isClickable == null) {
        missing += " isClickable";
      }
      if (this.playOrRematch == null) {
        missing += " playOrRematch";
      }
      if (this.nextAttemptMillis == null) {
        missing += " nextAttemptMillis";
      }
      if (this.isBypass == null) {
        missing += " isBypass";
      }
      if (this.bypassCost == null) {
        missing += " bypassCost";
      }
      if (this.isMasteryEnabled == null) {
        missing += " isMasteryEnabled";
      }
      if (this.inProcessingState == null) {
        missing += " inProcessingState";
      }
      if (this.avatarBackground == null) {
        missing += " avatarBackground";
      }
      if (this.difficultyRating == null) {
        missing += " difficultyRating";
      }
      // All missing names are reported at once, each with a leading space: unset stars and name
      // give "Missing required properties: name stars", in check order.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments are positional and many share a type, so swapping two booleans or ints would
      // still compile but store them in each other's place. The order must match the constructor's
      // parameter list. Unboxing here cannot meet null, because build has already thrown for any
      // unset required property.
      return new CellViewModelImpl(this.levelIndex,
          this.tierIndex,
          this.isTierFirstLevel,
          this.isTierEndLevel,
          this.activeGame,
          this.profileUrl,
          this.initial,
          this.name,
          this.isBoss,
          this.activeLevel,
          this.isCurrentLevel,
          this.isRetry,
          this.isComplete,
          this.gameId,
          this.botUserId,
          this.tagLine,
          this.isBaseTagLine,
          this.stars,
          this.isClickable,
          this.playOrRematch,
          this.nextAttemptMillis,
          this.isBypass,
          this.bypassCost,
          this.isMasteryEnabled,
          this.inProcessingState,
          this.avatarBackground,
          this.buttonText,
          this.difficultyRating,
          this.profileFrameId);
    }
  }
}
