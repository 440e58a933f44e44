/*
 * Loads one avatar picture from a URL into an ImageView through the application's image loader,
 * with a letter TextView as the fallback while loading. Callers set the URL, size and radius, then
 * call load(). load cancels the previous task for the single listener and starts a new one unless
 * the URL is empty. The listener shows the letter and the default image when loading starts. On
 * completion it swaps in the bitmap, rounded when the radius is positive, and reports each outcome
 * to the optional callback. A static flag can suppress every completed picture.
 */
package com.meldelix.words2.avatar.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXConstants;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

public class AvatarViewLoader {
  private ImageView imageView;
  private String url;
  private int width;
  private int height;
  /**
   * The listener shows this image when a load starts.
   */
  private int defaultImageRes;

  private TextView textView;
  private String text;
  private float cornerRadius;
  /**
   * 0 means the letter size is chosen from the width table in onLoadingStarted.
   */
  @DimenRes private int textSizeRes;

  private AvatarViewLoaderCallback callback;

  public AvatarViewLoader(String url, ImageView imageView, int defaultImageRes, TextView textView, String text, int width, int height, float cornerRadius, @DimenRes int textSizeRes, AvatarViewLoaderCallback callback) {
    this.url = url;
    this.imageView = imageView;
    setDefaultImage(defaultImageRes);

    this.text = text;
    this.textView = textView;

    this.width = width;
    this.height = height;
    this.cornerRadius = cornerRadius;

    this.textSizeRes = textSizeRes;
    this.callback = callback;

    W2ComponentProvider.get().inject(this);
  }

  /**
   * Short form: no text size resource, so the width table picks the size, and no callback.
   */
  public AvatarViewLoader(String url, ImageView imageView, int defaultImageRes, TextView textView, String text, int width, int height) {
    this(
        url,
        imageView,
        defaultImageRes,
        textView, text,
        width, height,
        // Editor mode gets a fixed corner radius.
        imageView.isInEditMode() ? 5f : Words2UXConstants.AVATAR_CORNER_RADIUS,
        0,
        null);
  }

  public AvatarViewLoader setCallback(AvatarViewLoaderCallback callback) {
    this.callback = callback;
    return this;
  }

  public void cancel() {
    // Cancellation is keyed on the shared listener, so it stops whatever this loader started most
    // recently.
    Words2Application.getInstance().getImageLoader().cancelDisplayTask(imageLoadingListener);
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getUrl() {
    return this.url;
  }

  public void setWidth(int width) {
    this.width = width;

    // Also the image view's minimum width; width and height are the target size passed to the
    // image loader.
    this.imageView.setMinimumWidth(this.width);
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setHeight(int height) {
    this.height = height;

    this.imageView.setMinimumHeight(this.height);
  }

  public void setCornerRadius(float cornerRadius) {
    this.cornerRadius = cornerRadius;
  }


  public void setDefaultImage(int defaultImageRes) {
    this.defaultImageRes = defaultImageRes;
  }

  public void load(AvatarViewData avatarViewData) {
    // A null URL keeps the previously set one rather than clearing it.
    if(avatarViewData.avatarUrl() != null) {
      setUrl(avatarViewData.avatarUrl());
    }

    // Blocked users get an empty URL, so load() cancels any pending task and starts none; negative
    // ids skip the check.
    if (avatarViewData.userId() >= 0 && BlockUsersManager.getInstance().isUserBlocked(avatarViewData.userId())) {
      setUrl("");
    }

    setDefaultImage(avatarViewData.avatarDefaultLoadingResource());
    if (avatarViewData.callback() != null) {
      setCallback(avatarViewData.callback());
    }

    load();
  }

  public void load() {
    if (this.imageView != null) {
      Words2Application.getInstance().getImageLoader().cancelDisplayTask(imageLoadingListener);
      // An empty or null URL loads nothing and no listener method runs, so the image view keeps
      // whatever it already showed.
      if (!TextUtils.isEmpty(this.url)) {
        Words2Application.getInstance().getImageLoader().loadImageFromURL(this.url, this.width, this.height, imageLoadingListener);
      }
    }
  }

  private W2ImageLoadingListener imageLoadingListener = new W2ImageLoadingListener() {
    @Override
    public void onLoadingStarted(String imageUri, View view) {
      if (textView != null) {
        textView.setVisibility(View.VISIBLE);
        if (text != null) {
          textView.setText(text);
          int sizeRes = textSizeRes;
          // Exact avatar widths map to fixed letter sizes: a width equal to avatarDefaultWidth
          // picks size 40, anything wider than avatarExtraLargeWidth picks 180, and a width that
          // matches no entry falls back to 45.
          if (sizeRes <= 0) {
            // Set defaults.
            if (width == Words2UXMetrics.avatarSmallWidth || width == Words2UXMetrics.avatarCompactWidth) {
              sizeRes = R.dimen.avatar_letter_size_30;
            } else if (width == Words2UXMetrics.avatarDefaultWidth) {
              sizeRes = R.dimen.avatar_letter_size_40;
            } else if (width == Words2UXMetrics.avatarMediumWidth) {
              sizeRes = R.dimen.avatar_letter_size_50;
            } else if (width == Words2UXMetrics.avatarLargeWidth) {
              sizeRes = R.dimen.avatar_letter_size_70;
            } else if (width == Words2UXMetrics.avatarExtraLargeWidth) {
              sizeRes = R.dimen.avatar_letter_size_90;
            } else if (width > Words2UXMetrics.avatarExtraLargeWidth) {
              sizeRes = R.dimen.avatar_letter_size_180;
            } else {
              // If any other size, just default to 45
              sizeRes = R.dimen.avatar_letter_size_45;
            }
          }
          textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Words2Application.getInstance().getResources().getDimension(sizeRes));
        }
      }
      // Placeholder shown until the bitmap arrives.
      imageView.setImageResource(defaultImageRes);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
      if (this != imageLoadingListener) {
        return;
      }

      if (callback != null) {
        callback.onFailed();
      }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
      if (this != imageLoadingListener) {
        return;
      }

      if (callback != null) {
        callback.onCancelled();
      }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
      // While pictures are hidden, the bitmap is dropped and the letter and placeholder stay
      // visible.
      if (this != imageLoadingListener || getIsHidingPictures()) {
        return;
      }

      if (textView != null) {
        textView.setText("");
        textView.setVisibility(View.GONE);
      }

      // A positive radius gives a rounded drawable using this radius, never the circular path; a
      // radius of zero draws the bitmap unchanged.
      if (cornerRadius > 0.f) {
        imageView.setImageDrawable(getRoundBitmap(loadedImage, false));
      } else {
        imageView.setImageBitmap(loadedImage);
      }

      if (callback != null) {
        callback.onComplete();
      }
    }
  };

  /**
   * Process-wide and shared by every loader; it is checked only at completion, so pictures already
   * on screen stay.
   */
  private static boolean hidingPictures = false;

  public static void setHidePictures(boolean hidePics) {
    hidingPictures = hidePics;
  }

  public static boolean getIsHidingPictures() {
    return hidingPictures;
  }

  public interface AvatarViewLoaderCallback {
    void onComplete();
    void onFailed();
    void onCancelled();
  }

  public Drawable getRoundBitmap(Bitmap bitmap, boolean isCircular) {
    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(Words2Application.getInstance().getResources(), bitmap);
    // The circular path uses half the bitmap width with integer division, e.g. 151 px gives 75;
    // otherwise the stored corner radius applies. The bitmap must be non-null.
    float radius = isCircular ? bitmap.getWidth()/2 : this.cornerRadius;
    roundedBitmapDrawable.setCornerRadius(radius);
    return roundedBitmapDrawable;
  }
}
