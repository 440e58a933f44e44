/*
 * Renders one star-reward cell: a mystery box image, an optional badge, and an "earn" line showing
 * the star threshold. On bind, the presenter's hasBadge picks the layout. The badge layout shows
 * the badge with a right margin, pins the box bottom-centre with a left margin, and uses the box's
 * "Dlb" image; otherwise the large box image and the original layout are used. Because holders are
 * recycled, the first badge bind snapshots the original visibility, margins and gravity so that a
 * later badge-less bind can put them back. The badge bitmap loads asynchronously from the
 * presenter's URL.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.R;

public class W3SoloSeriesStarRewardsItemViewHolder extends ViewHolder<W3SoloSeriesStarRewardsItemPresenter> {
  /**
   * Returned to the image loader through the listener's getLogTag.
   */
  private final String LOG_TAG = W3SoloSeriesStarRewardsItemViewHolder.class.getSimpleName();

  @BindView(R.id.badge_imageview)
  ImageView mBadge;

  @BindView(R.id.star_rewards_mystery_box_imageview)
  ImageView mMysteryBox;

  @BindView(R.id.star_rewards_item_textview)
  TextView  mEarnedText;

  /**
   * Set by the first configureLayoutForBadge; until then the views still carry their layout-file
   * values, so restore has nothing to revert.
   */
  private boolean mDefaultLayoutSaved;
  private int mBadgeDefaultVisibility;
  private int mBadgeDefaultRightMargin;
  private int mBoxDefaultGravity;
  private int mBoxDefaultLeftMargin;

  public W3SoloSeriesStarRewardsItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.star_rewards_item_viewholder);
  }

  @Override
  public void bindPresenterData(W3SoloSeriesStarRewardsItemPresenter presenter) {
    super.bindPresenterData(presenter);

    if (presenter.hasBadge()) {
      loadBadge();

      configureLayoutForBadge();
      // The badge layout uses the smaller "Dlb" variant of the box image; the else branch uses the
      // large one.
      mMysteryBox.setImageResource(presenter.getMysteryBoxDlbImageResId());
    } else {
      restoreLayoutWithoutBadge();
      mMysteryBox.setImageResource(presenter.getMysteryBoxLargeResId());
    }

    // The threshold fills the string's format argument, so a threshold of 15 shows the earn text
    // built around 15.
    mEarnedText.setText(getContext().getString(R.string.star_rewards_info_item_earn,
        presenter.getStarThreshold()));
    mEarnedText.setTextColor(
        ContextCompat.getColor(getContext(), mPresenter.getTextColorResId()));
  }

  private void loadBadge() {
    final String url = mPresenter.getBadgeImageUrl();
    // A null or empty URL happens when the badge had no custom data; no request is made then.
    if (!TextUtils.isEmpty(url)) {
      mPresenter.getImageLoaderManager().loadImageFromURL(url, 0, 0, new W2ImageLoadingListener() {
        @Override
        public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
          // validateImage gets the loaded URI, the URL this bind asked for, and the bitmap; only a
          // passing result reaches mBadge.
          if (validateImage(imageUri, url, bitmap)) {
            mBadge.setImageBitmap(bitmap);
          }
        }

        @Override
        public final String getLogTag() {
          return LOG_TAG;
        }
      });
    }
  }

  /**
   * Layout params are changed in place; the original values are saved first so that
   * restoreLayoutWithoutBadge can revert them when a recycled view is bound without a badge.
   */
  private void configureLayoutForBadge() {
    // The snapshot is taken only once, because a later call would read values this method has
    // already changed.
    if (!mDefaultLayoutSaved) {
      mBadgeDefaultVisibility = mBadge.getVisibility();
      mBadgeDefaultRightMargin = ((FrameLayout.LayoutParams) mBadge.getLayoutParams()).rightMargin;
      FrameLayout.LayoutParams boxParams = (FrameLayout.LayoutParams) mMysteryBox.getLayoutParams();
      mBoxDefaultGravity = boxParams.gravity;
      mBoxDefaultLeftMargin = boxParams.leftMargin;
      mDefaultLayoutSaved = true;
    }
    mBadge.setVisibility(View.VISIBLE);
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBadge.getLayoutParams();
    // The same itemMargin serves as the badge's right margin and the box's left margin.
    layoutParams.rightMargin = Words2UXMetrics.itemMargin;
    mBadge.setLayoutParams(layoutParams);

    layoutParams = (FrameLayout.LayoutParams) mMysteryBox.getLayoutParams();
    layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    layoutParams.leftMargin = Words2UXMetrics.itemMargin;
    mMysteryBox.setLayoutParams(layoutParams);
  }

  private void restoreLayoutWithoutBadge() {
    // The image is cleared even on first use, so a recycled holder never shows a badge left over
    // from an earlier item.
    mBadge.setImageDrawable(null);
    // If no badge layout was ever applied, the params still hold their original values.
    if (!mDefaultLayoutSaved) {
      return;
    }
    mBadge.setVisibility(mBadgeDefaultVisibility);
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBadge.getLayoutParams();
    layoutParams.rightMargin = mBadgeDefaultRightMargin;
    mBadge.setLayoutParams(layoutParams);

    layoutParams = (FrameLayout.LayoutParams) mMysteryBox.getLayoutParams();
    layoutParams.gravity = mBoxDefaultGravity;
    layoutParams.leftMargin = mBoxDefaultLeftMargin;
    mMysteryBox.setLayoutParams(layoutParams);
  }
}
