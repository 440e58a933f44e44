package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ui.ScoreEventRewardsDialogType;

/**
 * Immutable value class for {@link ScoreEventChallengePresenterData}, written as AutoValue generates it.
 */
public final class AutoValue_ScoreEventChallengePresenterData extends ScoreEventChallengePresenterData {

  /**
   * dialogType is the only required reference. rewardController and both taxonomy strings may be
   * null.
   */
  private final ScoreEventRewardsDialogType dialogType;
  private final ChallengeIntervalRewardController rewardController;
  private final long claimableId;
  private final String taxonomyClass;
  private final String taxonomyGenus;

  public AutoValue_ScoreEventChallengePresenterData(
      ScoreEventRewardsDialogType dialogType,
      @Nullable ChallengeIntervalRewardController rewardController,
      long claimableId,
      @Nullable String taxonomyClass,
      @Nullable String taxonomyGenus) {
    // The public constructor repeats the builder's null check, so constructing directly enforces
    // the same rule.
    if (dialogType == null) {
      throw new NullPointerException("Null dialogType");
    }
    this.dialogType = dialogType;
    this.rewardController = rewardController;
    this.claimableId = claimableId;
    this.taxonomyClass = taxonomyClass;
    this.taxonomyGenus = taxonomyGenus;
  }

  @Override
  public ScoreEventRewardsDialogType dialogType() {
    return dialogType;
  }

  @Nullable
  @Override
  public ChallengeIntervalRewardController rewardController() {
    return rewardController;
  }

  @Override
  public long claimableId() {
    return claimableId;
  }

  @Nullable
  @Override
  public String taxonomyClass() {
    return taxonomyClass;
  }

  @Nullable
  @Override
  public String taxonomyGenus() {
    return taxonomyGenus;
  }

  @Override
  public String toString() {
    return "ScoreEventChallengePresenterData{"
        + "dialogType=" + dialogType + ", "
        + "rewardController=" + rewardController + ", "
        + "claimableId=" + claimableId + ", "
        + "taxonomyClass=" + taxonomyClass + ", "
        + "taxonomyGenus=" + taxonomyGenus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ScoreEventChallengePresenterData implementation can be equal; the other side is compared
    // through its accessors.
    if (o instanceof ScoreEventChallengePresenterData) {
      ScoreEventChallengePresenterData that = (ScoreEventChallengePresenterData) o;
      return this.dialogType.equals(that.dialogType())
          && (this.rewardController == null ? that.rewardController() == null : this.rewardController.equals(that.rewardController()))
          && this.claimableId == that.claimableId()
          && (this.taxonomyClass == null ? that.taxonomyClass() == null : this.taxonomyClass.equals(that.taxonomyClass()))
          && (this.taxonomyGenus == null ? that.taxonomyGenus() == null : this.taxonomyGenus.equals(that.taxonomyGenus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= dialogType.hashCode();
    h$ *= 1000003;
    h$ ^= (rewardController == null) ? 0 : rewardController.hashCode();
    h$ *= 1000003;
    // The long is folded as Long.hashCode does, high half XOR low half. For claimableId = -1 both
    // halves are all ones, so the contribution is 0.
    h$ ^= (int) ((claimableId >>> 32) ^ claimableId);
    h$ *= 1000003;
    h$ ^= (taxonomyClass == null) ? 0 : taxonomyClass.hashCode();
    h$ *= 1000003;
    h$ ^= (taxonomyGenus == null) ? 0 : taxonomyGenus.hashCode();
    return h$;
  }

  public static class Builder extends ScoreEventChallengePresenterData.Builder {
    private ScoreEventRewardsDialogType dialogType;
    private ChallengeIntervalRewardController rewardController;
    /**
     * Boxed so that build() can tell "never set" apart from an explicit 0. An id of 0 that was
     * actually set passes the check.
     */
    private Long claimableId;
    private String taxonomyClass;
    private String taxonomyGenus;

    public Builder() {
    }

    @Override
    public ScoreEventChallengePresenterData.Builder dialogType(ScoreEventRewardsDialogType dialogType) {
      if (dialogType == null) {
        throw new NullPointerException("Null dialogType");
      }
      this.dialogType = dialogType;
      return this;
    }

    @Override
    public ScoreEventChallengePresenterData.Builder rewardController(ChallengeIntervalRewardController rewardController) {
      this.rewardController = rewardController;
      return this;
    }

    @Override
    public ScoreEventChallengePresenterData.Builder claimableId(long claimableId) {
      this.claimableId = claimableId;
      return this;
    }

    @Override
    public ScoreEventChallengePresenterData.Builder taxonomyClass(String taxonomyClass) {
      this.taxonomyClass = taxonomyClass;
      return this;
    }

    @Override
    public ScoreEventChallengePresenterData.Builder taxonomyGenus(String taxonomyGenus) {
      this.taxonomyGenus = taxonomyGenus;
      return this;
    }

    @Override
    public ScoreEventChallengePresenterData build() {
      String missing = "";
      if (this.dialogType == null) {
        missing += " dialogType";
      }
      // Only dialogType and claimableId are required; the three nullable properties may be left
      // unset.
      if (this.claimableId == null) {
        missing += " claimableId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // claimableId is unboxed here, which cannot throw after the null check above.
      return new AutoValue_ScoreEventChallengePresenterData(this.dialogType,
          this.rewardController,
          this.claimableId,
          this.taxonomyClass,
          this.taxonomyGenus);
    }
  }
}
