package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeGoalController;

/**
 * Immutable value class for {@link DailyGoalsChallengeGoalController}, written as AutoValue generates it.
 */
public final class AutoValue_DailyGoalsChallengeGoalController extends DailyGoalsChallengeGoalController {

  /**
   * Only mysteryBoxPackageIdentifier may be null. Every other object field is null-checked in the
   * constructor.
   */
  private final boolean newlyCompleted;
  private final boolean completed;
  private final boolean hasMysteryBoxReward;
  private final long currentProgress;
  private final long targetProgress;
  private final String description;
  private final String completedText;
  private final String notifTitle;
  private final String notifSubtitle;
  private final String notifImage;
  private final String mysteryBoxPackageIdentifier;
  private final MysteryBoxType mysteryBoxType;
  private final String deepLinkUrl;
  private final ChallengeGoalController goalController;

  /**
   * Checks run in parameter order, so when several arguments are null the exception names the
   * earliest one.
   */
  public AutoValue_DailyGoalsChallengeGoalController(
      boolean newlyCompleted,
      boolean completed,
      boolean hasMysteryBoxReward,
      long currentProgress,
      long targetProgress,
      String description,
      String completedText,
      String notifTitle,
      String notifSubtitle,
      String notifImage,
      @Nullable String mysteryBoxPackageIdentifier,
      MysteryBoxType mysteryBoxType,
      String deepLinkUrl,
      ChallengeGoalController goalController) {
    this.newlyCompleted = newlyCompleted;
    this.completed = completed;
    this.hasMysteryBoxReward = hasMysteryBoxReward;
    this.currentProgress = currentProgress;
    this.targetProgress = targetProgress;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (completedText == null) {
      throw new NullPointerException("Null completedText");
    }
    this.completedText = completedText;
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
    // Stored without a check. This class does not tie it to hasMysteryBoxReward or mysteryBoxType,
    // so any combination can be built.
    this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
    if (mysteryBoxType == null) {
      throw new NullPointerException("Null mysteryBoxType");
    }
    this.mysteryBoxType = mysteryBoxType;
    if (deepLinkUrl == null) {
      throw new NullPointerException("Null deepLinkUrl");
    }
    this.deepLinkUrl = deepLinkUrl;
    if (goalController == null) {
      throw new NullPointerException("Null goalController");
    }
    this.goalController = goalController;
  }

  @Override
  public boolean newlyCompleted() {
    return newlyCompleted;
  }

  @Override
  public boolean completed() {
    return completed;
  }

  @Override
  public boolean hasMysteryBoxReward() {
    return hasMysteryBoxReward;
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
  public String completedText() {
    return completedText;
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

  /**
   * May return null; callers must check before use.
   */
  @Nullable
  @Override
  public String mysteryBoxPackageIdentifier() {
    return mysteryBoxPackageIdentifier;
  }

  @Override
  public MysteryBoxType mysteryBoxType() {
    return mysteryBoxType;
  }

  @Override
  public String deepLinkUrl() {
    return deepLinkUrl;
  }

  @Override
  public ChallengeGoalController goalController() {
    return goalController;
  }

  @Override
  public String toString() {
    return "DailyGoalsChallengeGoalController{"
        + "newlyCompleted=" + newlyCompleted + ", "
        + "completed=" + completed + ", "
        + "hasMysteryBoxReward=" + hasMysteryBoxReward + ", "
        + "currentProgress=" + currentProgress + ", "
        + "targetProgress=" + targetProgress + ", "
        + "description=" + description + ", "
        + "completedText=" + completedText + ", "
        + "notifTitle=" + notifTitle + ", "
        + "notifSubtitle=" + notifSubtitle + ", "
        + "notifImage=" + notifImage + ", "
        + "mysteryBoxPackageIdentifier=" + mysteryBoxPackageIdentifier + ", "
        + "mysteryBoxType=" + mysteryBoxType + ", "
        + "deepLinkUrl=" + deepLinkUrl + ", "
        + "goalController=" + goalController
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyGoalsChallengeGoalController) {
      DailyGoalsChallengeGoalController that = (DailyGoalsChallengeGoalController) o;
      // Compares through the accessors of the abstract type. mysteryBoxPackageIdentifier is
      // compared null-safely: two nulls are equal, and null never equals a non-null value.
      return this.newlyCompleted == that.newlyCompleted()
          && this.completed == that.completed()
          && this.hasMysteryBoxReward == that.hasMysteryBoxReward()
          && this.currentProgress == that.currentProgress()
          && this.targetProgress == that.targetProgress()
          && this.description.equals(that.description())
          && this.completedText.equals(that.completedText())
          && this.notifTitle.equals(that.notifTitle())
          && this.notifSubtitle.equals(that.notifSubtitle())
          && this.notifImage.equals(that.notifImage())
          && (this.mysteryBoxPackageIdentifier == null ? that.mysteryBoxPackageIdentifier() == null : this.mysteryBoxPackageIdentifier.equals(that.mysteryBoxPackageIdentifier()))
          && this.mysteryBoxType.equals(that.mysteryBoxType())
          && this.deepLinkUrl.equals(that.deepLinkUrl())
          && this.goalController.equals(that.goalController());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= newlyCompleted ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= completed ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= hasMysteryBoxReward ? 1231 : 1237;
    h$ *= 1000003;
    // Folds the high 32 bits onto the low 32 bits, as Long.hashCode does. A target of 10 gives 10,
    // and 2^32 + 1 gives 0.
    h$ ^= (int) ((currentProgress >>> 32) ^ currentProgress);
    h$ *= 1000003;
    h$ ^= (int) ((targetProgress >>> 32) ^ targetProgress);
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= completedText.hashCode();
    h$ *= 1000003;
    h$ ^= notifTitle.hashCode();
    h$ *= 1000003;
    h$ ^= notifSubtitle.hashCode();
    h$ *= 1000003;
    h$ ^= notifImage.hashCode();
    h$ *= 1000003;
    // A null identifier contributes 0, so equal objects with null identifiers still hash alike.
    h$ ^= (mysteryBoxPackageIdentifier == null) ? 0 : mysteryBoxPackageIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= mysteryBoxType.hashCode();
    h$ *= 1000003;
    h$ ^= deepLinkUrl.hashCode();
    h$ *= 1000003;
    h$ ^= goalController.hashCode();
    return h$;
  }

  /**
   * Fields are boxed so that null means never set; an explicit false or 0 counts as set.
   */
  public static class Builder extends DailyGoalsChallengeGoalController.Builder {
    private Boolean newlyCompleted;
    private Boolean completed;
    private Boolean hasMysteryBoxReward;
    private Long currentProgress;
    private Long targetProgress;
    private String description;
    private String completedText;
    private String notifTitle;
    private String notifSubtitle;
    private String notifImage;
    private String mysteryBoxPackageIdentifier;
    private MysteryBoxType mysteryBoxType;
    private String deepLinkUrl;
    private ChallengeGoalController goalController;

    public Builder() {
    }

    @Override
    public DailyGoalsChallengeGoalController.Builder newlyCompleted(boolean newlyCompleted) {
      this.newlyCompleted = newlyCompleted;
      return this;
    }

    @Override
    public DailyGoalsChallengeGoalController.Builder completed(boolean completed) {
      this.completed = completed;
      return this;
    }

    @Override
    public DailyGoalsChallengeGoalController.Builder hasMysteryBoxReward(boolean hasMysteryBoxReward) {
      this.hasMysteryBoxReward = hasMysteryBoxReward;
      return this;
    }

    @Override
    public DailyGoalsChallengeGoalController.Builder currentProgress(long currentProgress) {
      this.currentProgress = currentProgress;
      return this;
    }

    @Override
    public DailyGoalsChallengeGoalController.Builder targetProgress(long targetProgress) {
      this.targetProgress = targetProgress;
      return this;
    }

    @Override
    public DailyGoalsChallengeGoalController.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    public DailyGoalsChallengeGoalController.Builder completedText(String completedText) {
      if (completedText == null) {
        throw new NullPointerException("Null completedText");
      }
      this.completedText = completedText;
      return this;
    }

    @Override
    public DailyGoalsChallengeGoalController.Builder notifTitle(String notifTitle) {
      if (notifTitle == null) {
        throw new NullPointerException("Null notifTitle");
      }
      this.notifTitle = notifTitle;
      return this;
    }

    @Override
    public DailyGoalsChallengeGoalController.Builder notifSubtitle(String notifSubtitle) {
      if (notifSubtitle == null) {
        throw new NullPointerException("Null notifSubtitle");
      }
      this.notifSubtitle = notifSubtitle;
      return this;
    }

    @Override
    public DailyGoalsChallengeGoalController.Builder notifImage(String notifImage) {
      if (notifImage == null) {
        throw new NullPointerException("Null notifImage");
      }
      this.notifImage = notifImage;
      return this;
    }

    /**
     * No null check, because the property is nullable. Passing null leaves the builder as if this
     * setter had never been called.
     */
    @Override
    public DailyGoalsChallengeGoalController.Builder mysteryBoxPackageIdentifier(String mysteryBoxPackageIdentifier) {
      this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
      return this;
    }

    @Override
    public DailyGoalsChallengeGoalController.Builder mysteryBoxType(MysteryBoxType mysteryBoxType) {
      if (mysteryBoxType == null) {
        throw new NullPointerException("Null mysteryBoxType");
      }
      this.mysteryBoxType = mysteryBoxType;
      return this;
    }

    @Override
    public DailyGoalsChallengeGoalController.Builder deepLinkUrl(String deepLinkUrl) {
      if (deepLinkUrl == null) {
        throw new NullPointerException("Null deepLinkUrl");
      }
      this.deepLinkUrl = deepLinkUrl;
      return this;
    }

    @Override
    public DailyGoalsChallengeGoalController.Builder goalController(ChallengeGoalController goalController) {
      if (goalController == null) {
        throw new NullPointerException("Null goalController");
      }
      this.goalController = goalController;
      return this;
    }

    @Override
    public DailyGoalsChallengeGoalController build() {
      // Collects every unset name before throwing, so a single exception lists all of them in
      // field order.
      String missing = "";
      if (this.newlyCompleted == null) {
        missing += " newlyCompleted";
      }
      if (this.completed == null) {
        missing += " completed";
      }
      if (this.hasMysteryBoxReward == null) {
        missing += " hasMysteryBoxReward";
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
      if (this.completedText == null) {
        missing += " completedText";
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
      // mysteryBoxPackageIdentifier is deliberately absent from these checks, so build succeeds
      // whether or not it was set.
      if (this.mysteryBoxType == null) {
        missing += " mysteryBoxType";
      }
      if (this.deepLinkUrl == null) {
        missing += " deepLinkUrl";
      }
      if (this.goalController == null) {
        missing += " goalController";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing is safe here, because every boxed field was confirmed non-null above.
      return new AutoValue_DailyGoalsChallengeGoalController(this.newlyCompleted,
          this.completed,
          this.hasMysteryBoxReward,
          this.currentProgress,
          this.targetProgress,
          this.description,
          this.completedText,
          this.notifTitle,
          this.notifSubtitle,
          this.notifImage,
          this.mysteryBoxPackageIdentifier,
          this.mysteryBoxType,
          this.deepLinkUrl,
          this.goalController);
    }
  }
}
