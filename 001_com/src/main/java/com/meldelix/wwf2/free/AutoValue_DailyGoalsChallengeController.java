package com.meldelix.wwf2.free;

import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.domain.ChallengeController;
import java.util.List;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeController;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeGoalController;

/**
 * Immutable value class for {@link DailyGoalsChallengeController}, written as AutoValue generates it.
 */
public final class AutoValue_DailyGoalsChallengeController extends DailyGoalsChallengeController {

  /**
   * Every field is required: primitives cannot be null, and each object field is null-checked in
   * the constructor.
   */
  private final boolean hasStarted;
  private final boolean hasExpired;
  private final boolean completed;
  private final long currentProgress;
  private final long targetProgress;
  private final String description;
  private final long getChallengeId;
  private final ChallengeState getState;
  private final List<DailyGoalsChallengeGoalController> getGoals;
  private final ChallengeController getChallenge;

  /**
   * Checks run in parameter order, so when several arguments are null the exception names the
   * first one, description.
   */
  public AutoValue_DailyGoalsChallengeController(
      boolean hasStarted,
      boolean hasExpired,
      boolean completed,
      long currentProgress,
      long targetProgress,
      String description,
      long getChallengeId,
      ChallengeState getState,
      List<DailyGoalsChallengeGoalController> getGoals,
      ChallengeController getChallenge) {
    this.hasStarted = hasStarted;
    this.hasExpired = hasExpired;
    this.completed = completed;
    this.currentProgress = currentProgress;
    this.targetProgress = targetProgress;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    this.getChallengeId = getChallengeId;
    if (getState == null) {
      throw new NullPointerException("Null getState");
    }
    this.getState = getState;
    if (getGoals == null) {
      throw new NullPointerException("Null getGoals");
    }
    // The list is stored by reference, and equals and hashCode read it on every call, so changing
    // its contents after construction changes both results.
    this.getGoals = getGoals;
    if (getChallenge == null) {
      throw new NullPointerException("Null getChallenge");
    }
    this.getChallenge = getChallenge;
  }

  @Override
  public boolean hasStarted() {
    return hasStarted;
  }

  @Override
  public boolean hasExpired() {
    return hasExpired;
  }

  @Override
  public boolean completed() {
    return completed;
  }

  @Override
  public long currentProgress() {
    return currentProgress;
  }

  @Override
  public long targetProgress() {
    return targetProgress;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public long getChallengeId() {
    return getChallengeId;
  }

  @Override
  public ChallengeState getState() {
    return getState;
  }

  @Override
  public List<DailyGoalsChallengeGoalController> getGoals() {
    return getGoals;
  }

  @Override
  public ChallengeController getChallenge() {
    return getChallenge;
  }

  @Override
  public String toString() {
    return "DailyGoalsChallengeController{"
        + "hasStarted=" + hasStarted + ", "
        + "hasExpired=" + hasExpired + ", "
        + "completed=" + completed + ", "
        + "currentProgress=" + currentProgress + ", "
        + "targetProgress=" + targetProgress + ", "
        + "description=" + description + ", "
        + "getChallengeId=" + getChallengeId + ", "
        + "getState=" + getState + ", "
        + "getGoals=" + getGoals + ", "
        + "getChallenge=" + getChallenge
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of the abstract type, so any DailyGoalsChallengeController
    // with equal values is equal.
    if (o instanceof DailyGoalsChallengeController) {
      DailyGoalsChallengeController that = (DailyGoalsChallengeController) o;
      return this.hasStarted == that.hasStarted()
          && this.hasExpired == that.hasExpired()
          && this.completed == that.completed()
          && this.currentProgress == that.currentProgress()
          && this.targetProgress == that.targetProgress()
          && this.description.equals(that.description())
          && this.getChallengeId == that.getChallengeId()
          && this.getState.equals(that.getState())
          && this.getGoals.equals(that.getGoals())
          && this.getChallenge.equals(that.getChallenge());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= hasStarted ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= hasExpired ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= completed ? 1231 : 1237;
    h$ *= 1000003;
    // Folds the high 32 bits onto the low 32 bits, as Long.hashCode does. A progress of 5 gives 5,
    // and 4294967297, which is 2^32 + 1, folds to 0.
    h$ ^= (int) ((currentProgress >>> 32) ^ currentProgress);
    h$ *= 1000003;
    h$ ^= (int) ((targetProgress >>> 32) ^ targetProgress);
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((getChallengeId >>> 32) ^ getChallengeId);
    h$ *= 1000003;
    h$ ^= getState.hashCode();
    h$ *= 1000003;
    h$ ^= getGoals.hashCode();
    h$ *= 1000003;
    h$ ^= getChallenge.hashCode();
    return h$;
  }

  /**
   * Fields are boxed so that null means never set; an explicit false or 0 counts as set and passes
   * build.
   */
  public static class Builder extends DailyGoalsChallengeController.Builder {
    private Boolean hasStarted;
    private Boolean hasExpired;
    private Boolean completed;
    private Long currentProgress;
    private Long targetProgress;
    private String description;
    private Long getChallengeId;
    private ChallengeState getState;
    private List<DailyGoalsChallengeGoalController> getGoals;
    private ChallengeController getChallenge;

    public Builder() {
    }

    @Override
    public DailyGoalsChallengeController.Builder hasStarted(boolean hasStarted) {
      this.hasStarted = hasStarted;
      return this;
    }

    @Override
    public DailyGoalsChallengeController.Builder hasExpired(boolean hasExpired) {
      this.hasExpired = hasExpired;
      return this;
    }

    @Override
    public DailyGoalsChallengeController.Builder completed(boolean completed) {
      this.completed = completed;
      return this;
    }

    @Override
    public DailyGoalsChallengeController.Builder currentProgress(long currentProgress) {
      this.currentProgress = currentProgress;
      return this;
    }

    @Override
    public DailyGoalsChallengeController.Builder targetProgress(long targetProgress) {
      this.targetProgress = targetProgress;
      return this;
    }

    @Override
    public DailyGoalsChallengeController.Builder description(String description) {
      // Null is rejected as soon as it is passed. The check in build therefore only catches a
      // setter that was never called.
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    public DailyGoalsChallengeController.Builder getChallengeId(long getChallengeId) {
      this.getChallengeId = getChallengeId;
      return this;
    }

    @Override
    public DailyGoalsChallengeController.Builder getState(ChallengeState getState) {
      if (getState == null) {
        throw new NullPointerException("Null getState");
      }
      this.getState = getState;
      return this;
    }

    @Override
    public DailyGoalsChallengeController.Builder getGoals(List<DailyGoalsChallengeGoalController> getGoals) {
      if (getGoals == null) {
        throw new NullPointerException("Null getGoals");
      }
      this.getGoals = getGoals;
      return this;
    }

    @Override
    public DailyGoalsChallengeController.Builder getChallenge(ChallengeController getChallenge) {
      if (getChallenge == null) {
        throw new NullPointerException("Null getChallenge");
      }
      this.getChallenge = getChallenge;
      return this;
    }

    @Override
    public DailyGoalsChallengeController build() {
      // Collects every unset name before throwing, so one exception lists them all, for example
      // "Missing required properties: description getState".
      String missing = "";
      if (this.hasStarted == null) {
        missing += " hasStarted";
      }
      if (this.hasExpired == null) {
        missing += " hasExpired";
      }
      if (this.completed == null) {
        missing += " completed";
      }
      if (this.currentProgress == null) {
        missing += " currentProgress";
      }
      if (this.targetProgress == null) {
        missing += " targetProgress";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.getChallengeId == null) {
        missing += " getChallengeId";
      }
      if (this.getState == null) {
        missing += " getState";
      }
      if (this.getGoals == null) {
        missing += " getGoals";
      }
      if (this.getChallenge == null) {
        missing += " getChallenge";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the Boolean and Long fields cannot fail here, because build has already thrown if
      // any of them is null.
      return new AutoValue_DailyGoalsChallengeController(this.hasStarted,
          this.hasExpired,
          this.completed,
          this.currentProgress,
          this.targetProgress,
          this.description,
          this.getChallengeId,
          this.getState,
          this.getGoals,
          this.getChallenge);
    }
  }
}
