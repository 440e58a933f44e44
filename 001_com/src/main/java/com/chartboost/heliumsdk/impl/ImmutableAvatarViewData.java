package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.avatar.ui.AvatarViewLoader;

// Implementation of the {@link AvatarViewData} abstract value type.
public final class ImmutableAvatarViewData extends AvatarViewData {
  /**
   * Every field is public and final and is set once by the private constructor, so an instance
   * never changes after build().
   */
  public final long userId;
  public final String avatarUrl;
  public final int avatarVisibility;
  public final int editOverlayVisibility;
  public final boolean avatarDimOnTouch;
  public final int avatarResource;
  public final int avatarDefaultLoadingResource;
  public final Bitmap avatarBitmap;
  public final int avatarHeight;
  public final int avatarWidth;
  public final int avatarPadding;
  public final int avatarPaddingTop;
  public final int avatarPaddingBottom;
  public final int avatarPaddingLeft;
  public final int avatarPaddingRight;
  public final float avatarCornerRadius;
  public final boolean avatarIsCircular;
  public final ImageView.ScaleType avatarScaleType;
  public final String profileFrameId;
  public final boolean shouldShowProfileFrame;
  public final boolean forceSmallProfileFrameImage;
  public final int letterVisibility;
  public final String letterText;
  public final boolean resizeLetterText;
  public final int letterTextSizeRes;
  public final int presenceVisibility;
  public final int presenceMarginLeftRes;
  public final int presenceMarginTopRes;
  public final int progressBarVisibility;
  public final int presenceResource;
  public final float avatarOpacity;
  public final long overrideLevel;
  public final boolean shouldShowLevel;
  public final AvatarViewLoader.AvatarViewLoaderCallback callback;
  /**
   * Private, so instances come only from ImmutableAvatarViewDataBuilder.build(), which has already
   * rejected missing required values.
   */
  private ImmutableAvatarViewData(
      long userId,
      String avatarUrl,
      int avatarVisibility,
      int editOverlayVisibility,
      boolean avatarDimOnTouch,
      int avatarResource,
      int avatarDefaultLoadingResource,
      Bitmap avatarBitmap,
      int avatarHeight,
      int avatarWidth,
      int avatarPadding,
      int avatarPaddingTop,
      int avatarPaddingBottom,
      int avatarPaddingLeft,
      int avatarPaddingRight,
      float avatarCornerRadius,
      boolean avatarIsCircular,
      ImageView.ScaleType avatarScaleType,
      String profileFrameId,
      boolean shouldShowProfileFrame,
      boolean forceSmallProfileFrameImage,
      int letterVisibility,
      String letterText,
      boolean resizeLetterText,
      int letterTextSizeRes,
      int presenceVisibility,
      int presenceMarginLeftRes,
      int presenceMarginTopRes,
      int progressBarVisibility,
      int presenceResource,
      float avatarOpacity,
      long overrideLevel,
      boolean shouldShowLevel,
      AvatarViewLoader.AvatarViewLoaderCallback callback) {
    this.userId = userId;
    this.avatarUrl = avatarUrl;
    this.avatarVisibility = avatarVisibility;
    this.editOverlayVisibility = editOverlayVisibility;
    this.avatarDimOnTouch = avatarDimOnTouch;
    this.avatarResource = avatarResource;
    this.avatarDefaultLoadingResource = avatarDefaultLoadingResource;
    // The Bitmap is stored as given and is not copied, so it can still be changed or recycled
    // through another reference.
    this.avatarBitmap = avatarBitmap;
    this.avatarHeight = avatarHeight;
    this.avatarWidth = avatarWidth;
    this.avatarPadding = avatarPadding;
    this.avatarPaddingTop = avatarPaddingTop;
    this.avatarPaddingBottom = avatarPaddingBottom;
    this.avatarPaddingLeft = avatarPaddingLeft;
    this.avatarPaddingRight = avatarPaddingRight;
    this.avatarCornerRadius = avatarCornerRadius;
    this.avatarIsCircular = avatarIsCircular;
    this.avatarScaleType = avatarScaleType;
    this.profileFrameId = profileFrameId;
    this.shouldShowProfileFrame = shouldShowProfileFrame;
    this.forceSmallProfileFrameImage = forceSmallProfileFrameImage;
    this.letterVisibility = letterVisibility;
    this.letterText = letterText;
    this.resizeLetterText = resizeLetterText;
    this.letterTextSizeRes = letterTextSizeRes;
    this.presenceVisibility = presenceVisibility;
    this.presenceMarginLeftRes = presenceMarginLeftRes;
    this.presenceMarginTopRes = presenceMarginTopRes;
    this.progressBarVisibility = progressBarVisibility;
    this.presenceResource = presenceResource;
    this.avatarOpacity = avatarOpacity;
    this.overrideLevel = overrideLevel;
    this.shouldShowLevel = shouldShowLevel;
    this.callback = callback;
  }

  /**
   * @return The value of the {@code userId} attribute
   */
  @Override
  public long userId() {
    return userId;
  }

  /**
   * @return The value of the {@code avatarUrl} attribute
   */
  @Override
  @Nullable
  public String avatarUrl() {
    return avatarUrl;
  }

  /**
   * @return The value of the {@code avatarVisibility} attribute
   */
  @Override
  public int avatarVisibility() {
    return avatarVisibility;
  }

  /**
   * @return The value of the {@code editOverlayVisibility} attribute
   */
  @Override
  public int editOverlayVisibility() {
    return editOverlayVisibility;
  }

  /**
   * @return The value of the {@code avatarDimOnTouch} attribute
   */
  @Override
  public boolean avatarDimOnTouch() {
    return avatarDimOnTouch;
  }

  /**
   * @return The value of the {@code avatarResource} attribute
   */
  @Override
  @DrawableRes
  public int avatarResource() {
    return avatarResource;
  }

  /**
   * @return The value of the {@code avatarDefaultLoadingResource} attribute
   */
  @Override
  @DrawableRes
  public int avatarDefaultLoadingResource() {
    return avatarDefaultLoadingResource;
  }

  /**
   * @return The value of the {@code avatarBitmap} attribute
   */
  @Override
  @Nullable
  public Bitmap avatarBitmap() {
    return avatarBitmap;
  }

  /**
   * @return The value of the {@code avatarHeight} attribute
   */
  @Override
  public int avatarHeight() {
    return avatarHeight;
  }

  /**
   * @return The value of the {@code avatarWidth} attribute
   */
  @Override
  public int avatarWidth() {
    return avatarWidth;
  }

  /**
   * @return The value of the {@code avatarPadding} attribute
   */
  @Override
  @Px
  public int avatarPadding() {
    return avatarPadding;
  }

  /**
   * @return The value of the {@code avatarPaddingTop} attribute
   */
  @Override
  @Px
  public int avatarPaddingTop() {
    return avatarPaddingTop;
  }

  /**
   * @return The value of the {@code avatarPaddingBottom} attribute
   */
  @Override
  @Px
  public int avatarPaddingBottom() {
    return avatarPaddingBottom;
  }

  /**
   * @return The value of the {@code avatarPaddingLeft} attribute
   */
  @Override
  @Px
  public int avatarPaddingLeft() {
    return avatarPaddingLeft;
  }

  /**
   * @return The value of the {@code avatarPaddingRight} attribute
   */
  @Override
  @Px
  public int avatarPaddingRight() {
    return avatarPaddingRight;
  }

  /**
   * @return The value of the {@code avatarCornerRadius} attribute
   */
  @Override
  public float avatarCornerRadius() {
    return avatarCornerRadius;
  }

  /**
   * @return The value of the {@code avatarIsCircular} attribute
   */
  @Override
  public boolean avatarIsCircular() {
    return avatarIsCircular;
  }

  /**
   * @return The value of the {@code avatarScaleType} attribute
   */
  @Override
  @Nullable
  public ImageView.ScaleType avatarScaleType() {
    return avatarScaleType;
  }

  /**
   * @return The value of the {@code profileFrameId} attribute
   */
  @Override
  @Nullable
  public String profileFrameId() {
    return profileFrameId;
  }

  /**
   * @return The value of the {@code shouldShowProfileFrame} attribute
   */
  @Override
  public boolean shouldShowProfileFrame() {
    return shouldShowProfileFrame;
  }

  /**
   * @return The value of the {@code forceSmallProfileFrameImage} attribute
   */
  @Override
  public boolean forceSmallProfileFrameImage() {
    return forceSmallProfileFrameImage;
  }

  /**
   * @return The value of the {@code letterVisibility} attribute
   */
  @Override
  public int letterVisibility() {
    return letterVisibility;
  }

  /**
   * @return The value of the {@code letterText} attribute
   */
  @Override
  @Nullable
  public String letterText() {
    return letterText;
  }

  /**
   * @return The value of the {@code resizeLetterText} attribute
   */
  @Override
  public boolean resizeLetterText() {
    return resizeLetterText;
  }

  /**
   * @return The value of the {@code letterTextSizeRes} attribute
   */
  @Override
  @DimenRes
  public int letterTextSizeRes() {
    return letterTextSizeRes;
  }

  /**
   * @return The value of the {@code presenceVisibility} attribute
   */
  @Override
  public int presenceVisibility() {
    return presenceVisibility;
  }

  /**
   * @return The value of the {@code presenceMarginLeftRes} attribute
   */
  @Override
  @DimenRes
  public int presenceMarginLeftRes() {
    return presenceMarginLeftRes;
  }

  /**
   * @return The value of the {@code presenceMarginTopRes} attribute
   */
  @Override
  @DimenRes
  public int presenceMarginTopRes() {
    return presenceMarginTopRes;
  }

  /**
   * @return The value of the {@code progressBarVisibility} attribute
   */
  @Override
  public int progressBarVisibility() {
    return progressBarVisibility;
  }

  /**
   * @return The value of the {@code presenceResource} attribute
   */
  @Override
  @DrawableRes
  public int presenceResource() {
    return presenceResource;
  }

  /**
   * @return The value of the {@code avatarOpacity} attribute
   */
  @Override
  public float avatarOpacity() {
    return avatarOpacity;
  }

  /**
   * @return The value of the {@code overrideLevel} attribute
   */
  @Override
  public long overrideLevel() {
    return overrideLevel;
  }

  /**
   * @return The value of the {@code shouldShowLevel} attribute
   */
  @Override
  public boolean shouldShowLevel() {
    return shouldShowLevel;
  }

  /**
   * @return The value of the {@code callback} attribute
   */
  @Override
  @Nullable
  public AvatarViewLoader.AvatarViewLoaderCallback callback() {
    return callback;
  }

  /**
   * This instance is equal to all instances of {@code AvatarViewData} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // Any AvatarViewData can be equal to this one, not only this class, because the comparison
    // goes through the accessors of the other object.
    if (this == another) return true;
    return another instanceof AvatarViewData
        && equalTo((AvatarViewData) another);
  }

  private boolean equalTo(AvatarViewData another) {
    // Each field here must also appear in hashCode; if a field is added to one and not the other,
    // equal values can hash differently.
    return userId == another.userId()
        && (avatarUrl == null ? another.avatarUrl() == null : avatarUrl.equals(another.avatarUrl()))
        && avatarVisibility == another.avatarVisibility()
        && editOverlayVisibility == another.editOverlayVisibility()
        && avatarDimOnTouch == another.avatarDimOnTouch()
        && avatarResource == another.avatarResource()
        && avatarDefaultLoadingResource == another.avatarDefaultLoadingResource()
        && (avatarBitmap == null ? another.avatarBitmap() == null : avatarBitmap.equals(another.avatarBitmap()))
        && avatarHeight == another.avatarHeight()
        && avatarWidth == another.avatarWidth()
        && avatarPadding == another.avatarPadding()
        && avatarPaddingTop == another.avatarPaddingTop()
        && avatarPaddingBottom == another.avatarPaddingBottom()
        && avatarPaddingLeft == another.avatarPaddingLeft()
        && avatarPaddingRight == another.avatarPaddingRight()
        && Float.floatToIntBits(avatarCornerRadius) == Float.floatToIntBits(another.avatarCornerRadius())
        && avatarIsCircular == another.avatarIsCircular()
        && (avatarScaleType == null ? another.avatarScaleType() == null : avatarScaleType.equals(another.avatarScaleType()))
        && (profileFrameId == null ? another.profileFrameId() == null : profileFrameId.equals(another.profileFrameId()))
        && shouldShowProfileFrame == another.shouldShowProfileFrame()
        && forceSmallProfileFrameImage == another.forceSmallProfileFrameImage()
        && letterVisibility == another.letterVisibility()
        && (letterText == null ? another.letterText() == null : letterText.equals(another.letterText()))
        && resizeLetterText == another.resizeLetterText()
        && letterTextSizeRes == another.letterTextSizeRes()
        && presenceVisibility == another.presenceVisibility()
        && presenceMarginLeftRes == another.presenceMarginLeftRes()
        && presenceMarginTopRes == another.presenceMarginTopRes()
        && progressBarVisibility == another.progressBarVisibility()
        && presenceResource == another.presenceResource()
        && Float.floatToIntBits(avatarOpacity) == Float.floatToIntBits(another.avatarOpacity())
        && overrideLevel == another.overrideLevel()
        && shouldShowLevel == another.shouldShowLevel()
        && (callback == null ? another.callback() == null : callback.equals(another.callback()));
  }

  /**
   * Computes a hash code from attributes: {@code userId}, {@code avatarUrl}, {@code avatarVisibility}, {@code editOverlayVisibility}, {@code avatarDimOnTouch}, {@code avatarResource}, {@code avatarDefaultLoadingResource}, {@code avatarBitmap}, {@code avatarHeight}, {@code avatarWidth}, {@code avatarPadding}, {@code avatarPaddingTop}, {@code avatarPaddingBottom}, {@code avatarPaddingLeft}, {@code avatarPaddingRight}, {@code avatarCornerRadius}, {@code avatarIsCircular}, {@code avatarScaleType}, {@code profileFrameId}, {@code shouldShowProfileFrame}, {@code forceSmallProfileFrameImage}, {@code letterVisibility}, {@code letterText}, {@code resizeLetterText}, {@code letterTextSizeRes}, {@code presenceVisibility}, {@code presenceMarginLeftRes}, {@code presenceMarginTopRes}, {@code progressBarVisibility}, {@code presenceResource}, {@code avatarOpacity}, {@code overrideLevel}, {@code shouldShowLevel}, {@code callback}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field, so field order matters: swapping
    // two fields of the same value range gives a different hash.
    int h = 1;
    h *= 1000003;
    // The long is folded into an int by XORing its high and low 32 bits, the same way
    // Long.hashCode does; for userId 5 the result is 5.
    h ^= (int) (userId ^ (userId >>> 32));
    h *= 1000003;
    h ^= avatarUrl == null ? 0 : avatarUrl.hashCode();
    h *= 1000003;
    h ^= avatarVisibility;
    h *= 1000003;
    h ^= editOverlayVisibility;
    h *= 1000003;
    // Booleans hash to 1231 or 1237, the same values Boolean.hashCode uses.
    h ^= avatarDimOnTouch ? 1231 : 1237;
    h *= 1000003;
    h ^= avatarResource;
    h *= 1000003;
    h ^= avatarDefaultLoadingResource;
    h *= 1000003;
    h ^= avatarBitmap == null ? 0 : avatarBitmap.hashCode();
    h *= 1000003;
    h ^= avatarHeight;
    h *= 1000003;
    h ^= avatarWidth;
    h *= 1000003;
    h ^= avatarPadding;
    h *= 1000003;
    h ^= avatarPaddingTop;
    h *= 1000003;
    h ^= avatarPaddingBottom;
    h *= 1000003;
    h ^= avatarPaddingLeft;
    h *= 1000003;
    h ^= avatarPaddingRight;
    h *= 1000003;
    // Uses the float bit pattern so the hash agrees with the floatToIntBits test in equalTo.
    h ^= Float.floatToIntBits(avatarCornerRadius);
    h *= 1000003;
    h ^= avatarIsCircular ? 1231 : 1237;
    h *= 1000003;
    h ^= avatarScaleType == null ? 0 : avatarScaleType.hashCode();
    h *= 1000003;
    h ^= profileFrameId == null ? 0 : profileFrameId.hashCode();
    h *= 1000003;
    h ^= shouldShowProfileFrame ? 1231 : 1237;
    h *= 1000003;
    h ^= forceSmallProfileFrameImage ? 1231 : 1237;
    h *= 1000003;
    h ^= letterVisibility;
    h *= 1000003;
    h ^= letterText == null ? 0 : letterText.hashCode();
    h *= 1000003;
    h ^= resizeLetterText ? 1231 : 1237;
    h *= 1000003;
    h ^= letterTextSizeRes;
    h *= 1000003;
    h ^= presenceVisibility;
    h *= 1000003;
    h ^= presenceMarginLeftRes;
    h *= 1000003;
    h ^= presenceMarginTopRes;
    h *= 1000003;
    h ^= progressBarVisibility;
    h *= 1000003;
    h ^= presenceResource;
    h *= 1000003;
    h ^= Float.floatToIntBits(avatarOpacity);
    h *= 1000003;
    // Same high/low fold as userId with the operands swapped; XOR is commutative, so the result is
    // the same.
    h ^= (int) ((overrideLevel >>> 32) ^ overrideLevel);
    h *= 1000003;
    h ^= shouldShowLevel ? 1231 : 1237;
    h *= 1000003;
    h ^= callback == null ? 0 : callback.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AvatarViewData} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // A null nullable field prints as the text null, and the bitmap and callback print with their
    // own toString.
    return CommonUtils.newBuilderWith("AvatarViewData{userId=").append(userId)
        .append(", ").append("avatarUrl=").append(avatarUrl)
        .append(", ").append("avatarVisibility=").append(avatarVisibility)
        .append(", ").append("editOverlayVisibility=").append(editOverlayVisibility)
        .append(", ").append("avatarDimOnTouch=").append(avatarDimOnTouch)
        .append(", ").append("avatarResource=").append(avatarResource)
        .append(", ").append("avatarDefaultLoadingResource=").append(avatarDefaultLoadingResource)
        .append(", ").append("avatarBitmap=").append(avatarBitmap)
        .append(", ").append("avatarHeight=").append(avatarHeight)
        .append(", ").append("avatarWidth=").append(avatarWidth)
        .append(", ").append("avatarPadding=").append(avatarPadding)
        .append(", ").append("avatarPaddingTop=").append(avatarPaddingTop)
        .append(", ").append("avatarPaddingBottom=").append(avatarPaddingBottom)
        .append(", ").append("avatarPaddingLeft=").append(avatarPaddingLeft)
        .append(", ").append("avatarPaddingRight=").append(avatarPaddingRight)
        .append(", ").append("avatarCornerRadius=").append(avatarCornerRadius)
        .append(", ").append("avatarIsCircular=").append(avatarIsCircular)
        .append(", ").append("avatarScaleType=").append(avatarScaleType)
        .append(", ").append("profileFrameId=").append(profileFrameId)
        .append(", ").append("shouldShowProfileFrame=").append(shouldShowProfileFrame)
        .append(", ").append("forceSmallProfileFrameImage=").append(forceSmallProfileFrameImage)
        .append(", ").append("letterVisibility=").append(letterVisibility)
        .append(", ").append("letterText=").append(letterText)
        .append(", ").append("resizeLetterText=").append(resizeLetterText)
        .append(", ").append("letterTextSizeRes=").append(letterTextSizeRes)
        .append(", ").append("presenceVisibility=").append(presenceVisibility)
        .append(", ").append("presenceMarginLeftRes=").append(presenceMarginLeftRes)
        .append(", ").append("presenceMarginTopRes=").append(presenceMarginTopRes)
        .append(", ").append("progressBarVisibility=").append(progressBarVisibility)
        .append(", ").append("presenceResource=").append(presenceResource)
        .append(", ").append("avatarOpacity=").append(avatarOpacity)
        .append(", ").append("overrideLevel=").append(overrideLevel)
        .append(", ").append("shouldShowLevel=").append(shouldShowLevel)
        .append(", ").append("callback=").append(callback)
        .append("}").toString();
  }

  /**
   * Builds instances of type {@link ImmutableAvatarViewData ImmutableAvatarViewData}.
   * Initialize attributes and then invoke the {@link #build()} method to create an instance.
   */
  public static final class ImmutableAvatarViewDataBuilder extends AvatarViewData.Builder {
    /**
     * Boxed types let null mean that the setter was never called; build() uses this to find
     * required values that are missing.
     */
    public Long userId;
    /**
     * Fields marked Nullable are optional and build() does not check them; the others are
     * required.
     */
    public @Nullable String avatarUrl;
    public Integer avatarVisibility;
    public Integer editOverlayVisibility;
    public Boolean avatarDimOnTouch;
    public Integer avatarResource;
    public Integer avatarDefaultLoadingResource;
    public @Nullable Bitmap avatarBitmap;
    public Integer avatarHeight;
    public Integer avatarWidth;
    public Integer avatarPadding;
    public Integer avatarPaddingTop;
    public Integer avatarPaddingBottom;
    public Integer avatarPaddingLeft;
    public Integer avatarPaddingRight;
    public Float avatarCornerRadius;
    public Boolean avatarIsCircular;
    public @Nullable ImageView.ScaleType avatarScaleType;
    public @Nullable String profileFrameId;
    public Boolean shouldShowProfileFrame;
    public Boolean forceSmallProfileFrameImage;
    public Integer letterVisibility;
    public @Nullable String letterText;
    public Boolean resizeLetterText;
    public Integer letterTextSizeRes;
    public Integer presenceVisibility;
    public Integer presenceMarginLeftRes;
    public Integer presenceMarginTopRes;
    public Integer progressBarVisibility;
    public Integer presenceResource;
    public Float avatarOpacity;
    public Long overrideLevel;
    public Boolean shouldShowLevel;
    public @Nullable AvatarViewLoader.AvatarViewLoaderCallback callback;

    /**
     * Initializes the value for the {@link AvatarViewData#userId() userId} attribute.
     * @param userId The value for userId 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarUrl() avatarUrl} attribute.
     * @param avatarUrl The value for avatarUrl (nullable)
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarUrl(@Nullable String avatarUrl) {
      this.avatarUrl = avatarUrl;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarVisibility() avatarVisibility} attribute.
     * @param avatarVisibility The value for avatarVisibility 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarVisibility(int avatarVisibility) {
      this.avatarVisibility = avatarVisibility;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#editOverlayVisibility() editOverlayVisibility} attribute.
     * @param editOverlayVisibility The value for editOverlayVisibility 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder editOverlayVisibility(int editOverlayVisibility) {
      this.editOverlayVisibility = editOverlayVisibility;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarDimOnTouch() avatarDimOnTouch} attribute.
     * @param avatarDimOnTouch The value for avatarDimOnTouch 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarDimOnTouch(boolean avatarDimOnTouch) {
      this.avatarDimOnTouch = avatarDimOnTouch;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarResource() avatarResource} attribute.
     * @param avatarResource The value for avatarResource 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarResource(@DrawableRes int avatarResource) {
      this.avatarResource = avatarResource;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarDefaultLoadingResource() avatarDefaultLoadingResource} attribute.
     * @param avatarDefaultLoadingResource The value for avatarDefaultLoadingResource 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarDefaultLoadingResource(@DrawableRes int avatarDefaultLoadingResource) {
      this.avatarDefaultLoadingResource = avatarDefaultLoadingResource;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarBitmap() avatarBitmap} attribute.
     * @param avatarBitmap The value for avatarBitmap (nullable)
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarBitmap(@Nullable Bitmap avatarBitmap) {
      this.avatarBitmap = avatarBitmap;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarHeight() avatarHeight} attribute.
     * @param avatarHeight The value for avatarHeight 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarHeight(int avatarHeight) {
      this.avatarHeight = avatarHeight;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarWidth() avatarWidth} attribute.
     * @param avatarWidth The value for avatarWidth 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarWidth(int avatarWidth) {
      this.avatarWidth = avatarWidth;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarPadding() avatarPadding} attribute.
     * @param avatarPadding The value for avatarPadding 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarPadding(@Px int avatarPadding) {
      this.avatarPadding = avatarPadding;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarPaddingTop() avatarPaddingTop} attribute.
     * @param avatarPaddingTop The value for avatarPaddingTop 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarPaddingTop(@Px int avatarPaddingTop) {
      this.avatarPaddingTop = avatarPaddingTop;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarPaddingBottom() avatarPaddingBottom} attribute.
     * @param avatarPaddingBottom The value for avatarPaddingBottom 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarPaddingBottom(@Px int avatarPaddingBottom) {
      this.avatarPaddingBottom = avatarPaddingBottom;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarPaddingLeft() avatarPaddingLeft} attribute.
     * @param avatarPaddingLeft The value for avatarPaddingLeft 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarPaddingLeft(@Px int avatarPaddingLeft) {
      this.avatarPaddingLeft = avatarPaddingLeft;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarPaddingRight() avatarPaddingRight} attribute.
     * @param avatarPaddingRight The value for avatarPaddingRight 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarPaddingRight(@Px int avatarPaddingRight) {
      this.avatarPaddingRight = avatarPaddingRight;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarCornerRadius() avatarCornerRadius} attribute.
     * @param avatarCornerRadius The value for avatarCornerRadius 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarCornerRadius(float avatarCornerRadius) {
      this.avatarCornerRadius = avatarCornerRadius;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarIsCircular() avatarIsCircular} attribute.
     * @param avatarIsCircular The value for avatarIsCircular 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarIsCircular(boolean avatarIsCircular) {
      this.avatarIsCircular = avatarIsCircular;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarScaleType() avatarScaleType} attribute.
     * @param avatarScaleType The value for avatarScaleType (nullable)
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarScaleType(@Nullable ImageView.ScaleType avatarScaleType) {
      this.avatarScaleType = avatarScaleType;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#profileFrameId() profileFrameId} attribute.
     * @param profileFrameId The value for profileFrameId (nullable)
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder profileFrameId(@Nullable String profileFrameId) {
      this.profileFrameId = profileFrameId;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#shouldShowProfileFrame() shouldShowProfileFrame} attribute.
     * @param shouldShowProfileFrame The value for shouldShowProfileFrame 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder shouldShowProfileFrame(boolean shouldShowProfileFrame) {
      this.shouldShowProfileFrame = shouldShowProfileFrame;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#forceSmallProfileFrameImage() forceSmallProfileFrameImage} attribute.
     * @param forceSmallProfileFrameImage The value for forceSmallProfileFrameImage 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder forceSmallProfileFrameImage(boolean forceSmallProfileFrameImage) {
      this.forceSmallProfileFrameImage = forceSmallProfileFrameImage;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#letterVisibility() letterVisibility} attribute.
     * @param letterVisibility The value for letterVisibility 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder letterVisibility(int letterVisibility) {
      this.letterVisibility = letterVisibility;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#letterText() letterText} attribute.
     * @param letterText The value for letterText (nullable)
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder letterText(@Nullable String letterText) {
      this.letterText = letterText;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#resizeLetterText() resizeLetterText} attribute.
     * @param resizeLetterText The value for resizeLetterText 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder resizeLetterText(boolean resizeLetterText) {
      this.resizeLetterText = resizeLetterText;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#letterTextSizeRes() letterTextSizeRes} attribute.
     * @param letterTextSizeRes The value for letterTextSizeRes 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder letterTextSizeRes(@DimenRes int letterTextSizeRes) {
      this.letterTextSizeRes = letterTextSizeRes;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#presenceVisibility() presenceVisibility} attribute.
     * @param presenceVisibility The value for presenceVisibility 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder presenceVisibility(int presenceVisibility) {
      this.presenceVisibility = presenceVisibility;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#presenceMarginLeftRes() presenceMarginLeftRes} attribute.
     * @param presenceMarginLeftRes The value for presenceMarginLeftRes 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder presenceMarginLeftRes(@DimenRes int presenceMarginLeftRes) {
      this.presenceMarginLeftRes = presenceMarginLeftRes;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#presenceMarginTopRes() presenceMarginTopRes} attribute.
     * @param presenceMarginTopRes The value for presenceMarginTopRes 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder presenceMarginTopRes(@DimenRes int presenceMarginTopRes) {
      this.presenceMarginTopRes = presenceMarginTopRes;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#progressBarVisibility() progressBarVisibility} attribute.
     * @param progressBarVisibility The value for progressBarVisibility 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder progressBarVisibility(int progressBarVisibility) {
      this.progressBarVisibility = progressBarVisibility;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#presenceResource() presenceResource} attribute.
     * @param presenceResource The value for presenceResource 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder presenceResource(@DrawableRes int presenceResource) {
      this.presenceResource = presenceResource;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#avatarOpacity() avatarOpacity} attribute.
     * @param avatarOpacity The value for avatarOpacity 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder avatarOpacity(float avatarOpacity) {
      this.avatarOpacity = avatarOpacity;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#overrideLevel() overrideLevel} attribute.
     * @param overrideLevel The value for overrideLevel 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder overrideLevel(long overrideLevel) {
      this.overrideLevel = overrideLevel;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#shouldShowLevel() shouldShowLevel} attribute.
     * @param shouldShowLevel The value for shouldShowLevel 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder shouldShowLevel(boolean shouldShowLevel) {
      this.shouldShowLevel = shouldShowLevel;
      return this;
    }

    /**
     * Initializes the value for the {@link AvatarViewData#callback() callback} attribute.
     * @param callback The value for callback (nullable)
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    public AvatarViewData.Builder callback(@Nullable AvatarViewLoader.AvatarViewLoaderCallback callback) {
      this.callback = callback;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAvatarViewData ImmutableAvatarViewData}.
     * @return An instance of AvatarViewData
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public AvatarViewData build() {
      // Collects the names of every missing required property so that one exception lists all of
      // them, not only the first.
      String missing;
      if (userId == null) {
        // Each name starts with a space; for example, missing userId and avatarWidth gives "
        // userId avatarWidth".
        missing = " userId";
      } else {
        missing = "";
      }
      if (avatarVisibility == null) {
        missing = CommonUtils.concatPlain(missing, " avatarVisibility");
      }
      if (editOverlayVisibility == null) {
        missing = CommonUtils.concatPlain(missing, " editOverlayVisibility");
      }
      if (avatarDimOnTouch == null) {
        missing = CommonUtils.concatPlain(missing, " avatarDimOnTouch");
      }
      if (avatarResource == null) {
        missing = CommonUtils.concatPlain(missing, " avatarResource");
      }
      if (avatarDefaultLoadingResource == null) {
        missing = CommonUtils.concatPlain(missing, " avatarDefaultLoadingResource");
      }
      if (avatarHeight == null) {
        missing = CommonUtils.concatPlain(missing, " avatarHeight");
      }
      if (avatarWidth == null) {
        missing = CommonUtils.concatPlain(missing, " avatarWidth");
      }
      if (avatarPadding == null) {
        missing = CommonUtils.concatPlain(missing, " avatarPadding");
      }
      if (avatarPaddingTop == null) {
        missing = CommonUtils.concatPlain(missing, " avatarPaddingTop");
      }
      if (avatarPaddingBottom == null) {
        missing = CommonUtils.concatPlain(missing, " avatarPaddingBottom");
      }
      if (avatarPaddingLeft == null) {
        missing = CommonUtils.concatPlain(missing, " avatarPaddingLeft");
      }
      if (avatarPaddingRight == null) {
        missing = CommonUtils.concatPlain(missing, " avatarPaddingRight");
      }
      if (avatarCornerRadius == null) {
        missing = CommonUtils.concatPlain(missing, " avatarCornerRadius");
      }
      if (avatarIsCircular == null) {
        missing = CommonUtils.concatPlain(missing, " avatarIsCircular");
      }
      if (shouldShowProfileFrame == null) {
        missing = CommonUtils.concatPlain(missing, " shouldShowProfileFrame");
      }
      if (forceSmallProfileFrameImage == null) {
        missing = CommonUtils.concatPlain(missing, " forceSmallProfileFrameImage");
      }
      if (letterVisibility == null) {
        missing = CommonUtils.concatPlain(missing, " letterVisibility");
      }
      if (resizeLetterText == null) {
        missing = CommonUtils.concatPlain(missing, " resizeLetterText");
      }
      if (letterTextSizeRes == null) {
        missing = CommonUtils.concatPlain(missing, " letterTextSizeRes");
      }
      if (presenceVisibility == null) {
        missing = CommonUtils.concatPlain(missing, " presenceVisibility");
      }
      if (presenceMarginLeftRes == null) {
        missing = CommonUtils.concatPlain(missing, " presenceMarginLeftRes");
      }
      if (presenceMarginTopRes == null) {
        missing = CommonUtils.concatPlain(missing, " presenceMarginTopRes");
      }
      if (progressBarVisibility == null) {
        missing = CommonUtils.concatPlain(missing, " progressBarVisibility");
      }
      if (presenceResource == null) {
        missing = CommonUtils.concatPlain(missing, " presenceResource");
      }
      if (avatarOpacity == null) {
        missing = CommonUtils.concatPlain(missing, " avatarOpacity");
      }
      if (overrideLevel == null) {
        missing = CommonUtils.concatPlain(missing, " overrideLevel");
      }
      if (shouldShowLevel == null) {
        missing = CommonUtils.concatPlain(missing, " shouldShowLevel");
      }
      // An empty string means every required property was set. Otherwise the message becomes, for
      // example, "Missing required properties: userId".
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonUtils.concatPlain("Missing required properties:", missing));
      }
      // The boxed values are unboxed here; the checks above ensure that none of the required ones
      // is null at this point.
      return new ImmutableAvatarViewData(
          userId,
          avatarUrl,
          avatarVisibility,
          editOverlayVisibility,
          avatarDimOnTouch,
          avatarResource,
          avatarDefaultLoadingResource,
          avatarBitmap,
          avatarHeight,
          avatarWidth,
          avatarPadding,
          avatarPaddingTop,
          avatarPaddingBottom,
          avatarPaddingLeft,
          avatarPaddingRight,
          avatarCornerRadius,
          avatarIsCircular,
          avatarScaleType,
          profileFrameId,
          shouldShowProfileFrame,
          forceSmallProfileFrameImage,
          letterVisibility,
          letterText,
          resizeLetterText,
          letterTextSizeRes,
          presenceVisibility,
          presenceMarginLeftRes,
          presenceMarginTopRes,
          progressBarVisibility,
          presenceResource,
          avatarOpacity,
          overrideLevel,
          shouldShowLevel,
          callback);
    }
  }
}
