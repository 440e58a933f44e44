/*
 * Binds a badge presenter to a list cell: it shows the presenter's default drawable, asks the
 * presenter's image loader for the badge URL, and swaps in the bitmap once it arrives. It also
 * sets the title from the presenter's identifier, or hides it. Failed loads are retried on a
 * main-thread handler after a short delay, up to a fixed cap, and decoding or unknown failures are
 * reported to the application. Container clicks are forwarded to the presenter. Both loadImage and
 * the load callbacks read mPresenter and do nothing while it is null.
 */
package com.meldelix.words2.ui.badge;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.main.gamelist.viewholders.ClickableViewHolder;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.utils.image.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

public class W2BadgeViewHolder extends ClickableViewHolder<W2BadgeViewHolder.Presenter> {

  /**
   * With MAX_RETRY_ATTEMPTS at 4, a URL that keeps failing is requested five times (attempts 0 to
   * 4), with four 100 ms waits between them.
   */
  private static final int MILLISECONDS_BETWEEN_ATTEMPTS = 100;
  private static final int MAX_RETRY_ATTEMPTS = 4;

  @BindView(R.id.badge_imageview)
  protected ImageView mBadgeImageView;

  @BindView(R.id.title)
  protected TextView mTitleTextView;

  public interface Presenter {
    @DrawableRes
    int getDefaultImageResId();
    String getImageUrl();
    String getStringIdentifier();
    ImageLoaderManager getImageLoader();
    void onClick();
  }

  /**
   * Bound to the main looper, so a posted retry runs loadImage on the UI thread whichever thread
   * reported the failure.
   */
  Handler mRetryHandler = new Handler(Looper.getMainLooper());

  public W2BadgeViewHolder(ViewGroup parent) {
    super(parent, R.layout.badge);
  }

  @Override
  public void bindPresenterData(W2BadgeViewHolder.Presenter presenter) {
    super.bindPresenterData(presenter);
    // Each bind starts at attempt 0, so a rebound cell gets the full retry budget again.
    loadImage(0);
    final String stringIdentifier = presenter.getStringIdentifier();
    // A null or empty identifier hides the title with INVISIBLE rather than GONE, so the title
    // keeps its space in the layout.
    if(!TextUtils.isEmpty(stringIdentifier)) {
      mTitleTextView.setVisibility(View.VISIBLE);
      mTitleTextView.setText(stringIdentifier);
    } else {
      mTitleTextView.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Every call, retries included, first resets the image to the placeholder. When the URL is
   * empty, the placeholder is all that is shown.
   */
  final void loadImage(final int attempt) {
    if (mPresenter != null) {
      // load placeholder image
      mBadgeImageView.setImageResource(mPresenter.getDefaultImageResId());

      // load actual image
      final String imageUrl = mPresenter.getImageUrl();
      if (!TextUtils.isEmpty(imageUrl)) {
        mPresenter.getImageLoader().loadBitmapFromURL(imageUrl, 0, 0, new W2ImageLoadingListener() {
          @Override
          public final void onLoadingFailed(String url, View view, W2ImageFailReason reason) {
            // Only these two failure types are reported; every other failure type still retries,
            // but silently.
            if (reason.getType() == W2ImageFailReason.FailType.DECODING_ERROR || reason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
              Words2Application.getInstance().caughtException(new Exception("Failed to fetch Badge image url="
                  + url + ", failure type=" + reason.getType() + ", cause=" + reason.getCause()));
            }

            // retry
            if (attempt < MAX_RETRY_ATTEMPTS && TextUtils.equals(url, imageUrl)) {
              // A retry is posted only while attempt is below the cap and the failed URL equals
              // the URL this call requested. For example, attempt 3 posts attempt 4, and attempt 4
              // posts nothing.
              mRetryHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                  loadImage(attempt + 1);
                }
              }, MILLISECONDS_BETWEEN_ATTEMPTS);
            }
          }

          @Override
          public final void onLoadingComplete(String url, View view, Bitmap bitmap) {
            // The bitmap is applied only if it has a positive size and its URL still matches the
            // presenter's current URL, so a late result from an earlier binding of this recycled
            // holder is dropped.
            if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0 && mPresenter != null
                && TextUtils.equals(url, mPresenter.getImageUrl())) {
              mBadgeImageView.setImageBitmap(bitmap);
            }
          }
        });
      }
    }
  }

  @Override
  public void onContainerClicked() {
    // A click is ignored when no presenter is bound.
    if (mPresenter != null) {
      mPresenter.onClick();
    }
  }
}
