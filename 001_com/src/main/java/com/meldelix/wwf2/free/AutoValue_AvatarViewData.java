package com.meldelix.wwf2.free;

import com.meldelix.wwf3.avatar.ui.AvatarViewLoader;
import android.graphics.Bitmap;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.avatar.ui.AvatarViewLoader;

/**
 * Immutable value class for {@link AvatarViewData}, written as AutoValue generates it.
 */
public final class AutoValue_AvatarViewData extends AvatarViewData {

  private final int avatarDefaultLoadingResource;
  private final long userId;
  private final String avatarUrl;
  private final Bitmap avatarBitmap;
  private final float avatarCornerRadius;
  private final ImageView.ScaleType avatarScaleType;
  private final boolean avatarIsCircular;
  private final int avatarVisibility;
  private final int avatarResource;
  private final int avatarWidth;
  private final int avatarHeight;
  private final boolean avatarDimOnTouch;
  private final int avatarPadding;
  private final int avatarPaddingTop;
  private final int avatarPaddingBottom;
  private final int avatarPaddingLeft;
  private final int avatarPaddingRight;
  private final int letterVisibility;
  private final String letterText;
  private final boolean resizeLetterText;
  private final int letterTextSizeRes;
  private final int editOverlayVisibility;
  private final int presenceVisibility;
  private final boolean forceSmallProfileFrameImage;
  private final int presenceMarginLeftRes;
  private final int presenceMarginTopRes;
  private final int presenceResource;
  private final boolean shouldShowProfileFrame;
  private final String profileFrameId;
  private final int progressBarVisibility;
  private final AvatarViewLoader.AvatarViewLoaderCallback callback;
  private final float avatarOpacity;
  private final boolean shouldShowLevel;
  private final long overrideLevel;

  public AutoValue_AvatarViewData(
      int avatarDefaultLoadingResource,
      long userId,
      @Nullable String avatarUrl,
      @Nullable Bitmap avatarBitmap,
      float avatarCornerRadius,
      @Nullable ImageView.ScaleType avatarScaleType,
      boolean avatarIsCircular,
      int avatarVisibility,
      int avatarResource,
      int avatarWidth,
      int avatarHeight,
      boolean avatarDimOnTouch,
      int avatarPadding,
      int avatarPaddingTop,
      int avatarPaddingBottom,
      int avatarPaddingLeft,
      int avatarPaddingRight,
      int letterVisibility,
      @Nullable String letterText,
      boolean resizeLetterText,
      int letterTextSizeRes,
      int editOverlayVisibility,
      int presenceVisibility,
      boolean forceSmallProfileFrameImage,
      int presenceMarginLeftRes,
      int presenceMarginTopRes,
      int presenceResource,
      boolean shouldShowProfileFrame,
      @Nullable String profileFrameId,
      int progressBarVisibility,
      @Nullable AvatarViewLoader.AvatarViewLoaderCallback callback,
      float avatarOpacity,
      boolean shouldShowLevel,
      long overrideLevel) {
    this.avatarDefaultLoadingResource = avatarDefaultLoadingResource;
    this.userId = userId;
    this.avatarUrl = avatarUrl;
    this.avatarBitmap = avatarBitmap;
    this.avatarCornerRadius = avatarCornerRadius;
    this.avatarScaleType = avatarScaleType;
    this.avatarIsCircular = avatarIsCircular;
    this.avatarVisibility = avatarVisibility;
    this.avatarResource = avatarResource;
    this.avatarWidth = avatarWidth;
    this.avatarHeight = avatarHeight;
    this.avatarDimOnTouch = avatarDimOnTouch;
    this.avatarPadding = avatarPadding;
    this.avatarPaddingTop = avatarPaddingTop;
    this.avatarPaddingBottom = avatarPaddingBottom;
    this.avatarPaddingLeft = avatarPaddingLeft;
    this.avatarPaddingRight = avatarPaddingRight;
    this.letterVisibility = letterVisibility;
    this.letterText = letterText;
    this.resizeLetterText = resizeLetterText;
    this.letterTextSizeRes = letterTextSizeRes;
    this.editOverlayVisibility = editOverlayVisibility;
    this.presenceVisibility = presenceVisibility;
    this.forceSmallProfileFrameImage = forceSmallProfileFrameImage;
    this.presenceMarginLeftRes = presenceMarginLeftRes;
    this.presenceMarginTopRes = presenceMarginTopRes;
    this.presenceResource = presenceResource;
    this.shouldShowProfileFrame = shouldShowProfileFrame;
    this.profileFrameId = profileFrameId;
    this.progressBarVisibility = progressBarVisibility;
    this.callback = callback;
    this.avatarOpacity = avatarOpacity;
    this.shouldShowLevel = shouldShowLevel;
    this.overrideLevel = overrideLevel;
  }

  @Override
  public int avatarDefaultLoadingResource() {
    return avatarDefaultLoadingResource;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Nullable
  @Override
  public String avatarUrl() {
    return avatarUrl;
  }

  @Nullable
  @Override
  public Bitmap avatarBitmap() {
    return avatarBitmap;
  }

  @Override
  public float avatarCornerRadius() {
    return avatarCornerRadius;
  }

  @Nullable
  @Override
  public ImageView.ScaleType avatarScaleType() {
    return avatarScaleType;
  }

  @Override
  public boolean avatarIsCircular() {
    return avatarIsCircular;
  }

  @Override
  public int avatarVisibility() {
    return avatarVisibility;
  }

  @Override
  public int avatarResource() {
    return avatarResource;
  }

  @Override
  public int avatarWidth() {
    return avatarWidth;
  }

  @Override
  public int avatarHeight() {
    return avatarHeight;
  }

  @Override
  public boolean avatarDimOnTouch() {
    return avatarDimOnTouch;
  }

  @Override
  public int avatarPadding() {
    return avatarPadding;
  }

  @Override
  public int avatarPaddingTop() {
    return avatarPaddingTop;
  }

  @Override
  public int avatarPaddingBottom() {
    return avatarPaddingBottom;
  }

  @Override
  public int avatarPaddingLeft() {
    return avatarPaddingLeft;
  }

  @Override
  public int avatarPaddingRight() {
    return avatarPaddingRight;
  }

  @Override
  public int letterVisibility() {
    return letterVisibility;
  }

  @Nullable
  @Override
  public String letterText() {
    return letterText;
  }

  @Override
  public boolean resizeLetterText() {
    return resizeLetterText;
  }

  @Override
  public int letterTextSizeRes() {
    return letterTextSizeRes;
  }

  @Override
  public int editOverlayVisibility() {
    return editOverlayVisibility;
  }

  @Override
  public int presenceVisibility() {
    return presenceVisibility;
  }

  @Override
  public boolean forceSmallProfileFrameImage() {
    return forceSmallProfileFrameImage;
  }

  @Override
  public int presenceMarginLeftRes() {
    return presenceMarginLeftRes;
  }

  @Override
  public int presenceMarginTopRes() {
    return presenceMarginTopRes;
  }

  @Override
  public int presenceResource() {
    return presenceResource;
  }

  @Override
  public boolean shouldShowProfileFrame() {
    return shouldShowProfileFrame;
  }

  @Nullable
  @Override
  public String profileFrameId() {
    return profileFrameId;
  }

  @Override
  public int progressBarVisibility() {
    return progressBarVisibility;
  }

  @Nullable
  @Override
  public AvatarViewLoader.AvatarViewLoaderCallback callback() {
    return callback;
  }

  @Override
  public float avatarOpacity() {
    return avatarOpacity;
  }

  @Override
  public boolean shouldShowLevel() {
    return shouldShowLevel;
  }

  @Override
  public long overrideLevel() {
    return overrideLevel;
  }

  @Override
  public String toString() {
    return "AvatarViewData{"
        + "avatarDefaultLoadingResource=" + avatarDefaultLoadingResource + ", "
        + "userId=" + userId + ", "
        + "avatarUrl=" + avatarUrl + ", "
        + "avatarBitmap=" + avatarBitmap + ", "
        + "avatarCornerRadius=" + avatarCornerRadius + ", "
        + "avatarScaleType=" + avatarScaleType + ", "
        + "avatarIsCircular=" + avatarIsCircular + ", "
        + "avatarVisibility=" + avatarVisibility + ", "
        + "avatarResource=" + avatarResource + ", "
        + "avatarWidth=" + avatarWidth + ", "
        + "avatarHeight=" + avatarHeight + ", "
        + "avatarDimOnTouch=" + avatarDimOnTouch + ", "
        + "avatarPadding=" + avatarPadding + ", "
        + "avatarPaddingTop=" + avatarPaddingTop + ", "
        + "avatarPaddingBottom=" + avatarPaddingBottom + ", "
        + "avatarPaddingLeft=" + avatarPaddingLeft + ", "
        + "avatarPaddingRight=" + avatarPaddingRight + ", "
        + "letterVisibility=" + letterVisibility + ", "
        + "letterText=" + letterText + ", "
        + "resizeLetterText=" + resizeLetterText + ", "
        + "letterTextSizeRes=" + letterTextSizeRes + ", "
        + "editOverlayVisibility=" + editOverlayVisibility + ", "
        + "presenceVisibility=" + presenceVisibility + ", "
        + "forceSmallProfileFrameImage=" + forceSmallProfileFrameImage + ", "
        + "presenceMarginLeftRes=" + presenceMarginLeftRes + ", "
        + "presenceMarginTopRes=" + presenceMarginTopRes + ", "
        + "presenceResource=" + presenceResource + ", "
        + "shouldShowProfileFrame=" + shouldShowProfileFrame + ", "
        + "profileFrameId=" + profileFrameId + ", "
        + "progressBarVisibility=" + progressBarVisibility + ", "
        + "callback=" + callback + ", "
        + "avatarOpacity=" + avatarOpacity + ", "
        + "shouldShowLevel=" + shouldShowLevel + ", "
        + "overrideLevel=" + overrideLevel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AvatarViewData) {
      AvatarViewData that = (AvatarViewData) o;
      return this.avatarDefaultLoadingResource == that.avatarDefaultLoadingResource()
          && this.userId == that.userId()
          && (this.avatarUrl == null ? that.avatarUrl() == null : this.avatarUrl.equals(that.avatarUrl()))
          && (this.avatarBitmap == null ? that.avatarBitmap() == null : this.avatarBitmap.equals(that.avatarBitmap()))
          && Float.floatToIntBits(this.avatarCornerRadius) == Float.floatToIntBits(that.avatarCornerRadius())
          && (this.avatarScaleType == null ? that.avatarScaleType() == null : this.avatarScaleType.equals(that.avatarScaleType()))
          && this.avatarIsCircular == that.avatarIsCircular()
          && this.avatarVisibility == that.avatarVisibility()
          && this.avatarResource == that.avatarResource()
          && this.avatarWidth == that.avatarWidth()
          && this.avatarHeight == that.avatarHeight()
          && this.avatarDimOnTouch == that.avatarDimOnTouch()
          && this.avatarPadding == that.avatarPadding()
          && this.avatarPaddingTop == that.avatarPaddingTop()
          && this.avatarPaddingBottom == that.avatarPaddingBottom()
          && this.avatarPaddingLeft == that.avatarPaddingLeft()
          && this.avatarPaddingRight == that.avatarPaddingRight()
          && this.letterVisibility == that.letterVisibility()
          && (this.letterText == null ? that.letterText() == null : this.letterText.equals(that.letterText()))
          && this.resizeLetterText == that.resizeLetterText()
          && this.letterTextSizeRes == that.letterTextSizeRes()
          && this.editOverlayVisibility == that.editOverlayVisibility()
          && this.presenceVisibility == that.presenceVisibility()
          && this.forceSmallProfileFrameImage == that.forceSmallProfileFrameImage()
          && this.presenceMarginLeftRes == that.presenceMarginLeftRes()
          && this.presenceMarginTopRes == that.presenceMarginTopRes()
          && this.presenceResource == that.presenceResource()
          && this.shouldShowProfileFrame == that.shouldShowProfileFrame()
          && (this.profileFrameId == null ? that.profileFrameId() == null : this.profileFrameId.equals(that.profileFrameId()))
          && this.progressBarVisibility == that.progressBarVisibility()
          && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()))
          && Float.floatToIntBits(this.avatarOpacity) == Float.floatToIntBits(that.avatarOpacity())
          && this.shouldShowLevel == that.shouldShowLevel()
          && this.overrideLevel == that.overrideLevel();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= avatarDefaultLoadingResource;
    h$ *= 1000003;
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    h$ ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (avatarBitmap == null) ? 0 : avatarBitmap.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(avatarCornerRadius);
    h$ *= 1000003;
    h$ ^= (avatarScaleType == null) ? 0 : avatarScaleType.hashCode();
    h$ *= 1000003;
    h$ ^= avatarIsCircular ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= avatarVisibility;
    h$ *= 1000003;
    h$ ^= avatarResource;
    h$ *= 1000003;
    h$ ^= avatarWidth;
    h$ *= 1000003;
    h$ ^= avatarHeight;
    h$ *= 1000003;
    h$ ^= avatarDimOnTouch ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= avatarPadding;
    h$ *= 1000003;
    h$ ^= avatarPaddingTop;
    h$ *= 1000003;
    h$ ^= avatarPaddingBottom;
    h$ *= 1000003;
    h$ ^= avatarPaddingLeft;
    h$ *= 1000003;
    h$ ^= avatarPaddingRight;
    h$ *= 1000003;
    h$ ^= letterVisibility;
    h$ *= 1000003;
    h$ ^= (letterText == null) ? 0 : letterText.hashCode();
    h$ *= 1000003;
    h$ ^= resizeLetterText ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= letterTextSizeRes;
    h$ *= 1000003;
    h$ ^= editOverlayVisibility;
    h$ *= 1000003;
    h$ ^= presenceVisibility;
    h$ *= 1000003;
    h$ ^= forceSmallProfileFrameImage ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= presenceMarginLeftRes;
    h$ *= 1000003;
    h$ ^= presenceMarginTopRes;
    h$ *= 1000003;
    h$ ^= presenceResource;
    h$ *= 1000003;
    h$ ^= shouldShowProfileFrame ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (profileFrameId == null) ? 0 : profileFrameId.hashCode();
    h$ *= 1000003;
    h$ ^= progressBarVisibility;
    h$ *= 1000003;
    h$ ^= (callback == null) ? 0 : callback.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(avatarOpacity);
    h$ *= 1000003;
    h$ ^= shouldShowLevel ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (int) ((overrideLevel >>> 32) ^ overrideLevel);
    return h$;
  }

  public static class Builder extends AvatarViewData.Builder {
    private Integer avatarDefaultLoadingResource;
    private Long userId;
    private String avatarUrl;
    private Bitmap avatarBitmap;
    private Float avatarCornerRadius;
    private ImageView.ScaleType avatarScaleType;
    private Boolean avatarIsCircular;
    private Integer avatarVisibility;
    private Integer avatarResource;
    private Integer avatarWidth;
    private Integer avatarHeight;
    private Boolean avatarDimOnTouch;
    private Integer avatarPadding;
    private Integer avatarPaddingTop;
    private Integer avatarPaddingBottom;
    private Integer avatarPaddingLeft;
    private Integer avatarPaddingRight;
    private Integer letterVisibility;
    private String letterText;
    private Boolean resizeLetterText;
    private Integer letterTextSizeRes;
    private Integer editOverlayVisibility;
    private Integer presenceVisibility;
    private Boolean forceSmallProfileFrameImage;
    private Integer presenceMarginLeftRes;
    private Integer presenceMarginTopRes;
    private Integer presenceResource;
    private Boolean shouldShowProfileFrame;
    private String profileFrameId;
    private Integer progressBarVisibility;
    private AvatarViewLoader.AvatarViewLoaderCallback callback;
    private Float avatarOpacity;
    private Boolean shouldShowLevel;
    private Long overrideLevel;

    public Builder() {
    }

    @Override
    public AvatarViewData.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarUrl(String avatarUrl) {
      this.avatarUrl = avatarUrl;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarResource(int avatarResource) {
      this.avatarResource = avatarResource;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarDefaultLoadingResource(int avatarDefaultLoadingResource) {
      this.avatarDefaultLoadingResource = avatarDefaultLoadingResource;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarIsCircular(boolean avatarIsCircular) {
      this.avatarIsCircular = avatarIsCircular;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarBitmap(Bitmap avatarBitmap) {
      this.avatarBitmap = avatarBitmap;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarCornerRadius(float avatarCornerRadius) {
      this.avatarCornerRadius = avatarCornerRadius;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarScaleType(ImageView.ScaleType avatarScaleType) {
      this.avatarScaleType = avatarScaleType;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarVisibility(int avatarVisibility) {
      this.avatarVisibility = avatarVisibility;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarWidth(int avatarWidth) {
      this.avatarWidth = avatarWidth;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarHeight(int avatarHeight) {
      this.avatarHeight = avatarHeight;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarDimOnTouch(boolean avatarDimOnTouch) {
      this.avatarDimOnTouch = avatarDimOnTouch;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarPadding(int avatarPadding) {
      this.avatarPadding = avatarPadding;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarPaddingTop(int avatarPaddingTop) {
      this.avatarPaddingTop = avatarPaddingTop;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarPaddingBottom(int avatarPaddingBottom) {
      this.avatarPaddingBottom = avatarPaddingBottom;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarPaddingLeft(int avatarPaddingLeft) {
      this.avatarPaddingLeft = avatarPaddingLeft;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarPaddingRight(int avatarPaddingRight) {
      this.avatarPaddingRight = avatarPaddingRight;
      return this;
    }

    @Override
    public AvatarViewData.Builder letterVisibility(int letterVisibility) {
      this.letterVisibility = letterVisibility;
      return this;
    }

    @Override
    public AvatarViewData.Builder letterText(String letterText) {
      this.letterText = letterText;
      return this;
    }

    @Override
    public AvatarViewData.Builder resizeLetterText(boolean resizeLetterText) {
      this.resizeLetterText = resizeLetterText;
      return this;
    }

    @Override
    public AvatarViewData.Builder letterTextSizeRes(int letterTextSizeRes) {
      this.letterTextSizeRes = letterTextSizeRes;
      return this;
    }

    @Override
    public AvatarViewData.Builder editOverlayVisibility(int editOverlayVisibility) {
      this.editOverlayVisibility = editOverlayVisibility;
      return this;
    }

    @Override
    public AvatarViewData.Builder presenceVisibility(int presenceVisibility) {
      this.presenceVisibility = presenceVisibility;
      return this;
    }

    @Override
    public AvatarViewData.Builder presenceMarginLeftRes(int presenceMarginLeftRes) {
      this.presenceMarginLeftRes = presenceMarginLeftRes;
      return this;
    }

    @Override
    public AvatarViewData.Builder presenceMarginTopRes(int presenceMarginTopRes) {
      this.presenceMarginTopRes = presenceMarginTopRes;
      return this;
    }

    @Override
    public AvatarViewData.Builder forceSmallProfileFrameImage(boolean forceSmallProfileFrameImage) {
      this.forceSmallProfileFrameImage = forceSmallProfileFrameImage;
      return this;
    }

    @Override
    public AvatarViewData.Builder presenceResource(int presenceResource) {
      this.presenceResource = presenceResource;
      return this;
    }

    @Override
    public AvatarViewData.Builder shouldShowProfileFrame(boolean shouldShowProfileFrame) {
      this.shouldShowProfileFrame = shouldShowProfileFrame;
      return this;
    }

    @Override
    public AvatarViewData.Builder profileFrameId(String profileFrameId) {
      this.profileFrameId = profileFrameId;
      return this;
    }

    @Override
    public AvatarViewData.Builder progressBarVisibility(int progressBarVisibility) {
      this.progressBarVisibility = progressBarVisibility;
      return this;
    }

    @Override
    public AvatarViewData.Builder callback(AvatarViewLoader.AvatarViewLoaderCallback callback) {
      this.callback = callback;
      return this;
    }

    @Override
    public AvatarViewData.Builder avatarOpacity(float avatarOpacity) {
      this.avatarOpacity = avatarOpacity;
      return this;
    }

    @Override
    public AvatarViewData.Builder shouldShowLevel(boolean shouldShowLevel) {
      this.shouldShowLevel = shouldShowLevel;
      return this;
    }

    @Override
    public AvatarViewData.Builder overrideLevel(long overrideLevel) {
      this.overrideLevel = overrideLevel;
      return this;
    }

    @Override
    public AvatarViewData build() {
      String missing = "";
      if (this.avatarDefaultLoadingResource == null) {
        missing += " avatarDefaultLoadingResource";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.avatarCornerRadius == null) {
        missing += " avatarCornerRadius";
      }
      if (this.avatarIsCircular == null) {
        missing += " avatarIsCircular";
      }
      if (this.avatarVisibility == null) {
        missing += " avatarVisibility";
      }
      if (this.avatarResource == null) {
        missing += " avatarResource";
      }
      if (this.avatarWidth == null) {
        missing += " avatarWidth";
      }
      if (this.avatarHeight == null) {
        missing += " avatarHeight";
      }
      if (this.avatarDimOnTouch == null) {
        missing += " avatarDimOnTouch";
      }
      if (this.avatarPadding == null) {
        missing += " avatarPadding";
      }
      if (this.avatarPaddingTop == null) {
        missing += " avatarPaddingTop";
      }
      if (this.avatarPaddingBottom == null) {
        missing += " avatarPaddingBottom";
      }
      if (this.avatarPaddingLeft == null) {
        missing += " avatarPaddingLeft";
      }
      if (this.avatarPaddingRight == null) {
        missing += " avatarPaddingRight";
      }
      if (this.letterVisibility == null) {
        missing += " letterVisibility";
      }
      if (this.resizeLetterText == null) {
        missing += " resizeLetterText";
      }
      if (this.letterTextSizeRes == null) {
        missing += " letterTextSizeRes";
      }
      if (this.editOverlayVisibility == null) {
        missing += " editOverlayVisibility";
      }
      if (this.presenceVisibility == null) {
        missing += " presenceVisibility";
      }
      if (this.forceSmallProfileFrameImage == null) {
        missing += " forceSmallProfileFrameImage";
      }
      if (this.presenceMarginLeftRes == null) {
        missing += " presenceMarginLeftRes";
      }
      if (this.presenceMarginTopRes == null) {
        missing += " presenceMarginTopRes";
      }
      if (this.presenceResource == null) {
        missing += " presenceResource";
      }
      if (this.shouldShowProfileFrame == null) {
        missing += " shouldShowProfileFrame";
      }
      if (this.progressBarVisibility == null) {
        missing += " progressBarVisibility";
      }
      if (this.avatarOpacity == null) {
        missing += " avatarOpacity";
      }
      if (this.shouldShowLevel == null) {
        missing += " shouldShowLevel";
      }
      if (this.overrideLevel == null) {
        missing += " overrideLevel";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AvatarViewData(this.avatarDefaultLoadingResource,
          this.userId,
          this.avatarUrl,
          this.avatarBitmap,
          this.avatarCornerRadius,
          this.avatarScaleType,
          this.avatarIsCircular,
          this.avatarVisibility,
          this.avatarResource,
          this.avatarWidth,
          this.avatarHeight,
          this.avatarDimOnTouch,
          this.avatarPadding,
          this.avatarPaddingTop,
          this.avatarPaddingBottom,
          this.avatarPaddingLeft,
          this.avatarPaddingRight,
          this.letterVisibility,
          this.letterText,
          this.resizeLetterText,
          this.letterTextSizeRes,
          this.editOverlayVisibility,
          this.presenceVisibility,
          this.forceSmallProfileFrameImage,
          this.presenceMarginLeftRes,
          this.presenceMarginTopRes,
          this.presenceResource,
          this.shouldShowProfileFrame,
          this.profileFrameId,
          this.progressBarVisibility,
          this.callback,
          this.avatarOpacity,
          this.shouldShowLevel,
          this.overrideLevel);
    }
  }
}
