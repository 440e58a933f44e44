/*
 * Binds one row that compares a single number for the current user and an opponent. The
 * presenter's data sets avatar visibility and loading, two count-up animations for the values, the
 * title texts and sizes, and the divider's visibility. bindPresenterData is the only entry point.
 * When the presenter returns null nothing is touched, so the views keep whatever an earlier bind
 * left. Each value animation runs on its own ValueAnimator and writes straight into its matching
 * text view.
 */
package com.meldelix.words2.theirprofile.ui;

import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

import java.text.DecimalFormat;

public class SimpleStatsComparisonViewHolder extends ViewHolder<SimpleStatsComparisonViewHolder.Presenter> {
  /**
   * Length in milliseconds of each value count-up in animateTo.
   */
  private static final long ANIMATION_DURATION = 500L;

  /**
   * Groups digits with the locale's grouping separator and shows no decimals, so 1234567 renders
   * as 1,234,567 in an English locale.
   */
  private static final DecimalFormat DECIMAL_FORMAT_STATS = new DecimalFormat("#,###,###,###");

  @BindView(R.id.avatarview_stats_comparison_them)
  AvatarView mTheirAvatarView;

  @BindView(R.id.avatarview_stats_comparison_me)
  AvatarView mMyAvatarView;

  @BindView(R.id.textview_stats_comparison_them)
  TextView mTheirValueTextView;

  @BindView(R.id.textview_stats_comparison_me)
  TextView mMyValueTextView;

  @BindView(R.id.textview_stats_comparison_primary_title)
  TextView mPrimaryTitleTextView;

  @BindView(R.id.textview_stats_comparison_secondary_title)
  TextView mSecondaryTitleTextView;

  @BindView(R.id.divider_stats_comparison)
  View mDivider;

  /**
   * Supplies the comparison to show; a null result makes binding a no-op.
   */
  public interface Presenter {
    @Nullable SimpleStatsComparisonData getData();
  }

  public SimpleStatsComparisonViewHolder(ViewGroup parent) {
    super(parent, R.layout.stats_comparison);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    SimpleStatsComparisonData simpleStatsComparisonData = presenter.getData();

    if (simpleStatsComparisonData != null) {
      // Avatars are loaded only when shown. When hidden, both views are GONE and keep any image
      // from an earlier bind.
      if (simpleStatsComparisonData.shouldShowAvatars()) {
        setAvatarsVisibility(true);
        loadMyAvatar(simpleStatsComparisonData.currentUser());
        loadTheirAvatar(simpleStatsComparisonData.opponent());
      } else {
        setAvatarsVisibility(false);
      }

      setMyValue(simpleStatsComparisonData.myValue());
      setTheirValue(simpleStatsComparisonData.theirValue());
      setPrimaryTitleText(simpleStatsComparisonData.primaryTitleText());
      setPrimaryTitleTextSize(simpleStatsComparisonData.primaryTitleTextSize());
      setSecondaryTitleText(simpleStatsComparisonData.secondaryTitleText());
      setSecondaryTitleTextSize(simpleStatsComparisonData.secondaryTitleTextSize());
      mDivider.setVisibility(simpleStatsComparisonData.shouldShowDivider() ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * A null user leaves the avatar view unchanged rather than clearing it.
   */
  private void loadMyAvatar(@Nullable User currentUser) {
    if (currentUser != null) {
      mMyAvatarView.loadAvatar(getAvatarViewDataForUser(currentUser));
    }
  }

  private void setMyValue(int myValue) {
    animateTo(myValue, true);
  }

  private void loadTheirAvatar(@Nullable User opponent) {
    if (opponent != null) {
      mTheirAvatarView.loadAvatar(getAvatarViewDataForUser(opponent));
    }
  }

  private void setTheirValue(int theirValue) {
    animateTo(theirValue, false);
  }

  private void setPrimaryTitleText(@StringRes int textId) {
    mPrimaryTitleTextView.setText(textId);
  }

  private void setPrimaryTitleTextSize(@DimenRes int textSize) {
    // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
    // scaling it a second time.
    mPrimaryTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(textSize));
  }

  private void setSecondaryTitleText(@StringRes int textId) {
    // Skipped when the id equals SimpleStatsComparisonData.unsetValue or when the view is not
    // VISIBLE. Nothing in this class changes that view's visibility, so it comes from the layout
    // or from other code; the size setter below follows the same rule.
    if (textId != SimpleStatsComparisonData.unsetValue && mSecondaryTitleTextView.getVisibility() == View.VISIBLE) {
      mSecondaryTitleTextView.setText(textId);
    }
  }

  private void setSecondaryTitleTextSize(@DimenRes int textSize) {
    if (textSize != SimpleStatsComparisonData.unsetValue && mSecondaryTitleTextView.getVisibility() == View.VISIBLE) {
      mSecondaryTitleTextView
          .setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(textSize));
    }
  }

  /**
   * Builds square avatar data at the small profile avatar size, with the default background as
   * both the fallback and the loading image and the user's tile letter as text.
   */
  private AvatarViewData getAvatarViewDataForUser(@NonNull User user) {
    int avatarSize = getContext().getResources().getDimensionPixelSize(R.dimen.their_profile_small_avatar_size);
    return AvatarViewData.builder()
        .userId(user.getUserId())
        .avatarUrl(user.getProfilePictureURL())
        .avatarResource(R.drawable.default_avatar_background)
        .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
        .avatarWidth(avatarSize)
        .avatarHeight(avatarSize)
        .letterText(user.getTileDisplayLetter())
        .build();
  }

  private void setAvatarsVisibility(boolean show) {
    final int visibility = show ? View.VISIBLE : View.GONE;
    mMyAvatarView.setVisibility(visibility);
    mTheirAvatarView.setVisibility(visibility);
  }

  /**
   * Counts the chosen text view up from 0 to value over ANIMATION_DURATION on a decelerating
   * curve. Each frame is formatted with DECIMAL_FORMAT_STATS, and the interpolated fraction is
   * passed to UIUtils.setTextViewAlpha. isTopValue picks my value view when true and their view
   * otherwise. For value 2500 the text passes through intermediate numbers and ends at 2,500; a
   * negative value counts downward from 0.
   */
  private void animateTo(int value, boolean isTopValue) {
    final ValueAnimator animator = ValueAnimator.ofInt(0, value);
    animator.addUpdateListener(valueAnimator -> {
      int val = (int) valueAnimator.getAnimatedValue();
      TextView textView = isTopValue ? mMyValueTextView : mTheirValueTextView;
      textView.setText(DECIMAL_FORMAT_STATS.format(val));
      UIUtils.setTextViewAlpha(textView, valueAnimator.getAnimatedFraction());
    });

    animator.setDuration(ANIMATION_DURATION);
    animator.setInterpolator(new DecelerateInterpolator(1));
    animator.start();
  }
}
