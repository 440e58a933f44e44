/*
 * Shows one badge tile, made up of an image loaded from the presenter's URL and a caption, and
 * forwards taps on the container to the presenter. Each bind resets the image to the presenter's
 * default drawable and starts a remote load, and failed loads are retried on the main thread a few
 * times. A finished load is applied only if it still matches the currently bound presenter's URL,
 * so late results from an earlier bind are discarded.
 */
package com.meldelix.words2.badge.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

public class W2BadgeViewHolder extends ClickableViewHolder<W2BadgeViewHolder.Presenter> {
  public interface Presenter {
    @DrawableRes
    int getDefaultImageResId();
    String getImageUrl();
    String getStringIdentifier();
    void onClick();
    ImageLoaderManager getImageLoader();

  }

  /**
   * Attempt 0 is the first load and attempts 1 to 4 are retries. A URL that keeps failing is
   * therefore requested five times, with a 100 ms wait after each failure.
   */
  private static final int MILLISECONDS_BETWEEN_ATTEMPTS = 100;
  private static final int MAX_RETRY_ATTEMPTS = 4;

  private Handler mRetryHandler = new Handler(Looper.getMainLooper());

  @BindView(R.id.badge_imageview)
  protected ImageView mBadgeImageView;

  @BindView(R.id.title)
  protected TextView mTitleTextView;

  public W2BadgeViewHolder(ViewGroup parentView) {
    super(parentView, R.layout.badge);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    loadImage(0);

    String imageTextIdentifier = presenter.getStringIdentifier();
    if (!TextUtils.isEmpty(imageTextIdentifier)) {
      mTitleTextView.setVisibility(View.VISIBLE);
      mTitleTextView.setText(imageTextIdentifier);

    } else {
      // INVISIBLE rather than GONE keeps the caption's space in the layout.
      mTitleTextView.setVisibility(View.INVISIBLE);
    }
  }

  private void loadImage(final int attempt) {
    // A delayed retry works with whichever presenter is bound when it runs, and stops here if none
    // is.
    if (mPresenter == null) {
      return;
    }
    // The default drawable is set on every attempt, so the tile shows it until a load succeeds.
    mBadgeImageView.setImageResource(mPresenter.getDefaultImageResId());
    final String imageUrl = mPresenter.getImageUrl();
    if (!TextUtils.isEmpty(imageUrl)) {
      mPresenter.getImageLoader().loadImageFromURL(imageUrl, new W2ImageLoadingListener() {
        @Override
        public void onLoadingFailed(final String imageUri, View view, W2ImageFailReason failReason) {
          if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR ||
              failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
            Words2Application.getInstance().caughtException(new Exception(
                "Failed to fetch Badge image url=" + imageUri
                + ", failure type=" + failReason.getType()
                + ", cause=" + failReason.getCause()));
          }
          // Retries only while the failed URI is the one this attempt requested. Example: when
          // attempt 4 fails, 4 < 4 is false, so no further retry is posted.
          if (attempt < MAX_RETRY_ATTEMPTS && TextUtils.equals(imageUri, imageUrl)) {
            mRetryHandler.postDelayed(new Runnable() {
              @Override
              public void run() {
                loadImage(attempt + 1);
              }
            }, MILLISECONDS_BETWEEN_ATTEMPTS);
          }
        }

        @Override
        public void onLoadingComplete(final String imageUri, View view, Bitmap loadedImage) {
          // Verify that we actually got a valid image, before we try to set
          // it into the imageview.
          if (loadedImage != null
              && loadedImage.getWidth() > 0
              && loadedImage.getHeight() > 0
              && mPresenter != null
              && TextUtils.equals(imageUri, mPresenter.getImageUrl())) {
            // The check compares against the presenter bound now rather than at request time, so a
            // bitmap for an earlier bind is dropped.
            mBadgeImageView.setImageBitmap(loadedImage);
          }
        }
      });
    }
  }

  @Override
  public void onContainerClicked() {
    if (mPresenter != null) {
      mPresenter.onClick();
    }
  }
}
