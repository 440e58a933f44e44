package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wwf3.dailygoals.ui.DailyGoalsCompletedData;

/**
 * Immutable value class for {@link DailyGoalsCompletedData}, written as AutoValue generates it.
 */
public final class AutoValueDailyGoalsCompletedData extends DailyGoalsCompletedData {

  private final ChallengeGoalController goal;
  private final int goalPos;
  private final String goalType;
  private final String packageIdentifier;
  private final String challenge;
  private final String completed;
  private final long target;
  private final String notifTitle;
  private final String notifSubtitle;
  private final String notifImage;

  /**
   * Every reference field except packageIdentifier is required, and empty strings pass. goalPos
   * and target are primitives, and no range check is made on them here.
   */
  public AutoValueDailyGoalsCompletedData(
      ChallengeGoalController goal,
      int goalPos,
      String goalType,
      @Nullable String packageIdentifier,
      String challenge,
      String completed,
      long target,
      String notifTitle,
      String notifSubtitle,
      String notifImage) {
    if (goal == null) {
      throw new NullPointerException("Null goal");
    }
    this.goal = goal;
    this.goalPos = goalPos;
    if (goalType == null) {
      throw new NullPointerException("Null goalType");
    }
    this.goalType = goalType;
    this.packageIdentifier = packageIdentifier;
    if (challenge == null) {
      throw new NullPointerException("Null challenge");
    }
    this.challenge = challenge;
    if (completed == null) {
      throw new NullPointerException("Null completed");
    }
    this.completed = completed;
    this.target = target;
    if (notifTitle == null) {
      throw new NullPointerException("Null notifTitle");
    }
    this.notifTitle = notifTitle;
    if (notifSubtitle == null) {
      throw new NullPointerException("Null notifSubtitle");
    }
    this.notifSubtitle = notifSubtitle;
    if (notifImage == null) {
      throw new NullPointerException("Null notifImage");
    }
    this.notifImage = notifImage;
  }

  @Override
  public ChallengeGoalController goal() {
    return goal;
  }

  @Override
  public int goalPos() {
    return goalPos;
  }

  @Override
  public String goalType() {
    return goalType;
  }

  @Nullable
  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public String challenge() {
    return challenge;
  }

  @Override
  public String completed() {
    return completed;
  }

  @Override
  public long target() {
    return target;
  }

  @Override
  public String notifTitle() {
    return notifTitle;
  }

  @Override
  public String notifSubtitle() {
    return notifSubtitle;
  }

  @Override
  public String notifImage() {
    return notifImage;
  }

  @Override
  public String toString() {
    return "DailyGoalsCompletedData{"
        + "goal=" + goal + ", "
        + "goalPos=" + goalPos + ", "
        + "goalType=" + goalType + ", "
        + "packageIdentifier=" + packageIdentifier + ", "
        + "challenge=" + challenge + ", "
        + "completed=" + completed + ", "
        + "target=" + target + ", "
        + "notifTitle=" + notifTitle + ", "
        + "notifSubtitle=" + notifSubtitle + ", "
        + "notifImage=" + notifImage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyGoalsCompletedData) {
      DailyGoalsCompletedData that = (DailyGoalsCompletedData) o;
      // Compares in declaration order through the other object's accessors. packageIdentifier is
      // the only field where two nulls count as equal.
      return this.goal.equals(that.goal())
          && this.goalPos == that.goalPos()
          && this.goalType.equals(that.goalType())
          && (this.packageIdentifier == null ? that.packageIdentifier() == null : this.packageIdentifier.equals(that.packageIdentifier()))
          && this.challenge.equals(that.challenge())
          && this.completed.equals(that.completed())
          && this.target == that.target()
          && this.notifTitle.equals(that.notifTitle())
          && this.notifSubtitle.equals(that.notifSubtitle())
          && this.notifImage.equals(that.notifImage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Ten rounds of h = (h * 1000003) ^ field hash, in declaration order. Overflow wraps as Java
    // int arithmetic does; what matters is that equal objects give equal results.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= goal.hashCode();
    h$ *= 1000003;
    h$ ^= goalPos;
    h$ *= 1000003;
    h$ ^= goalType.hashCode();
    h$ *= 1000003;
    // A null packageIdentifier contributes 0, which matches the null-equals-null rule in equals.
    h$ ^= (packageIdentifier == null) ? 0 : packageIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= challenge.hashCode();
    h$ *= 1000003;
    h$ ^= completed.hashCode();
    h$ *= 1000003;
    // Folds target's upper and lower 32 bits together. For example, target 10 contributes 10, and
    // -1 contributes 0 because both halves are all ones.
    h$ ^= (int) ((target >>> 32) ^ target);
    h$ *= 1000003;
    h$ ^= notifTitle.hashCode();
    h$ *= 1000003;
    h$ ^= notifSubtitle.hashCode();
    h$ *= 1000003;
    h$ ^= notifImage.hashCode();
    return h$;
  }

  /**
   * goalPos and target are boxed so that build can report them when never set. A value set to 0
   * counts as present.
   */
  public static class Builder extends DailyGoalsCompletedData.Builder {
    private ChallengeGoalController goal;
    private Integer goalPos;
    private String goalType;
    private String packageIdentifier;
    private String challenge;
    private String completed;
    private Long target;
    private String notifTitle;
    private String notifSubtitle;
    private String notifImage;

    public Builder() {
    }

    @Override
    public DailyGoalsCompletedData.Builder goal(ChallengeGoalController goal) {
      if (goal == null) {
        throw new NullPointerException("Null goal");
      }
      this.goal = goal;
      return this;
    }

    @Override
    public DailyGoalsCompletedData.Builder goalPos(int goalPos) {
      this.goalPos = goalPos;
      return this;
    }

    @Override
    public DailyGoalsCompletedData.Builder goalType(String goalType) {
      if (goalType == null) {
        throw new NullPointerException("Null goalType");
      }
      this.goalType = goalType;
      return this;
    }

    /**
     * This is the only setter with no null check. Passing null, or never calling it, leaves
     * packageIdentifier null in the built value.
     */
    @Override
    public DailyGoalsCompletedData.Builder packageIdentifier(String packageIdentifier) {
      this.packageIdentifier = packageIdentifier;
      return this;
    }

    @Override
    public DailyGoalsCompletedData.Builder challenge(String challenge) {
      if (challenge == null) {
        throw new NullPointerException("Null challenge");
      }
      this.challenge = challenge;
      return this;
    }

    @Override
    public DailyGoalsCompletedData.Builder completed(String completed) {
      if (completed == null) {
        throw new NullPointerException("Null completed");
      }
      this.completed = completed;
      return this;
    }

    @Override
    public DailyGoalsCompletedData.Builder target(long target) {
      this.target = target;
      return this;
    }

    @Override
    public DailyGoalsCompletedData.Builder notifTitle(String notifTitle) {
      if (notifTitle == null) {
        throw new NullPointerException("Null notifTitle");
      }
      this.notifTitle = notifTitle;
      return this;
    }

    @Override
    public DailyGoalsCompletedData.Builder notifSubtitle(String notifSubtitle) {
      if (notifSubtitle == null) {
        throw new NullPointerException("Null notifSubtitle");
      }
      this.notifSubtitle = notifSubtitle;
      return this;
    }

    @Override
    public DailyGoalsCompletedData.Builder notifImage(String notifImage) {
      if (notifImage == null) {
        throw new NullPointerException("Null notifImage");
      }
      this.notifImage = notifImage;
      return this;
    }

    @Override
    public DailyGoalsCompletedData build() {
      // Checks nine fields and skips packageIdentifier. All missing names go into one message,
      // e.g. "Missing required properties: goal target".
      String missing = "";
      if (this.goal == null) {
        missing += " goal";
      }
      if (this.goalPos == null) {
        missing += " goalPos";
      }
      if (this.goalType == null) {
        missing += " goalType";
      }
      if (this.challenge == null) {
        missing += " challenge";
      }
      if (this.completed == null) {
        missing += " completed";
      }
      if (this.target == null) {
        missing += " target";
      }
      if (this.notifTitle == null) {
        missing += " notifTitle";
      }
      if (this.notifSubtitle == null) {
        missing += " notifSubtitle";
      }
      if (this.notifImage == null) {
        missing += " notifImage";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValueDailyGoalsCompletedData(this.goal,
          this.goalPos,
          this.goalType,
          this.packageIdentifier,
          this.challenge,
          this.completed,
          this.target,
          this.notifTitle,
          this.notifSubtitle,
          this.notifImage);
    }
  }
}
