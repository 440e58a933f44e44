package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesLadderRewardCellViewModel;

/**
 * Immutable value class for {@link W3SoloSeriesLadderRewardCellViewModel}, written as AutoValue generates it.
 */
public final class LadderRewardCellViewModelValue extends W3SoloSeriesLadderRewardCellViewModel {

  private final long goalId;
  private final long challengeId;
  private final int tierIndex;
  private final String opponentName;
  private final boolean isComplete;
  private final String badgeUrl;
  private final MysteryBoxType reward;
  private final String mysteryBoxPackageIdentifier;
  private final boolean isFinalTier;

  /**
   * opponentName and badgeUrl may be null, while reward and mysteryBoxPackageIdentifier may not.
   * The long, int and boolean fields take any value, including 0 and negatives.
   */
  public LadderRewardCellViewModelValue(
      long goalId,
      long challengeId,
      int tierIndex,
      @Nullable String opponentName,
      boolean isComplete,
      @Nullable String badgeUrl,
      MysteryBoxType reward,
      String mysteryBoxPackageIdentifier,
      boolean isFinalTier) {
    this.goalId = goalId;
    this.challengeId = challengeId;
    this.tierIndex = tierIndex;
    this.opponentName = opponentName;
    this.isComplete = isComplete;
    this.badgeUrl = badgeUrl;
    if (reward == null) {
      throw new NullPointerException("Null reward");
    }
    this.reward = reward;
    if (mysteryBoxPackageIdentifier == null) {
      throw new NullPointerException("Null mysteryBoxPackageIdentifier");
    }
    this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
    this.isFinalTier = isFinalTier;
  }

  @Override
  public long goalId() {
    return goalId;
  }

  @Override
  public long challengeId() {
    return challengeId;
  }

  @Override
  public int tierIndex() {
    return tierIndex;
  }

  @Nullable
  @Override
  public String opponentName() {
    return opponentName;
  }

  @Override
  public boolean isComplete() {
    return isComplete;
  }

  @Nullable
  @Override
  public String badgeUrl() {
    return badgeUrl;
  }

  @Override
  public MysteryBoxType reward() {
    return reward;
  }

  @Override
  public String mysteryBoxPackageIdentifier() {
    return mysteryBoxPackageIdentifier;
  }

  @Override
  public boolean isFinalTier() {
    return isFinalTier;
  }

  @Override
  public String toString() {
    return "W3SoloSeriesLadderRewardCellViewModel{"
        + "goalId=" + goalId + ", "
        + "challengeId=" + challengeId + ", "
        + "tierIndex=" + tierIndex + ", "
        + "opponentName=" + opponentName + ", "
        + "isComplete=" + isComplete + ", "
        + "badgeUrl=" + badgeUrl + ", "
        + "reward=" + reward + ", "
        + "mysteryBoxPackageIdentifier=" + mysteryBoxPackageIdentifier + ", "
        + "isFinalTier=" + isFinalTier
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof W3SoloSeriesLadderRewardCellViewModel) {
      W3SoloSeriesLadderRewardCellViewModel that = (W3SoloSeriesLadderRewardCellViewModel) o;
      // Compares through the accessors against any W3SoloSeriesLadderRewardCellViewModel. The two
      // nullable strings count as equal when both are null.
      return this.goalId == that.goalId()
          && this.challengeId == that.challengeId()
          && this.tierIndex == that.tierIndex()
          && (this.opponentName == null ? that.opponentName() == null : this.opponentName.equals(that.opponentName()))
          && this.isComplete == that.isComplete()
          && (this.badgeUrl == null ? that.badgeUrl() == null : this.badgeUrl.equals(that.badgeUrl()))
          && this.reward.equals(that.reward())
          && this.mysteryBoxPackageIdentifier.equals(that.mysteryBoxPackageIdentifier())
          && this.isFinalTier == that.isFinalTier();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds each 64-bit id into 32 bits as Long.hashCode does. For example, an id of 2^32
    // contributes 1.
    h$ ^= (int) ((goalId >>> 32) ^ goalId);
    h$ *= 1000003;
    h$ ^= (int) ((challengeId >>> 32) ^ challengeId);
    h$ *= 1000003;
    h$ ^= tierIndex;
    h$ *= 1000003;
    h$ ^= (opponentName == null) ? 0 : opponentName.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the flag changes
    // the hash.
    h$ ^= isComplete ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (badgeUrl == null) ? 0 : badgeUrl.hashCode();
    h$ *= 1000003;
    h$ ^= reward.hashCode();
    h$ *= 1000003;
    h$ ^= mysteryBoxPackageIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= isFinalTier ? 1231 : 1237;
    return h$;
  }

  /**
   * Required values are held in boxed fields so build can tell an unset property (null) from one
   * set to 0 or false.
   */
  public static class Builder extends W3SoloSeriesLadderRewardCellViewModel.Builder {
    private Long goalId;
    private Long challengeId;
    private Integer tierIndex;
    private String opponentName;
    private Boolean isComplete;
    private String badgeUrl;
    private MysteryBoxType reward;
    private String mysteryBoxPackageIdentifier;
    private Boolean isFinalTier;

    public Builder() {
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder goalId(long goalId) {
      this.goalId = goalId;
      return this;
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder challengeId(long challengeId) {
      this.challengeId = challengeId;
      return this;
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder tierIndex(int tierIndex) {
      this.tierIndex = tierIndex;
      return this;
    }

    /**
     * Accepts null. Leaving opponentName unset also yields null, since build does not require it.
     */
    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder opponentName(String opponentName) {
      this.opponentName = opponentName;
      return this;
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder isComplete(boolean isComplete) {
      this.isComplete = isComplete;
      return this;
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder badgeUrl(String badgeUrl) {
      this.badgeUrl = badgeUrl;
      return this;
    }

    /**
     * A null reward is rejected when set, so the exception points at this call rather than at
     * build.
     */
    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder reward(MysteryBoxType reward) {
      if (reward == null) {
        throw new NullPointerException("Null reward");
      }
      this.reward = reward;
      return this;
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder mysteryBoxPackageIdentifier(String mysteryBoxPackageIdentifier) {
      if (mysteryBoxPackageIdentifier == null) {
        throw new NullPointerException("Null mysteryBoxPackageIdentifier");
      }
      this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
      return this;
    }

    @Override
    public W3SoloSeriesLadderRewardCellViewModel.Builder isFinalTier(boolean isFinalTier) {
      this.isFinalTier = isFinalTier;
      return this;
    }

    /**
     * Collects every unset required property before failing, so one exception names them all. For
     * example, with goalId and reward unset the message is "Missing required properties: goalId
     * reward". opponentName and badgeUrl are optional and are not checked.
     */
    @Override
    public W3SoloSeriesLadderRewardCellViewModel build() {
      String missing = "";
      if (this.goalId == null) {
        missing += " goalId";
      }
      if (this.challengeId == null) {
        missing += " challengeId";
      }
      if (this.tierIndex == null) {
        missing += " tierIndex";
      }
      if (this.isComplete == null) {
        missing += " isComplete";
      }
      if (this.reward == null) {
        missing += " reward";
      }
      if (this.mysteryBoxPackageIdentifier == null) {
        missing += " mysteryBoxPackageIdentifier";
      }
      if (this.isFinalTier == null) {
        missing += " isFinalTier";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The checks above make the unboxing of goalId, challengeId, tierIndex, isComplete and
      // isFinalTier here free of null.
      return new LadderRewardCellViewModelValue(this.goalId,
          this.challengeId,
          this.tierIndex,
          this.opponentName,
          this.isComplete,
          this.badgeUrl,
          this.reward,
          this.mysteryBoxPackageIdentifier,
          this.isFinalTier);
    }
  }
}
