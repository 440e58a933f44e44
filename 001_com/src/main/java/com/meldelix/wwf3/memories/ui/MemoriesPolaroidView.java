/*
 * Shows one player's photo, or a letter tile when there is no photo, inside a polaroid-style frame
 * whose height is 1.15 times its width. Construction inflates the layout, sets the frame
 * background, binds the views and injects dependencies. It then posts applySizing to run once
 * layout params exist. A URL passed to loadImage before sizing has finished is held in
 * pendingImageUrl, and applySizing fetches it, so the image is requested at the final photo size.
 */
package com.meldelix.wwf3.memories.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.Words3UXMetrics;

import javax.inject.Inject;

public class MemoriesPolaroidView extends FrameLayout {
  private static final String logTag = "MemoriesPolaroidView";

  @BindView(R.id.user_image)
  ImageView mUserImage;
  @BindView(R.id.user_tile)
  TextView mUserTile;

  @Inject
  ExceptionLogger exceptionLogger;
  @Inject
  ImageLoaderManager imageLoaderManager;

  /**
   * Holds the latest URL requested before sizing finished. A newer call replaces an older one, and
   * the field is cleared once a load starts.
   */
  private String pendingImageUrl;
  /**
   * Set only by applySizing. Until it is set, loadImage stores the URL instead of loading it.
   */
  private boolean sizeReady = false;

  public MemoriesPolaroidView(Context context) {
    super(context);
    init(context);
  }

  public MemoriesPolaroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.memories_polaroid_view, this);

    // The frame background goes through the same border helper as user photos, with fill turned
    // on.
    Bitmap polaroidBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.polaroid_background);
    setBackground(createPhotoDrawable(polaroidBitmap, true));

    // In the layout editor preview, binding, injection and sizing are skipped.
    if (!isInEditMode()) {
      ButterKnife.bind(this);
      W3ComponentProvider.get().inject(this);
      // Posting delays sizing until the parent has attached layout params, which do not exist yet
      // while the constructor runs.
      post(this::applySizing);
    }
  }

  /**
   * Derives every inner size from the pixel width in the layout params, so the view needs an exact
   * width. For a width of 400 the height is 460, the left margin is 400 / 13.16 = 30, the top and
   * right margins are 400 / 15.8 = 25, the photo side is 400 - 30 - 25 = 345, and the tile text
   * size is 345 * 0.7 = 241.5 px.
   */
  private void applySizing() {
    ViewGroup.LayoutParams params = getLayoutParams();
    params.height = (int) (1.15f * params.width);
    setLayoutParams(params);

    int horizontalMargin = (int) (params.width / 13.16f);
    int verticalMargin = (int) (params.width / (15.8f));
    int dimension = params.width - horizontalMargin - verticalMargin;

    ViewGroup.MarginLayoutParams imageParams = UIUtils.getMarginLayoutParams(mUserImage);
    ViewGroup.MarginLayoutParams tileParams = UIUtils.getMarginLayoutParams(mUserTile);

    // If either child's margin params come back null, sizing stops with an error instead of
    // leaving the frame half laid out.
    if (imageParams == null || tileParams == null) {
      throw new AssertionError("Tile and Image Params need to be non null");
    }

    imageParams.width = dimension;
    tileParams.width = dimension;
    imageParams.height = dimension;
    tileParams.height = dimension;
    imageParams.leftMargin = horizontalMargin;
    tileParams.leftMargin = horizontalMargin;
    imageParams.topMargin = verticalMargin;
    imageParams.rightMargin = verticalMargin;
    tileParams.topMargin = verticalMargin;
    tileParams.rightMargin = verticalMargin;

    mUserImage.setLayoutParams(imageParams);
    mUserTile.setLayoutParams(tileParams);
    // The initial letter's text size is set to 70 percent of the square's side.
    mUserTile.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension * 0.7f);

    sizeReady = true;
    // A URL that was requested before sizing is loaded now, at the photo size just computed.
    if (!TextUtils.isEmpty(pendingImageUrl)) {
      loadImage(pendingImageUrl);
    }
  }

  /**
   * A non-null bitmap is framed and shown in the photo view. A null bitmap falls back to the tile,
   * which shows StringUtils.firstLetterUpper applied to the user's profile first name.
   */
  public void updateBitmap(@Nullable Bitmap bitmap, User user) {
    if (bitmap != null) {
      mUserImage.setVisibility(View.VISIBLE);
      mUserImage.setImageDrawable(createPhotoDrawable(bitmap, false));
    } else {
      mUserTile.setVisibility(View.VISIBLE);
      mUserTile.setText(StringUtils.firstLetterUpper(user.getProfileFirstName()));
    }
  }

  public void loadImage(String url) {
    if (!sizeReady) {
      pendingImageUrl = url;
    } else {
      pendingImageUrl = null;
      // Requests the image at the width and height that applySizing gave the photo view.
      imageLoaderManager.loadImageFromURL(url, mUserImage.getLayoutParams().width, mUserImage.getLayoutParams().height, new W2ImageLoadingListener() {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
          // The loaded bitmap is shown only when validateImage accepts it for the requested url,
          // and the view's background is then cleared.
          if (validateImage(imageUri, url, loadedImage)) {
            mUserImage.setImageBitmap(loadedImage);
            mUserImage.setBackgroundResource(0);
          }
        }

        @Override
        public String getLogTag() {
          return logTag;
        }
      });
    }
  }

  /**
   * Adds a transparent border of Words3UXMetrics.borderWidth and turns on anti-aliasing, filtering
   * and dithering so the bitmap scales smoothly.
   */
  private Drawable createPhotoDrawable(Bitmap b, boolean fillColor) {
    Bitmap withBorder = UIUtils.addBorderToBitmap(b,
            Words3UXMetrics.borderWidth,
            Color.TRANSPARENT,
            fillColor);
    BitmapDrawable d = new BitmapDrawable(getResources(), withBorder);
    d.setAntiAlias(true);
    d.setFilterBitmap(true);
    d.setDither(true);
    return d;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // The outline covers the whole view at its current size, so shadows and clipping follow that
    // rectangle.
    setOutlineProvider(new RectOutlineProvider(w, h));
  }

  final class RectOutlineProvider extends ViewOutlineProvider {
    int width;
    int height;

    RectOutlineProvider(int w, int h) {
      width = w;
      height = h;
    }

    @Override
    public void getOutline(View view, Outline outline) {
      outline.setRect(0, 0, width, height);
    }
  }
}
