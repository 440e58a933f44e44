/*
 * Builds and drives the weekly challenge dialog. init sets the content view from getLayoutResId
 * and binds the views, and the other methods then shape the dialog for the challenge state:
 * setNew, setInProgress, setCompleted and setLastWeekAndDescription set the text, while the goal,
 * reward, banner and button methods fill in the rest. Every bound view is nullable and each method
 * checks its view first, so a layout that leaves a view out (for example one returned by an
 * overriding getLayoutResId) turns the matching calls into no-ops. Taps on the okay, dismiss and
 * container views all go to the presenter's okay handler, the see-badges container goes to its
 * badges handler and the opt-out text goes to its opt-out handler.
 */
package com.meldelix.words2.weeklychallenge.ui;


import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenter;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Optional;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The appearance of this view depends on the state of the weekly challenge (new, in progress,
 * completed) and on other state, such as whether the badge feature is enabled.
 */
public class WeeklyChallengeDialogView extends DialogMvpView<WeeklyChallengeDialogPresenter, WeeklyChallengeDialogData> {
  /**
   * These fields are filled by optional lookups in the generated binder, so an id missing from the
   * layout leaves its field null rather than failing the bind.
   */
  @BindView(R.id.weekly_challenge_banner) @Nullable ImageView mBannerImageView;
  @BindView(R.id.weekly_challenge_banner_text) @Nullable TextView mBannerTextView;
  @BindView(R.id.weekly_challenge_header) @Nullable protected TextView mHeaderTextView;
  @BindView(R.id.weekly_challenge_description) @Nullable protected TextView mDescriptionTextView;
  @BindView(R.id.weekly_challenge_last_week_status) @Nullable TextView mLastWeekDescriptionTextView;
  @BindView(R.id.weekly_challenge_goal_linearlayout) @Nullable LinearLayout mGoalLayout;
  @BindView(R.id.weekly_challenge_coin_reward) @Nullable TextView mCoinRewardTextView;
  @BindView(R.id.weekly_challenge_reward_image) @Nullable ImageView mRewardImageView;
  @BindView(R.id.weekly_challenge_rewards_layout) @Nullable ViewGroup mRewardLayout;
  @BindView(R.id.weekly_challenge_time_remaining) @Nullable TextView mTimeRemainingTextView;
  @Nullable @BindView(R.id.weekly_challenge_two_button) TwoButton mTwoButton;
  @Nullable @BindView(R.id.weekly_challenge_okay) Button mOkayButton;
  @Nullable @BindView(R.id.weekly_challenge_dialog_opt_out) TextView mOptOutTextView;
  @Nullable @BindView(R.id.weekly_challenge_dialog_see_badges_container) View mSeeBadgesButtonLayout;

  /**
   * Holds the goal widgets from the latest populateGoals call. That call clears this list but does
   * not remove views already added to mGoalLayout.
   */
  List<WeeklyChallengeGoalWidget> goalWidgets = new ArrayList<>();

  /**
   * Uses the Theme_PopIn style by default.
   */
  WeeklyChallengeDialogView(@NonNull WeeklyChallengeDialogPresenter presenter, Activity activity) {
    this(presenter, activity, R.style.Theme_PopIn);
  }

  public WeeklyChallengeDialogView(@NonNull WeeklyChallengeDialogPresenter presenter, Activity activity, int themeId) {
    super(presenter, activity, themeId);
  }

  @Override
  @Optional @OnClick({R.id.weekly_challenge_okay, R.id.weekly_challenge_dismiss, R.id.weekly_challenge_dialog_container})
  public void onNegativeButtonPressed() {
    mPresenter.onOkayClicked();
  }

  @Override
  @Optional @OnClick(R.id.weekly_challenge_dialog_see_badges_container)
  public void onPositiveButtonPressed() {
    mPresenter.onSeeBadgesClicked();
  }

  @Optional @OnClick(R.id.weekly_challenge_dialog_opt_out)
  public void onOptOutPressed() {
    mPresenter.onOptOutClicked();
  }

  /**
   * Returning true marks every touch on the background view as handled, so the event is not passed
   * on further.
   */
  @Optional @OnTouch(R.id.weekly_challenge_dialog_background)
  public boolean consumeTouchEvent() {
    return true;
  }

  /**
   * The order matters: setContentView must come before ButterKnife.bind, because the binder looks
   * the views up in the window's decor view. TwoButton can only be initialised after binding has
   * assigned it.
   */
  @Override
  public void init() {
    super.init();
    setContentView(getLayoutResId());
    ButterKnife.bind(this);
    if (mTwoButton != null) {
      mTwoButton.init(this);
    }

    // The bounce effect is added only when the presenter's badgeFeatureEnabled flag is set.
    if (((WeeklyChallengeDialogPresenter) mPresenter).badgeFeatureEnabled) {
      W2BadgeUtils.addBounceEffectOnTouch(mBannerImageView);
    }

    keepStatusBar();

    if (mOptOutTextView != null) {
      // Underlines the whole existing opt-out text, from 0 to its length.
      SpannableString spanString = new SpannableString(mOptOutTextView.getText());
      spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
      mOptOutTextView.setText(spanString);
    }
  }

  /**
   * Override to supply a different layout. Every view this class uses may be absent from that
   * layout.
   */
  @LayoutRes
  protected int getLayoutResId() {
    return R.layout.weekly_challenge_dialog_prestitial;
  }

  @UiThread
  final void loadBannerImage(@NonNull String url) {
    // The listener's callback is moved onto the UI thread before touching views. A null bitmap or
    // one with a zero width or height is ignored, so the banner text is made visible only once a
    // usable image has been set.
    Words2Application.getInstance().getImageLoader().loadImageFromURL(url, new W2ImageLoadingListener() {
      @Override
      public final void onLoadingComplete(String imageUri, View view, final Bitmap loadedBitmap) {
        if (mBannerImageView != null) {
          UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public final void run() {
              if (loadedBitmap != null && loadedBitmap.getHeight() > 0 && loadedBitmap.getWidth() > 0) {
                mBannerImageView.setImageBitmap(loadedBitmap);

                if (mBannerTextView != null) {
                  mBannerTextView.setVisibility(View.VISIBLE);
                }
              }
            }
          });
        }
      }
    });

  }

  /**
   * Hides the header and parses both strings as HTML. A null or empty lastWeekDescription hides
   * the last-week view instead of showing blank text. Unlike setNew, this method does not touch
   * the time-remaining view or the description colour.
   */
  @UiThread
  final void setLastWeekAndDescription(@NonNull String description, @Nullable String lastWeekDescription, @ColorInt int lastWeekDescriptionColor) {
    if (mHeaderTextView != null) {
      mHeaderTextView.setVisibility(View.GONE);
    }

    // Show last week challenge status
    if (mLastWeekDescriptionTextView != null) {
      if (!TextUtils.isEmpty(lastWeekDescription)) {
        mLastWeekDescriptionTextView.setVisibility(View.VISIBLE);
        mLastWeekDescriptionTextView.setText(Html.fromHtml(lastWeekDescription));
        mLastWeekDescriptionTextView.setTextColor(lastWeekDescriptionColor);
      } else {
        mLastWeekDescriptionTextView.setVisibility(View.GONE);
      }
    }

    if (mDescriptionTextView != null) {
      mDescriptionTextView.setText(Html.fromHtml(description));
      setDescriptionTextFontSize();
    }

  }

  /**
   * Has the same effect as setInProgress: the header and last-week views are hidden, time
   * remaining is shown, and the description is set with its colour.
   */
  @UiThread
  public void setNew(@NonNull String description, @ColorInt int descriptionColor) {
    if (mHeaderTextView != null) {
      mHeaderTextView.setVisibility(View.GONE);
    }

    // Show time remaining
    if (mTimeRemainingTextView != null) {
      mTimeRemainingTextView.setVisibility(View.VISIBLE);
    }
    if (mLastWeekDescriptionTextView != null) {
      mLastWeekDescriptionTextView.setVisibility(View.GONE);
    }

    if (mDescriptionTextView != null) {
      mDescriptionTextView.setText(Html.fromHtml(description));
      mDescriptionTextView.setTextColor(descriptionColor);
      setDescriptionTextFontSize();
    }
  }

  @UiThread
  public void setInProgress(@NonNull String description, @ColorInt int descriptionColor) {
    if (mHeaderTextView != null) {
      mHeaderTextView.setVisibility(View.GONE);
    }

    // Show time remaining
    if (mTimeRemainingTextView != null) {
      mTimeRemainingTextView.setVisibility(View.VISIBLE);
    }
    if (mLastWeekDescriptionTextView != null) {
      mLastWeekDescriptionTextView.setVisibility(View.GONE);
    }

    if (mDescriptionTextView != null) {
      mDescriptionTextView.setText(Html.fromHtml(description));
      mDescriptionTextView.setTextColor(descriptionColor);
      setDescriptionTextFontSize();
    }
  }

  /**
   * The warning clock replaces the left compound drawable only if the view already has a left
   * drawable and showAlarmClock is true. If the resource is missing, the exception is swallowed
   * and the existing icon stays. Passing false never restores a different icon.
   */
  @UiThread
  public void setTimeRemaining(@NonNull String timeRemaining, @ColorInt int timeRemainingColor, boolean showAlarmClock) {
    if (mTimeRemainingTextView != null) {
      mTimeRemainingTextView.setText(timeRemaining);
      mTimeRemainingTextView.setTextColor(timeRemainingColor);
      if (mTimeRemainingTextView.getCompoundDrawables()[0] != null) {
        if (showAlarmClock) {
          try {
            mTimeRemainingTextView
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_clock_wc_warning, 0, 0, 0);
          } catch (Resources.NotFoundException e) {
          }
        }
      }
    }
  }

  /**
   * The completed state is the only one that shows the header, and it hides time remaining. The
   * description keeps whatever colour it had before.
   */
  @UiThread
  public void setCompleted(@NonNull String headerText,
                           @ColorInt int headerColor,
                           @NonNull String descriptionText) {
    if (mHeaderTextView != null) {
      mHeaderTextView.setVisibility(View.VISIBLE);
      mHeaderTextView.setText(Html.fromHtml(headerText));
      mHeaderTextView.setTextColor(headerColor);
      setHeaderTextFontSize();
    }

    // Hide time remaining
    if (mTimeRemainingTextView != null) {
      mTimeRemainingTextView.setVisibility(View.GONE);
    }
    if (mLastWeekDescriptionTextView != null) {
      mLastWeekDescriptionTextView.setVisibility(View.GONE);
    }

    if (mDescriptionTextView != null) {
      mDescriptionTextView.setText(Html.fromHtml(descriptionText));
      setDescriptionTextFontSize();
    }
  }

  @UiThread
  final void populateGoals(List<WeeklyChallengeGoalPresenter> widgetPresenters) {
    if (mGoalLayout == null) {
      return;
    }

    goalWidgets.clear();

    ImageView divider = new ImageView(getContext());
    divider.setBackgroundResource(R.drawable.auth_divider_line);
    mGoalLayout.addView(divider);

    for (WeeklyChallengeGoalPresenter presenter : widgetPresenters) {
      WeeklyChallengeGoalWidget goalWidget = new WeeklyChallengeGoalWidget(getContext());
      goalWidget.bindPresenter(presenter);

      goalWidgets.add(goalWidget);
      mGoalLayout.addView(goalWidget);

      divider = new ImageView(getContext());
      divider.setBackgroundResource(R.drawable.auth_divider_line);

      if (widgetPresenters.indexOf(presenter) != widgetPresenters.size() - 1 || mOptOutTextView != null
          || ((WeeklyChallengeDialogPresenter) mPresenter).shouldShowRewards()) {
        mGoalLayout.addView(divider);
      }
    }
  }

  /**
   * showTwoButtons and showSingleButton are exact opposites, toggling between the TwoButton and
   * the single okay button.
   */
  @UiThread
  public void showTwoButtons() {
    if (mTwoButton != null) {
      mTwoButton.setVisibility(View.VISIBLE);
    }

    if (mOkayButton != null) {
      mOkayButton.setVisibility(View.GONE);
    }
  }

  @UiThread
  public void showSingleButton() {
    if (mTwoButton != null) {
      mTwoButton.setVisibility(View.GONE);
    }

    if (mOkayButton != null) {
      mOkayButton.setVisibility(View.VISIBLE);
    }
  }

  @UiThread
  public void hideSeeBadgesButton() {
    if (mSeeBadgesButtonLayout != null) {
      mSeeBadgesButtonLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Scales the banner from zero to full size around its centre over 500 ms, with an overshoot. The
   * animation starts after a 250 ms offset, so it finishes about 750 ms after the call. The
   * listener is optional.
   */
  public void bounceBadgeIn(@Nullable Animation.AnimationListener listener) {
    if (mBannerImageView != null) {
      ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                                               Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

      anim.setDuration(500);
      anim.setInterpolator(new OvershootInterpolator());
      anim.setStartOffset(250);

      if (listener != null) {
        anim.setAnimationListener(listener);
      }

      mBannerImageView.startAnimation(anim);
    }
  }

  /**
   * Shows a drawable as the reward in place of the coin count. Nothing happens when the rewards
   * layout is missing.
   */
  public void setupRewardImage(int drawableResourceId) {
    if (mRewardLayout != null) {
      mRewardLayout.setVisibility(View.VISIBLE);

      if (mCoinRewardTextView != null) {
        mCoinRewardTextView.setVisibility(View.GONE);
      }

      if (mRewardImageView != null) {
        mRewardImageView.setVisibility(View.VISIBLE);
        mRewardImageView.setImageResource(drawableResourceId);
      }
    }
  }

  public void setBannerImage(@DrawableRes int bannerImage) {
    if (mBannerImageView != null) {
      mBannerImageView.setImageResource(bannerImage);
    }
  }

  /**
   * Lets a badge image size itself around its content; both widths switch together so the text
   * stays aligned with the badge.
   */
  public void setBannerBadgeParams() {
    if (mBannerImageView != null && mBannerTextView != null) {
      mBannerImageView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
      mBannerTextView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
      mBannerImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
  }

  public void setupBannerText(String bannerText, @ColorInt int bannerTextColor) {
    if (mBannerTextView != null) {
      mBannerTextView.setText(bannerText);
      mBannerTextView.setTextColor(bannerTextColor);
    }
  }

  /**
   * Needs both the rewards layout and the coin text view. The count is shown as a plain decimal,
   * for example 150 becomes "150". The reward image's visibility is left unchanged.
   */
  public void setupRewards(long coins) {
    if (mRewardLayout != null && mCoinRewardTextView != null) {
      mRewardLayout.setVisibility(View.VISIBLE);
      mCoinRewardTextView.setText(String.valueOf(coins));
    }
  }

  public void hideRewards() {
    if (mRewardLayout != null) {
      mRewardLayout.setVisibility(View.GONE);
    }
  }

  protected TextView getHeader () {
    return mHeaderTextView;
  }

  /**
   * An empty hook called by setCompleted after the header text is set, which subclasses may
   * override.
   */
  protected void setHeaderTextFontSize() {
  }

  protected ImageView getBannerImageView() {
    return mBannerImageView;
  }

  @Override
  public Drawable getBackgroundDrawable() {
    return new ColorDrawable(
            getContext().getResources().getColor(R.color.weekly_challenge_dialog_background_color));
  }

  /**
   * Shrinks the description and caps it at three lines only on small devices running the Words3
   * UI. It does not null-check mDescriptionTextView, and every caller in this class checks that
   * view first.
   */
  protected void setDescriptionTextFontSize () {
    if (UIUtils.isDeviceSmall() && Words2Application.getInstance().isWords3UI()) {
      mDescriptionTextView.setTextSize(Words2UXMetrics.smallDescriptionTextSize);
      mDescriptionTextView.setMaxLines(3);
    }
  }
}
