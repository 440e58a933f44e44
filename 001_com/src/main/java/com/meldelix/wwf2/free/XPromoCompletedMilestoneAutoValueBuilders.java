package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.xpromo.domain.XPromoCompletedMilestone;
import com.meldelix.words2.xpromo.domain.XPromoRewardType;
import com.meldelix.words2.xpromo.domain.AutoValue_XPromoCompletedMilestone;

/**
 * Fields, accessors, equals, hashCode and toString of {@link XPromoCompletedMilestone}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class XPromoCompletedMilestoneAutoValueBuilders extends XPromoCompletedMilestone {

  private final long milestoneId;
  private final long gameId;
  /**
   * This is boxed yet still required. A null is rejected both here and in Builder.setRewardValue.
   */
  private final Integer rewardValue;
  private final XPromoRewardType rewardType;
  private final String title;
  private final String caption;
  private final String rewardTitle;
  private final String rewardCaption;

  /**
   * The two longs are unchecked. The six object fields must be non-null and are checked in
   * parameter order, so the exception names the first null one.
   */
  public XPromoCompletedMilestoneAutoValueBuilders(
      long milestoneId,
      long gameId,
      Integer rewardValue,
      XPromoRewardType rewardType,
      String title,
      String caption,
      String rewardTitle,
      String rewardCaption) {
    this.milestoneId = milestoneId;
    this.gameId = gameId;
    if (rewardValue == null) {
      throw new NullPointerException("Null rewardValue");
    }
    this.rewardValue = rewardValue;
    if (rewardType == null) {
      throw new NullPointerException("Null rewardType");
    }
    this.rewardType = rewardType;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (caption == null) {
      throw new NullPointerException("Null caption");
    }
    this.caption = caption;
    if (rewardTitle == null) {
      throw new NullPointerException("Null rewardTitle");
    }
    this.rewardTitle = rewardTitle;
    if (rewardCaption == null) {
      throw new NullPointerException("Null rewardCaption");
    }
    this.rewardCaption = rewardCaption;
  }

  @Override
  public long milestoneId() {
    return milestoneId;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public Integer rewardValue() {
    return rewardValue;
  }

  @Override
  public XPromoRewardType rewardType() {
    return rewardType;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String caption() {
    return caption;
  }

  @Override
  public String rewardTitle() {
    return rewardTitle;
  }

  @Override
  public String rewardCaption() {
    return rewardCaption;
  }

  @Override
  public String toString() {
    return "XPromoCompletedMilestone{"
        + "milestoneId=" + milestoneId + ", "
        + "gameId=" + gameId + ", "
        + "rewardValue=" + rewardValue + ", "
        + "rewardType=" + rewardType + ", "
        + "title=" + title + ", "
        + "caption=" + caption + ", "
        + "rewardTitle=" + rewardTitle + ", "
        + "rewardCaption=" + rewardCaption
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoCompletedMilestone) {
      XPromoCompletedMilestone that = (XPromoCompletedMilestone) o;
      return this.milestoneId == that.milestoneId()
          && this.gameId == that.gameId()
          && this.rewardValue.equals(that.rewardValue())
          && this.rewardType.equals(that.rewardType())
          && this.title.equals(that.title())
          && this.caption.equals(that.caption())
          && this.rewardTitle.equals(that.rewardTitle())
          && this.rewardCaption.equals(that.rewardCaption());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The upper and lower halves are folded as for any long. For example, gameId 1L << 32
    // contributes 1.
    h$ ^= (int) ((milestoneId >>> 32) ^ milestoneId);
    h$ *= 1000003;
    h$ ^= (int) ((gameId >>> 32) ^ gameId);
    h$ *= 1000003;
    h$ ^= rewardValue.hashCode();
    h$ *= 1000003;
    h$ ^= rewardType.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= caption.hashCode();
    h$ *= 1000003;
    h$ ^= rewardTitle.hashCode();
    h$ *= 1000003;
    h$ ^= rewardCaption.hashCode();
    return h$;
  }

  public static class Builder extends XPromoCompletedMilestone.Builder {
    /**
     * These are boxed so build() can tell an unset id from 0. The setters take primitives, so an
     * id can never be null once its setter has run.
     */
    private Long milestoneId;
    private Long gameId;
    private Integer rewardValue;
    private XPromoRewardType rewardType;
    private String title;
    private String caption;
    private String rewardTitle;
    private String rewardCaption;

    public Builder() {
    }

    @Override
    public XPromoCompletedMilestone.Builder setMilestoneId(long milestoneId) {
      this.milestoneId = milestoneId;
      return this;
    }

    @Override
    public XPromoCompletedMilestone.Builder setGameId(long gameId) {
      this.gameId = gameId;
      return this;
    }

    @Override
    public XPromoCompletedMilestone.Builder setRewardValue(Integer rewardValue) {
      if (rewardValue == null) {
        throw new NullPointerException("Null rewardValue");
      }
      this.rewardValue = rewardValue;
      return this;
    }

    @Override
    public XPromoCompletedMilestone.Builder setRewardType(XPromoRewardType rewardType) {
      if (rewardType == null) {
        throw new NullPointerException("Null rewardType");
      }
      this.rewardType = rewardType;
      return this;
    }

    @Override
    public XPromoCompletedMilestone.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public XPromoCompletedMilestone.Builder setCaption(String caption) {
      if (caption == null) {
        throw new NullPointerException("Null caption");
      }
      this.caption = caption;
      return this;
    }

    @Override
    public XPromoCompletedMilestone.Builder setRewardTitle(String rewardTitle) {
      if (rewardTitle == null) {
        throw new NullPointerException("Null rewardTitle");
      }
      this.rewardTitle = rewardTitle;
      return this;
    }

    @Override
    public XPromoCompletedMilestone.Builder setRewardCaption(String rewardCaption) {
      if (rewardCaption == null) {
        throw new NullPointerException("Null rewardCaption");
      }
      this.rewardCaption = rewardCaption;
      return this;
    }

    @Override
    public XPromoCompletedMilestone build() {
      // Every unset property is listed before throwing. A builder with only the two ids set fails
      // with "Missing required properties: rewardValue rewardType title caption rewardTitle
      // rewardCaption".
      String missing = "";
      if (this.milestoneId == null) {
        missing += " milestoneId";
      }
      if (this.gameId == null) {
        missing += " gameId";
      }
      if (this.rewardValue == null) {
        missing += " rewardValue";
      }
      if (this.rewardType == null) {
        missing += " rewardType";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.caption == null) {
        missing += " caption";
      }
      if (this.rewardTitle == null) {
        missing += " rewardTitle";
      }
      if (this.rewardCaption == null) {
        missing += " rewardCaption";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // This returns the concrete AutoValue_XPromoCompletedMilestone, not this abstract class.
      // title, caption, rewardTitle and rewardCaption are all Strings, so passing two of them in
      // the wrong order would still compile and silently swap values.
      return new AutoValue_XPromoCompletedMilestone(this.milestoneId,
          this.gameId,
          this.rewardValue,
          this.rewardType,
          this.title,
          this.caption,
          this.rewardTitle,
          this.rewardCaption);
    }
  }
}
