/*
 * Shows the profile badges section in one of two states. The content state has up to three badge
 * images and a count subtitle. The null state has an optional current-badge image and a learn-more
 * button. bindPresenter reads everything from the Presenter, picks the state, and may then raise a
 * first-time tooltip by sending a highlight event on the presenter's event bus. Badge images load
 * asynchronously through the injected image loader, failed loads are retried on a main-looper
 * handler, and a loaded bitmap is applied only when its callback URL matches the one requested.
 */
package com.meldelix.words2.ui.main.myprofile.badges;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.events.HighlightViewEvent;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.tooltip.TooltipData;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.utils.image.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W2ProfileBadgesSectionViewHolder extends ViewHolder<W2ProfileBadgesSectionViewHolder.Presenter> {
  private static final int MILLISECONDS_BETWEEN_ATTEMPTS = 100;
  private static final int MAX_RETRY_ATTEMPTS = 4;

  @BindView(R.id.badges_content) ViewGroup mBadgesContentStateView;
  @BindView(R.id.header_subtitle) TextView mSeeAllTextView;
  @BindView(R.id.badge_1_imageview) ImageView mBadgeImageView1;
  @BindView(R.id.badge_2_imageview) ImageView mBadgeImageView2;
  @BindView(R.id.badge_3_imageview) ImageView mBadgeImageView3;
  @BindView(R.id.badges_null) ViewGroup mBadgesNullStateView;
  @BindView(R.id.badge_imageview) ImageView mBadgeNullStateImageView;
  @BindView(R.id.learn_more_button) Button mLearnMoreButton;

  @Inject ImageLoaderManager mImageLoaderManager;

  /**
   * Holds the three badge views in display order, so URL index i is loaded into the view at index
   * i.
   */
  private List<ImageView> mBadgeImageViews;
  /**
   * Read from a boolean resource; when false, the null state never requests an image.
   */
  private boolean mLoadCurrentBadgeForNullState;
  /**
   * Bound to the main looper, so delayed retries and the view updates they lead to run on the UI
   * thread.
   */
  Handler mRetryHandler;

  public W2ProfileBadgesSectionViewHolder(ViewGroup parent) {
    super(parent, R.layout.profile_recent_badges);
    // Fills mImageLoaderManager, which the view binding does not set; it must happen before any
    // image load.
    Words2Application.getInstance().getWords2DxComponent().inject(this);
    // The list captures the current values of the three image view fields, so those fields must
    // already be bound when this line runs.
    mBadgeImageViews = new ArrayList<>();
    mBadgeImageViews.add(mBadgeImageView1);
    mBadgeImageViews.add(mBadgeImageView2);
    mBadgeImageViews.add(mBadgeImageView3);
    mRetryHandler = new Handler(Looper.getMainLooper());
    mLoadCurrentBadgeForNullState = getContext().getResources().getBoolean(R.bool.profile_badges_section_load_current_badge);
  }

  @Override
  public void bindPresenter(Presenter w2ProfileBadgesSectionViewHolderPresenter) {
    super.bindPresenter(w2ProfileBadgesSectionViewHolderPresenter);
    // With a user and at least one URL the content state is shown. With no user, or an empty URL
    // list, the null state is shown using the current badge URL. For example, a user with 0 badge
    // URLs gets the null state.
    if (this.mPresenter.hasUser()) {
      List<String> badgeImageUrls = mPresenter.getBadgeImageUrls();
      int totalBadgeCount = this.mPresenter.getTotalBadgeCount();
      if (badgeImageUrls.size() > 0) {
        showContentState(badgeImageUrls, totalBadgeCount);
      } else {
        showNullState(w2ProfileBadgesSectionViewHolderPresenter.getCurrentBadgeImageUrl());
      }
    } else {
      showNullState(w2ProfileBadgesSectionViewHolderPresenter.getCurrentBadgeImageUrl());
    }
    // Runs after the state is chosen, so showNullState sees the tooltip as still pending and hides
    // the learn-more button before onFTUEShown is called.
    if (mPresenter.shouldShowFTUE()) {
      showFtueOverlay();
    }
  }

  private void showNullState(@Nullable String currentBadgeImageUrl) {
    // If the URL is null or empty, or the flag is off, no load is made and the null-state image
    // view keeps whatever it already shows.
    if (mLoadCurrentBadgeForNullState && !TextUtils.isEmpty(currentBadgeImageUrl)) {
      loadImageForBadge(mBadgeNullStateImageView, currentBadgeImageUrl, 0);
    }
    mBadgesContentStateView.setVisibility(View.GONE);
    mBadgesNullStateView.setVisibility(View.VISIBLE);
    // The learn-more button is shown only when no tooltip is pending or on screen, so it never
    // competes with the tooltip.
    if (!mPresenter.shouldShowFTUE() && !mPresenter.isShowingFTUE()) {
      mLearnMoreButton.setVisibility(View.VISIBLE);
    } else {
      mLearnMoreButton.setVisibility(View.GONE);
    }
  }

  private void showContentState(List<String> badgeImageUrls, int badgeCount) {
    mBadgesContentStateView.setVisibility(View.VISIBLE);
    mBadgesNullStateView.setVisibility(View.GONE);
    setBadgesImages(badgeImageUrls);
    setBadgeCount(badgeCount);
  }

  @OnClick(R.id.recent_badges_container)
  @SuppressWarnings("unused")
  void onBadgesClicked() {
    // Clicks that arrive before a presenter is bound are ignored.
    if (mPresenter != null) {
      mPresenter.onRecentBadgesClicked();
    }
  }

  @OnClick(R.id.learn_more_button)
  @SuppressWarnings("unused")
  void onLearnMoreButtonClicked() {
    if (mPresenter != null) {
      mPresenter.onLearnMoreButtonClicked();
    }
  }

  /**
   * A null or empty URL starts no request and leaves the view unchanged. Callers pass 0 as
   * retryAttempt, and each retry passes the previous value plus one.
   */
  final void loadImageForBadge(final ImageView badgeImageView, final String imageUrl, final int retryAttempt) {
    if (!TextUtils.isEmpty(imageUrl)) {
      mImageLoaderManager.loadBitmapFromURL(imageUrl, 0, 0, new W2ImageLoadingListener() {
        @Override
        public final void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
          // Only decoding and unknown failures are reported through caughtException, but every
          // failure type falls through to the retry below.
          if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR || failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
            Words2Application.getInstance().caughtException(new Exception("Failed to fetch badge image url=" + imageUri + ", failure type=" + failReason.getType() + ", cause=" + failReason.getCause()));
          }

          // Retry the same url after a short delay, up to MAX_RETRY_ATTEMPTS times
          if (retryAttempt < 4 && TextUtils.equals(imageUri, imageUrl)) {
            W2ProfileBadgesSectionViewHolder.this.mRetryHandler.postDelayed(new Runnable() {
              @Override
              public final void run() {
                W2ProfileBadgesSectionViewHolder.this.loadImageForBadge(badgeImageView, imageUrl, retryAttempt + 1);
              }
            }, 100L);
          }

        }

        @Override
        public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
          // Empty bitmaps and results for another URL are dropped. A failed or dropped load leaves
          // the view's previous image in place.
          if (loadedImage != null && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0 && TextUtils.equals(imageUri, imageUrl)) {
            badgeImageView.setImageBitmap(loadedImage);
          }

        }
      });
    }
  }

  private void showFtueOverlay() {
    if (this.mPresenter != null) {
      // The title and message come from presenter string resources, and the highlight event
      // targets the whole item view.
      String title = this.itemView.getContext().getResources().getString(this.mPresenter.getFtueTitleResId());
      String text = this.itemView.getContext().getResources().getString(this.mPresenter.getFtueMessageResId());
      this.mPresenter.onFTUEShown();
      this.mPresenter.getEventBus().dispatchEvent(new HighlightViewEvent(this.itemView, TooltipData.create(title, text)));
    }

  }

  private void setBadgeCount(int badgeCount) {
    // The subtitle resource is a format string that takes the badge count as its only argument, so
    // a count of 12 is substituted into the pattern.
    String badgeCountSubtitle = String.format(this.itemView.getContext().getResources().getString(this.mPresenter.getHeaderSubtitleResId()), badgeCount);
    this.mSeeAllTextView.setText(badgeCountSubtitle);
  }

  private void setBadgesImages(List<String> urls) {
    // The list may hold at most three URLs, since there are only three image views. With fewer
    // URLs, the remaining views get no new request and keep their earlier images.
    for(int i = 0; i < urls.size(); ++i) {
      this.loadImageForBadge(mBadgeImageViews.get(i), urls.get(i), 0);
    }

  }

  /**
   * The presenter supplies the data and receives the clicks. getBadgeImageUrls must not return
   * null, because its size is read directly. getEventBus must return a bus whenever the tooltip is
   * due.
   */
  public interface Presenter {
    void setUser(final User user);

    boolean hasUser();

    List<String> getBadgeImageUrls();

    void onRecentBadgesClicked();

    void onLearnMoreButtonClicked();

    @Nullable
    String getCurrentBadgeImageUrl();

    @StringRes
    int getHeaderSubtitleResId();

    @StringRes
    int getFtueTitleResId();

    @StringRes
    int getFtueMessageResId();

    int getTotalBadgeCount();

    boolean shouldShowFTUE();

    void onFTUEShown();

    boolean isShowingFTUE();

    EventBus getEventBus();
  }
}
