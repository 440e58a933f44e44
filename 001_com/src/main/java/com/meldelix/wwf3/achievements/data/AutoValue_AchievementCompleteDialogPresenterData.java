package com.meldelix.wwf3.achievements.data;

import androidx.annotation.Nullable;
import com.meldelix.words2.achievements.domain.AchievementCategory;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

/**
 * Immutable value class for {@link AchievementCompleteDialogPresenterData}, written as AutoValue generates it.
 */
final class AutoValue_AchievementCompleteDialogPresenterData extends AchievementCompleteDialogPresenterData {

  private final String title;
  private final String description;
  private final String imageSrc;
  private final int tierFrameIndex;
  private final long xpReward;
  private final int achievementId;
  private final boolean isFtue;
  private final BaseDialogPresenter.DialogResultCallback<Void> callback;
  private final AchievementCategory achievementCategory;

  AutoValue_AchievementCompleteDialogPresenterData(
      String title,
      String description,
      String imageSrc,
      int tierFrameIndex,
      long xpReward,
      int achievementId,
      boolean isFtue,
      @Nullable BaseDialogPresenter.DialogResultCallback<Void> callback,
      @Nullable AchievementCategory achievementCategory) {
    // Only the three strings are required to be non-null. The callback and the category may be
    // null.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (imageSrc == null) {
      throw new NullPointerException("Null imageSrc");
    }
    this.imageSrc = imageSrc;
    this.tierFrameIndex = tierFrameIndex;
    this.xpReward = xpReward;
    this.achievementId = achievementId;
    this.isFtue = isFtue;
    this.callback = callback;
    this.achievementCategory = achievementCategory;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String imageSrc() {
    return imageSrc;
  }

  @Override
  public int tierFrameIndex() {
    return tierFrameIndex;
  }

  @Override
  public long xpReward() {
    return xpReward;
  }

  @Override
  public int achievementId() {
    return achievementId;
  }

  @Override
  public boolean isFtue() {
    return isFtue;
  }

  @Nullable
  @Override
  public BaseDialogPresenter.DialogResultCallback<Void> callback() {
    return callback;
  }

  @Nullable
  @Override
  public AchievementCategory achievementCategory() {
    return achievementCategory;
  }

  @Override
  public String toString() {
    return "AchievementCompleteDialogPresenterData{"
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "imageSrc=" + imageSrc + ", "
        + "tierFrameIndex=" + tierFrameIndex + ", "
        + "xpReward=" + xpReward + ", "
        + "achievementId=" + achievementId + ", "
        + "isFtue=" + isFtue + ", "
        + "callback=" + callback + ", "
        + "achievementCategory=" + achievementCategory
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementCompleteDialogPresenterData) {
      AchievementCompleteDialogPresenterData that = (AchievementCompleteDialogPresenterData) o;
      // The other object is compared through its accessors, so any
      // AchievementCompleteDialogPresenterData can be equal to this one. The callback is compared
      // with equals, so two data objects that differ only in their callback instance are unequal.
      return this.title.equals(that.title())
          && this.description.equals(that.description())
          && this.imageSrc.equals(that.imageSrc())
          && this.tierFrameIndex == that.tierFrameIndex()
          && this.xpReward == that.xpReward()
          && this.achievementId == that.achievementId()
          && this.isFtue == that.isFtue()
          && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()))
          && (this.achievementCategory == null ? that.achievementCategory() == null : this.achievementCategory.equals(that.achievementCategory()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in declaration order: multiply by 1000003, then XOR. A field that takes
    // part in equals has to take part here too, or equal objects could hash differently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= imageSrc.hashCode();
    h$ *= 1000003;
    h$ ^= tierFrameIndex;
    h$ *= 1000003;
    // High and low halves are XORed into one int. For example, xpReward 5 contributes 5.
    h$ ^= (int) ((xpReward >>> 32) ^ xpReward);
    h$ *= 1000003;
    h$ ^= achievementId;
    h$ *= 1000003;
    // 1231 and 1237 are the same values Boolean.hashCode uses for true and false.
    h$ ^= isFtue ? 1231 : 1237;
    h$ *= 1000003;
    // A null callback or category contributes 0, which matches the null-tolerant checks in equals.
    h$ ^= (callback == null) ? 0 : callback.hashCode();
    h$ *= 1000003;
    h$ ^= (achievementCategory == null) ? 0 : achievementCategory.hashCode();
    return h$;
  }

  static class Builder extends AchievementCompleteDialogPresenterData.Builder {
    private String title;
    private String description;
    private String imageSrc;
    /**
     * The required primitives are boxed so that build() can detect "never set". A value of 0 or
     * false still counts as set.
     */
    private Integer tierFrameIndex;
    private Long xpReward;
    private Integer achievementId;
    private Boolean isFtue;
    private BaseDialogPresenter.DialogResultCallback<Void> callback;
    private AchievementCategory achievementCategory;

    Builder() {
    }

    @Override
    public AchievementCompleteDialogPresenterData.Builder callback(BaseDialogPresenter.DialogResultCallback<Void> callback) {
      this.callback = callback;
      return this;
    }

    @Override
    public AchievementCompleteDialogPresenterData.Builder title(String title) {
      // A null string fails here at once. The check in build() therefore only catches a string
      // that was never set at all.
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public AchievementCompleteDialogPresenterData.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    public AchievementCompleteDialogPresenterData.Builder imageSrc(String imageSrc) {
      if (imageSrc == null) {
        throw new NullPointerException("Null imageSrc");
      }
      this.imageSrc = imageSrc;
      return this;
    }

    @Override
    public AchievementCompleteDialogPresenterData.Builder tierFrameIndex(int tierFrameIndex) {
      this.tierFrameIndex = tierFrameIndex;
      return this;
    }

    @Override
    public AchievementCompleteDialogPresenterData.Builder xpReward(long xpReward) {
      this.xpReward = xpReward;
      return this;
    }

    @Override
    public AchievementCompleteDialogPresenterData.Builder achievementId(int achievementId) {
      this.achievementId = achievementId;
      return this;
    }

    @Override
    public AchievementCompleteDialogPresenterData.Builder isFtue(boolean isFtue) {
      this.isFtue = isFtue;
      return this;
    }

    @Override
    public AchievementCompleteDialogPresenterData.Builder achievementCategory(AchievementCategory achievementCategory) {
      this.achievementCategory = achievementCategory;
      return this;
    }

    @Override
    public AchievementCompleteDialogPresenterData build() {
      // The callback and the category are not checked, so leaving them unset builds with null.
      // When something is missing, every unset name is listed, e.g. "Missing required properties:
      // title isFtue".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.imageSrc == null) {
        missing += " imageSrc";
      }
      if (this.tierFrameIndex == null) {
        missing += " tierFrameIndex";
      }
      if (this.xpReward == null) {
        missing += " xpReward";
      }
      if (this.achievementId == null) {
        missing += " achievementId";
      }
      if (this.isFtue == null) {
        missing += " isFtue";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AchievementCompleteDialogPresenterData(this.title,
          this.description,
          this.imageSrc,
          this.tierFrameIndex,
          this.xpReward,
          this.achievementId,
          this.isFtue,
          this.callback,
          this.achievementCategory);
    }
  }
}
