package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import java.util.Date;
import com.meldelix.words2.achievements.domain.Achievement;
import com.meldelix.words2.achievements.domain.AchievementCategory;

/**
 * Immutable value class for {@link Achievement}, written as AutoValue generates it.
 */
public final class AchievementBuilders extends Achievement {

  private final long id;
  private final AchievementCategory category;
  private final String type;
  private final String image;
  private final String title;
  private final AchievementResponse.Description descriptionData;
  private final int priority;
  private final Date updatedAt;
  private final Integer cumulativeScore;
  private final int progress;
  private final boolean completed;
  private final int targetScore;
  private final int currentTierIndex;
  private final int numTiers;
  private final long xpReward;

  /**
   * Throws NullPointerException naming the field when category, type, image, title or
   * descriptionData is null. They are checked in that order, so the first null one is reported.
   */
  public AchievementBuilders(
      long id,
      AchievementCategory category,
      String type,
      String image,
      String title,
      AchievementResponse.Description descriptionData,
      int priority,
      @Nullable Date updatedAt,
      @Nullable Integer cumulativeScore,
      int progress,
      boolean completed,
      int targetScore,
      int currentTierIndex,
      int numTiers,
      long xpReward) {
    this.id = id;
    if (category == null) {
      throw new NullPointerException("Null category");
    }
    this.category = category;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (descriptionData == null) {
      throw new NullPointerException("Null descriptionData");
    }
    this.descriptionData = descriptionData;
    this.priority = priority;
    this.updatedAt = updatedAt;
    this.cumulativeScore = cumulativeScore;
    this.progress = progress;
    this.completed = completed;
    this.targetScore = targetScore;
    this.currentTierIndex = currentTierIndex;
    this.numTiers = numTiers;
    this.xpReward = xpReward;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public AchievementCategory category() {
    return category;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String image() {
    return image;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public AchievementResponse.Description descriptionData() {
    return descriptionData;
  }

  @Override
  public int priority() {
    return priority;
  }

  @Nullable
  @Override
  public Date updatedAt() {
    return updatedAt;
  }

  @Nullable
  @Override
  public Integer cumulativeScore() {
    return cumulativeScore;
  }

  @Override
  public int progress() {
    return progress;
  }

  @Override
  public boolean completed() {
    return completed;
  }

  @Override
  public int targetScore() {
    return targetScore;
  }

  @Override
  public int currentTierIndex() {
    return currentTierIndex;
  }

  @Override
  public int numTiers() {
    return numTiers;
  }

  @Override
  public long xpReward() {
    return xpReward;
  }

  @Override
  public String toString() {
    // Labels the output with the abstract type name Achievement, not this class name.
    return "Achievement{"
        + "id=" + id + ", "
        + "category=" + category + ", "
        + "type=" + type + ", "
        + "image=" + image + ", "
        + "title=" + title + ", "
        + "descriptionData=" + descriptionData + ", "
        + "priority=" + priority + ", "
        + "updatedAt=" + updatedAt + ", "
        + "cumulativeScore=" + cumulativeScore + ", "
        + "progress=" + progress + ", "
        + "completed=" + completed + ", "
        + "targetScore=" + targetScore + ", "
        + "currentTierIndex=" + currentTierIndex + ", "
        + "numTiers=" + numTiers + ", "
        + "xpReward=" + xpReward
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Achievement, not only this class, and reads the other side through its
    // accessors. On this side, equal values mean equal objects whatever the other's concrete
    // class.
    if (o instanceof Achievement) {
      Achievement that = (Achievement) o;
      // updatedAt and cumulativeScore match only when both are null or both are equal. Date
      // equality is by millisecond value.
      return this.id == that.id()
          && this.category.equals(that.category())
          && this.type.equals(that.type())
          && this.image.equals(that.image())
          && this.title.equals(that.title())
          && this.descriptionData.equals(that.descriptionData())
          && this.priority == that.priority()
          && (this.updatedAt == null ? that.updatedAt() == null : this.updatedAt.equals(that.updatedAt()))
          && (this.cumulativeScore == null ? that.cumulativeScore() == null : this.cumulativeScore.equals(that.cumulativeScore()))
          && this.progress == that.progress()
          && this.completed == that.completed()
          && this.targetScore == that.targetScore()
          && this.currentTierIndex == that.currentTierIndex()
          && this.numTiers == that.numTiers()
          && this.xpReward == that.xpReward();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying the running value by 1000003 and then xoring the
    // field's hash, so field order matters. Every field compared in equals appears here. A field
    // added to one must be added to the other, or equal objects could hash differently.
    int h$ = 1;
    h$ *= 1000003;
    // A long is folded into an int by xoring its high and low halves, as Long.hashCode does. For
    // example, id 0x100000002 gives 0x1 ^ 0x100000002 = 0x100000003, which casts to 3.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= category.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= image.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= descriptionData.hashCode();
    h$ *= 1000003;
    h$ ^= priority;
    h$ *= 1000003;
    // A null field contributes 0.
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (cumulativeScore == null) ? 0 : cumulativeScore.hashCode();
    h$ *= 1000003;
    h$ ^= progress;
    h$ *= 1000003;
    // These are the values Boolean.hashCode returns for true and false.
    h$ ^= completed ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= targetScore;
    h$ *= 1000003;
    h$ ^= currentTierIndex;
    h$ *= 1000003;
    h$ ^= numTiers;
    h$ *= 1000003;
    h$ ^= (int) ((xpReward >>> 32) ^ xpReward);
    return h$;
  }

  /**
   * Fields are boxed so that null means "not yet set". build() relies on this to find missing
   * required properties, including primitives such as priority whose setter takes an int.
   */
  public static class Builder extends Achievement.Builder {
    private Long id;
    private AchievementCategory category;
    private String type;
    private String image;
    private String title;
    private AchievementResponse.Description descriptionData;
    private Integer priority;
    private Date updatedAt;
    private Integer cumulativeScore;
    private Integer progress;
    private Boolean completed;
    private Integer targetScore;
    private Integer currentTierIndex;
    private Integer numTiers;
    private Long xpReward;

    public Builder() {
    }

    @Override
    public Achievement.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public Achievement.Builder category(AchievementCategory category) {
      // A null reference is rejected here at once rather than later in build().
      if (category == null) {
        throw new NullPointerException("Null category");
      }
      this.category = category;
      return this;
    }

    @Override
    public Achievement.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    public Achievement.Builder image(String image) {
      if (image == null) {
        throw new NullPointerException("Null image");
      }
      this.image = image;
      return this;
    }

    @Override
    public Achievement.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public Achievement.Builder descriptionData(AchievementResponse.Description descriptionData) {
      if (descriptionData == null) {
        throw new NullPointerException("Null descriptionData");
      }
      this.descriptionData = descriptionData;
      return this;
    }

    @Override
    public Achievement.Builder priority(int priority) {
      this.priority = priority;
      return this;
    }

    /**
     * updatedAt and cumulativeScore accept null and are optional. build() does not check them, so
     * leaving them unset yields null.
     */
    @Override
    public Achievement.Builder updatedAt(Date updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }

    @Override
    public Achievement.Builder cumulativeScore(Integer cumulativeScore) {
      this.cumulativeScore = cumulativeScore;
      return this;
    }

    @Override
    public Achievement.Builder progress(int progress) {
      this.progress = progress;
      return this;
    }

    @Override
    public Achievement.Builder completed(boolean completed) {
      this.completed = completed;
      return this;
    }

    @Override
    public Achievement.Builder targetScore(int targetScore) {
      this.targetScore = targetScore;
      return this;
    }

    @Override
    public Achievement.Builder currentTierIndex(int currentTierIndex) {
      this.currentTierIndex = currentTierIndex;
      return this;
    }

    @Override
    public Achievement.Builder numTiers(int numTiers) {
      this.numTiers = numTiers;
      return this;
    }

    @Override
    public Achievement.Builder xpReward(long xpReward) {
      this.xpReward = xpReward;
      return this;
    }

    @Override
    public Achievement build() {
      // Collects every missing name before failing, each with a leading space. With id and title
      // unset, the message is "Missing required properties: id title".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.category == null) {
        missing += " category";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.image == null) {
        missing += " image";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.descriptionData == null) {
        missing += " descriptionData";
      }
      if (this.priority == null) {
        missing += " priority";
      }
      if (this.progress == null) {
        missing += " progress";
      }
      if (this.completed == null) {
        missing += " completed";
      }
      if (this.targetScore == null) {
        missing += " targetScore";
      }
      if (this.currentTierIndex == null) {
        missing += " currentTierIndex";
      }
      if (this.numTiers == null) {
        missing += " numTiers";
      }
      if (this.xpReward == null) {
        missing += " xpReward";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the Long, Integer and Boolean fields here relies on the checks above. The builder
      // is not reset, so calling build() again returns another equal instance.
      return new AchievementBuilders(this.id,
          this.category,
          this.type,
          this.image,
          this.title,
          this.descriptionData,
          this.priority,
          this.updatedAt,
          this.cumulativeScore,
          this.progress,
          this.completed,
          this.targetScore,
          this.currentTierIndex,
          this.numTiers,
          this.xpReward);
    }
  }
}
