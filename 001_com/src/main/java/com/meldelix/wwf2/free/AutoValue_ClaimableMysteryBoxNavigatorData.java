package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;

/**
 * Immutable value class for {@link ClaimableMysteryBoxNavigatorData}, written as AutoValue generates it.
 */
public final class AutoValue_ClaimableMysteryBoxNavigatorData extends ClaimableMysteryBoxNavigatorData {

  private final long claimableId;
  private final String titleOverride;
  private final String subtitleOverride;
  private final Bitmap rewardLeft;
  private final Bitmap rewardRight;
  private final int confirmationButtonTextOverrideResource;
  private final String taxonomyClass;
  private final String taxonomyGenus;
  private final boolean showDarkBackground;
  private final int subtitleCompositeDrawable;
  private final boolean forceCollectFlow;
  private final boolean showDebugBox;

  /**
   * No argument is checked. The object fields are all nullable and the primitives cannot be null.
   */
  public AutoValue_ClaimableMysteryBoxNavigatorData(
      long claimableId,
      @Nullable String titleOverride,
      @Nullable String subtitleOverride,
      @Nullable Bitmap rewardLeft,
      @Nullable Bitmap rewardRight,
      int confirmationButtonTextOverrideResource,
      @Nullable String taxonomyClass,
      @Nullable String taxonomyGenus,
      boolean showDarkBackground,
      int subtitleCompositeDrawable,
      boolean forceCollectFlow,
      boolean showDebugBox) {
    this.claimableId = claimableId;
    this.titleOverride = titleOverride;
    this.subtitleOverride = subtitleOverride;
    this.rewardLeft = rewardLeft;
    this.rewardRight = rewardRight;
    this.confirmationButtonTextOverrideResource = confirmationButtonTextOverrideResource;
    this.taxonomyClass = taxonomyClass;
    this.taxonomyGenus = taxonomyGenus;
    this.showDarkBackground = showDarkBackground;
    this.subtitleCompositeDrawable = subtitleCompositeDrawable;
    this.forceCollectFlow = forceCollectFlow;
    this.showDebugBox = showDebugBox;
  }

  @Override
  public long claimableId() {
    return claimableId;
  }

  @Nullable
  @Override
  public String titleOverride() {
    return titleOverride;
  }

  @Nullable
  @Override
  public String subtitleOverride() {
    return subtitleOverride;
  }

  @Nullable
  @Override
  public Bitmap rewardLeft() {
    return rewardLeft;
  }

  @Nullable
  @Override
  public Bitmap rewardRight() {
    return rewardRight;
  }

  @Override
  public int confirmationButtonTextOverrideResource() {
    return confirmationButtonTextOverrideResource;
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
  public boolean showDarkBackground() {
    return showDarkBackground;
  }

  @Override
  public int subtitleCompositeDrawable() {
    return subtitleCompositeDrawable;
  }

  @Override
  public boolean forceCollectFlow() {
    return forceCollectFlow;
  }

  @Override
  public boolean showDebugBox() {
    return showDebugBox;
  }

  @Override
  public String toString() {
    return "ClaimableMysteryBoxNavigatorData{"
        + "claimableId=" + claimableId + ", "
        + "titleOverride=" + titleOverride + ", "
        + "subtitleOverride=" + subtitleOverride + ", "
        + "rewardLeft=" + rewardLeft + ", "
        + "rewardRight=" + rewardRight + ", "
        + "confirmationButtonTextOverrideResource=" + confirmationButtonTextOverrideResource + ", "
        + "taxonomyClass=" + taxonomyClass + ", "
        + "taxonomyGenus=" + taxonomyGenus + ", "
        + "showDarkBackground=" + showDarkBackground + ", "
        + "subtitleCompositeDrawable=" + subtitleCompositeDrawable + ", "
        + "forceCollectFlow=" + forceCollectFlow + ", "
        + "showDebugBox=" + showDebugBox
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ClaimableMysteryBoxNavigatorData is compared through its accessors. A nullable field
    // matches only when both sides are null or its equals holds.
    if (o instanceof ClaimableMysteryBoxNavigatorData) {
      ClaimableMysteryBoxNavigatorData that = (ClaimableMysteryBoxNavigatorData) o;
      return this.claimableId == that.claimableId()
          && (this.titleOverride == null ? that.titleOverride() == null : this.titleOverride.equals(that.titleOverride()))
          && (this.subtitleOverride == null ? that.subtitleOverride() == null : this.subtitleOverride.equals(that.subtitleOverride()))
          && (this.rewardLeft == null ? that.rewardLeft() == null : this.rewardLeft.equals(that.rewardLeft()))
          && (this.rewardRight == null ? that.rewardRight() == null : this.rewardRight.equals(that.rewardRight()))
          && this.confirmationButtonTextOverrideResource == that.confirmationButtonTextOverrideResource()
          && (this.taxonomyClass == null ? that.taxonomyClass() == null : this.taxonomyClass.equals(that.taxonomyClass()))
          && (this.taxonomyGenus == null ? that.taxonomyGenus() == null : this.taxonomyGenus.equals(that.taxonomyGenus()))
          && this.showDarkBackground == that.showDarkBackground()
          && this.subtitleCompositeDrawable == that.subtitleCompositeDrawable()
          && this.forceCollectFlow == that.forceCollectFlow()
          && this.showDebugBox == that.showDebugBox();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The long is folded to an int as Long.hashCode does: the high 32 bits are XORed with the
    // whole value and the result is truncated. For claimableId 0x100000002 this is 1 ^ 0x100000002
    // = 0x100000003, which casts to 3.
    h$ ^= (int) ((claimableId >>> 32) ^ claimableId);
    h$ *= 1000003;
    // A null field contributes 0, which matches equals treating two nulls as equal.
    h$ ^= (titleOverride == null) ? 0 : titleOverride.hashCode();
    h$ *= 1000003;
    h$ ^= (subtitleOverride == null) ? 0 : subtitleOverride.hashCode();
    h$ *= 1000003;
    h$ ^= (rewardLeft == null) ? 0 : rewardLeft.hashCode();
    h$ *= 1000003;
    h$ ^= (rewardRight == null) ? 0 : rewardRight.hashCode();
    h$ *= 1000003;
    h$ ^= confirmationButtonTextOverrideResource;
    h$ *= 1000003;
    h$ ^= (taxonomyClass == null) ? 0 : taxonomyClass.hashCode();
    h$ *= 1000003;
    h$ ^= (taxonomyGenus == null) ? 0 : taxonomyGenus.hashCode();
    h$ *= 1000003;
    h$ ^= showDarkBackground ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= subtitleCompositeDrawable;
    h$ *= 1000003;
    h$ ^= forceCollectFlow ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= showDebugBox ? 1231 : 1237;
    return h$;
  }

  /**
   * The primitive-backed properties are boxed and stay null until set, so build can report them as
   * missing. The six nullable object properties may be left unset.
   */
  public static class Builder extends ClaimableMysteryBoxNavigatorData.Builder {
    private Long claimableId;
    private String titleOverride;
    private String subtitleOverride;
    private Bitmap rewardLeft;
    private Bitmap rewardRight;
    private Integer confirmationButtonTextOverrideResource;
    private String taxonomyClass;
    private String taxonomyGenus;
    private Boolean showDarkBackground;
    private Integer subtitleCompositeDrawable;
    private Boolean forceCollectFlow;
    private Boolean showDebugBox;

    public Builder() {
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder claimableId(long claimableId) {
      this.claimableId = claimableId;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder titleOverride(String titleOverride) {
      // Nullable properties accept null here and are not checked in build.
      this.titleOverride = titleOverride;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder subtitleOverride(String subtitleOverride) {
      this.subtitleOverride = subtitleOverride;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder confirmationButtonTextOverrideResource(int confirmationButtonTextOverrideResource) {
      this.confirmationButtonTextOverrideResource = confirmationButtonTextOverrideResource;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder taxonomyClass(String taxonomyClass) {
      this.taxonomyClass = taxonomyClass;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder taxonomyGenus(String taxonomyGenus) {
      this.taxonomyGenus = taxonomyGenus;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder rewardLeft(Bitmap rewardLeft) {
      this.rewardLeft = rewardLeft;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder rewardRight(Bitmap rewardRight) {
      this.rewardRight = rewardRight;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder showDarkBackground(boolean showDarkBackground) {
      this.showDarkBackground = showDarkBackground;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder subtitleCompositeDrawable(int subtitleCompositeDrawable) {
      this.subtitleCompositeDrawable = subtitleCompositeDrawable;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder forceCollectFlow(boolean forceCollectFlow) {
      this.forceCollectFlow = forceCollectFlow;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData.Builder showDebugBox(boolean showDebugBox) {
      this.showDebugBox = showDebugBox;
      return this;
    }

    @Override
    public ClaimableMysteryBoxNavigatorData build() {
      // Only the six primitive-backed properties are required, e.g. "Missing required properties:
      // claimableId showDebugBox".
      String missing = "";
      if (this.claimableId == null) {
        missing += " claimableId";
      }
      if (this.confirmationButtonTextOverrideResource == null) {
        missing += " confirmationButtonTextOverrideResource";
      }
      if (this.showDarkBackground == null) {
        missing += " showDarkBackground";
      }
      if (this.subtitleCompositeDrawable == null) {
        missing += " subtitleCompositeDrawable";
      }
      if (this.forceCollectFlow == null) {
        missing += " forceCollectFlow";
      }
      if (this.showDebugBox == null) {
        missing += " showDebugBox";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot throw here, because any null boxed field has already caused the exception
      // above.
      return new AutoValue_ClaimableMysteryBoxNavigatorData(this.claimableId,
          this.titleOverride,
          this.subtitleOverride,
          this.rewardLeft,
          this.rewardRight,
          this.confirmationButtonTextOverrideResource,
          this.taxonomyClass,
          this.taxonomyGenus,
          this.showDarkBackground,
          this.subtitleCompositeDrawable,
          this.forceCollectFlow,
          this.showDebugBox);
    }
  }
}
