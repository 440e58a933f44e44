/*
 * Binds one day of a daily login bonus strip to a presenter and draws that day's look: the day
 * number or a claim button, the left and right connector lines, and the reward icon with its tint,
 * size, sparkle, checkmark, pending and bonus-day markers. bindPresenterData either redraws
 * directly through setupWholeUIForState or, when the presenter asks for it, plays a short
 * transition that first draws the previous state and then switches to the current one. Every
 * redraw reads the presenter held in mPresenter, so the setup methods assume a bind has already
 * happened. Badge images that are not local drawables are fetched through the presenter's image
 * loader and applied only if the holder still shows the same day. Taps on the icon or the claim
 * button go back to the presenter.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusDayState;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

public class DailyLoginBonusRewardItemViewHolder extends ViewHolder<DailyLoginBonusRewardItemViewHolder.Presenter> {

  /**
   * Durations in milliseconds that also serve as start offsets, so the collect transition forms
   * one timeline: connector from 200 to 400, icon shrink from 300 to 500, checkmark from 400 to
   * 600.
   */
  private static final long CHECKMARK_DURATION = 200L;
  private static final long GREEN_CONNECTOR_DURATION = 200L;

  @BindView(R.id.reward_icon)
  ImageView mRewardIconImageView;
  @BindView(R.id.checkmark)
  ImageView mCheckmark;
  @BindView(R.id.day_index_textview)
  TextView mDayIndexTextView;
  @BindView(R.id.dotted_line_left)
  ImageView mDottedLineLeft;
  @BindView(R.id.solid_line_left)
  View mSolidLineLeft;
  @BindView(R.id.dotted_line_right)
  ImageView mDottedLineRight;
  @BindView(R.id.solid_line_right)
  View mSolidLineRight;
  @BindView(R.id.pending_icon)
  ImageView mPendingIcon;
  @BindView(R.id.bonus_days_icon)
  ImageView mBonusDaysIcon;
  @BindView(R.id.sparkle_bg_anim)
  LottieAnimationView mSparkleBackgroundAnim;
  @BindView(R.id.sparkle_fg_anim)
  LottieAnimationView mSparkleForegroundAnim;
  @BindView(R.id.claim_button)
  Button mClaimButton;

  public DailyLoginBonusRewardItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.daily_login_bonus_reward_item_view);
  }

  @Override
  public void bindPresenterData(Presenter item) {
    // Everything below reads mPresenter, so the base call must have stored item there first.
    super.bindPresenterData(item);

    // Only three target states have a transition. Each one calls setHasAnimatedIntoCurrentState
    // before starting, so a presenter that stops asking keeps a later rebind from replaying it.
    // AVAILABLE, LOCKED and any other state are drawn directly even when animation is requested.
    if (mPresenter.shouldAnimateIntoCurrentState()) {
      switch (mPresenter.getState()) {
        case LAST_COLLECTED:
          animateFromAvailableToLastCollected();
          break;
        case COLLECTED:
          animateFromLastCollectedToCollected();
          break;
        case PENDING:
          animateFromLockedToPending();
          break;
        default:
          setupWholeUIForState(mPresenter.getState());
          break;
      }
    } else {
      setupWholeUIForState(mPresenter.getState());
    }
  }

  /**
   * The state passed in can differ from the presenter's own state while a transition shows an
   * earlier one. The day text step runs first and also decides between the day number and the
   * claim button.
   */
  private void setupWholeUIForState(DailyLoginBonusDayState state) {
    if (mPresenter == null) {
      return;
    }

    setupDayTextForState(state);
    setupConnectorsForState(state);
    setupRewardIconForState(state);
  }

  /**
   * Dotted lines mark each link to a neighbouring day and are hidden at the strip's ends; a solid
   * green line drawn over them shows progress. Example: LAST_COLLECTED on a middle day gives a
   * solid left line and a dotted-only right; the same state on the first day hides both left
   * lines.
   */
  private void setupConnectorsForState(DailyLoginBonusDayState state) {
    final boolean isFirstDay = mPresenter.getIsFirstDay();
    final boolean isLastDay = mPresenter.getIsLastDay();
    boolean greenLeftConnector = false;
    boolean greenRightConnector = false;
    boolean showLeftConnector = !isFirstDay;
    boolean showRightConnector = !isLastDay;

    // LOCKED, AVAILABLE, PENDING and any other state leave both green flags false.
    switch (state) {
      case COLLECTED:
        greenLeftConnector = true;
        greenRightConnector = true;
        break;
      case LAST_COLLECTED:
        greenLeftConnector = true;
        greenRightConnector = false;
        break;
    }

    if (greenLeftConnector && showLeftConnector) {
      mSolidLineLeft.setVisibility(View.VISIBLE);
    } else {
      mSolidLineLeft.setVisibility(View.GONE);
    }
    if (greenRightConnector && showRightConnector) {
      mSolidLineRight.setVisibility(View.VISIBLE);
    } else {
      mSolidLineRight.setVisibility(View.GONE);
    }

    mDottedLineLeft.setVisibility(showLeftConnector ? View.VISIBLE : View.GONE);
    mDottedLineRight.setVisibility(showRightConnector ? View.VISIBLE : View.GONE);
  }

  private void setupDayTextForState(DailyLoginBonusDayState state) {
    // set text color
    int textColor = R.color.dlb_inactive_text;
    // Only collected and available days get their own colour; LOCKED, PENDING and anything else
    // keep the inactive colour.
    switch (state) {
      case COLLECTED:
      case LAST_COLLECTED:
        textColor = R.color.dlb_collected_text;
        break;
      case AVAILABLE:
        textColor = R.color.dlb_available_text;
        break;
    }

    mDayIndexTextView.setText(String.valueOf(mPresenter.getDayIndex()));
    mDayIndexTextView.setTextColor(getContext().getResources().getColor(textColor));
    updateClaimButtonVisibility(state);
  }

  /**
   * The button appears only for an AVAILABLE day that the presenter allows; every other case
   * restores the day number, so a reused holder does not keep a stale button.
   */
  private void updateClaimButtonVisibility(DailyLoginBonusDayState state) {
    // day index text is hidden to accommodate the claim button
    if (mPresenter.isClaimButtonVisible() && state == DailyLoginBonusDayState.AVAILABLE) {
      mClaimButton.setVisibility(View.VISIBLE);
      mDayIndexTextView.setVisibility(View.GONE);

      // The filled and hollow variants differ only in background drawable and text colour.
      if (mPresenter.isClaimButtonFilled()) {
        mClaimButton.setBackground(getContext().getResources().getDrawable(R.drawable.capsule_white_states_dlb_claim));
        mClaimButton.setTextColor(getContext().getResources().getColor(R.color.dlb_claim_filled_button_text));
      } else {
        mClaimButton.setBackground(getContext().getResources().getDrawable(R.drawable.capsule_white_states_dlb_claim_hollow));
        mClaimButton.setTextColor(getContext().getResources().getColor(R.color.white));
      }
    } else {
      mClaimButton.setVisibility(View.GONE);
      mDayIndexTextView.setVisibility(View.VISIBLE);
    }
  }

  private void setupRewardIconForState(DailyLoginBonusDayState state) {
    // reward icon resource
    int bonusSpecificResId = 0;
    // Milestone rewards that are not badges take their picture from the mystery box type named by
    // the reward id. Everything else looks up a drawable named after getImageName in this package,
    // which yields 0 when no such drawable exists.
    if (mPresenter.getIsMilestone() && !mPresenter.getIsBadge()) {
      MysteryBoxType type = MysteryBoxType.fromIdentifier(mPresenter.getRewardId());
      bonusSpecificResId = type.getDlbImageResId();
    } else {
      bonusSpecificResId = getContext().getResources().getIdentifier(mPresenter.getImageName(), "drawable", getContext().getPackageName());
    }
    // for non-default bonuses, resId will be 0
    if (bonusSpecificResId != 0) {
      // for default bonuses, the iconResource corresponds to the bonus icon
      mRewardIconImageView.setImageResource(bonusSpecificResId);
    } else {
      // A zero id from either branch falls back to the badge path, which shows a placeholder and
      // fetches the image by name.
      loadBadge(mPresenter.getImageName(), mPresenter.getDayIndex());
    }

    // reward icon, in order of importance:
    // 1. checkmark (if received)
    // 2. pending icon, shown with the tinted reward icon, has no sparkle
    // 3. the reward icon, it may have sparkle

    int tintColor = 0;
    boolean showRewardIcon = false;
    boolean showCheckmark = false;
    boolean showPendingIcon = false;
    boolean showSparkle = false;

    // Example: PENDING shows the tinted reward icon plus the pending icon with sparkle off;
    // COLLECTED and LAST_COLLECTED show only the checkmark.
    switch (state) {
      case LOCKED:
        showRewardIcon = true;
        tintColor = R.color.dlb_inactive_reward_tint;
        break;
      case AVAILABLE:
        showRewardIcon = true;
        showSparkle = true;
        break;
      case PENDING:
        showRewardIcon = true;
        showPendingIcon = true;
        showSparkle = false;
        tintColor = R.color.dlb_pending_reward_tint;
        break;
      case COLLECTED:
      case LAST_COLLECTED:
        showCheckmark = true;
        break;
      default:
        showRewardIcon = true;
        break;
    }

    // reward icon size
    mRewardIconImageView.getLayoutParams().width = mRewardIconImageView.getLayoutParams().height = getIconDimensionForState(state);

    // bonus icon color (changes depending on state)
    if (tintColor != 0) {
      // The same resolved colour tints both the reward icon and the bonus-days icon; the else
      // branch clears any tint left on this reused view by an earlier state.
      int tintColorFinal = getContext().getResources().getColor(tintColor);
      mRewardIconImageView.setColorFilter(tintColorFinal);
      mBonusDaysIcon.setColorFilter(tintColorFinal);
    } else {
      mRewardIconImageView.clearColorFilter();
      mBonusDaysIcon.clearColorFilter();
    }

    // and sparkle
    mSparkleBackgroundAnim.setVisibility(showSparkle ? View.VISIBLE : View.GONE);
    mSparkleForegroundAnim.setVisibility(showSparkle ? View.VISIBLE : View.GONE);
    // Starting or pausing on every redraw keeps the Lottie sparkles running only while the day is
    // AVAILABLE.
    if (showSparkle) {
      mSparkleForegroundAnim.playAnimation();
      mSparkleBackgroundAnim.playAnimation();
    } else {
      mSparkleForegroundAnim.pauseAnimation();
      mSparkleBackgroundAnim.pauseAnimation();
    }

    // setup the icons
    mRewardIconImageView.setVisibility(showRewardIcon ? View.VISIBLE : View.GONE);
    mCheckmark.setVisibility(showCheckmark ? View.VISIBLE : View.GONE);
    mPendingIcon.setVisibility(showPendingIcon ? View.VISIBLE : View.GONE);

    // bonus days icon only on bonus days, never together with the pending icon or checkmark
    mBonusDaysIcon.setVisibility(mPresenter.getIsBonusDay() && showPendingIcon == false && showCheckmark == false ? View.VISIBLE : View.GONE);
  }

  /**
   * Shows the daily login bonus badge drawable at once, so the previous day's picture does not
   * linger, then replaces it with the image fetched from the URL built for imageName. An empty URL
   * leaves the placeholder. dayIndex is captured now and compared with the holder's day when the
   * load finishes.
   */
  private void loadBadge(String imageName, final int dayIndex) {
    if (mPresenter == null) {
      return;
    }

    mRewardIconImageView.setImageResource(R.drawable.badge_daily_login_bonus);
    final String imageURL = W2BadgeUtils.getUrlForImageName(imageName);
    if (!TextUtils.isEmpty(imageURL)) {
      mPresenter.getImageLoader().loadImageFromURL(imageURL, new W2ImageLoadingListener() {
          @Override
          public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
              // Only decoding or unknown failures are reported through caughtException; other
              // failure types keep the placeholder without a report.
              if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR || failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
                  Exception ex = new Exception("Failed to fetch Badge image url=" + imageUri + ", failure type="+ failReason.getType() +", cause="+ failReason.getCause());
                  Words2Application.getInstance().caughtException(ex);
              }
          }

          @Override
          public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
              // The load finishes later, so the presenter is checked again here.
              if (mPresenter == null) {
                  return;
              }

              // only apply the image if this holder still shows the same url and day
              if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0 &&
                      TextUtils.equals(imageUri, imageURL) &&
                      dayIndex == mPresenter.getDayIndex()) {
                  // A null bitmap, or one with zero width or height, keeps the placeholder.
                  mRewardIconImageView.setImageBitmap(bitmap);
              }
          }
      });
    }
  }

  /**
   * Draws the AVAILABLE look, then, counted from the start, grows the left connector from 200 to
   * 400 ms, shrinks the reward icon about its centre from 300 to 500 ms and pops in the checkmark
   * from 400 to 600 ms. When the shrink ends, the LAST_COLLECTED redraw hides the icon and settles
   * the checkmark and connectors.
   */
  private void animateFromAvailableToLastCollected() {
    mPresenter.setHasAnimatedIntoCurrentState();
    setupWholeUIForState(DailyLoginBonusDayState.AVAILABLE);

    // show connector animation
    if (mPresenter.getIsFirstDay() == false) {
      // Scales x from 0 to 1 about the left edge with y fixed at 1, so the line seems to extend
      // rightward. It is skipped on the first day, matching setupConnectorsForState, which hides
      // the left line there.
      ScaleAnimation connectorAnim = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
      connectorAnim.setDuration(GREEN_CONNECTOR_DURATION);
      connectorAnim.setStartOffset(200);
      connectorAnim.setInterpolator(new LinearInterpolator());
      mSolidLineLeft.setVisibility(View.VISIBLE);
      mSolidLineLeft.startAnimation(connectorAnim);
    }

    // show checkmark anim
    mCheckmark.setVisibility(View.VISIBLE);
    ScaleAnimation checkmarkAnim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    checkmarkAnim.setDuration(CHECKMARK_DURATION);
    checkmarkAnim.setStartOffset(CHECKMARK_DURATION + GREEN_CONNECTOR_DURATION);
    checkmarkAnim.setInterpolator(new OvershootInterpolator());
    mCheckmark.startAnimation(checkmarkAnim);

    // shrink the reward icon to 0 size
    mRewardIconImageView.setVisibility(View.VISIBLE);
    ScaleAnimation rewardIconAnim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rewardIconAnim.setDuration(CHECKMARK_DURATION);
    rewardIconAnim.setStartOffset(GREEN_CONNECTOR_DURATION + 100);
    rewardIconAnim.setInterpolator(new AnticipateInterpolator());
    rewardIconAnim.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
      @Override
      public void onAnimationEnd(Animation pAnimation) {
        setupWholeUIForState(DailyLoginBonusDayState.LAST_COLLECTED); // triggers updating of the reward icon to checkmark
      }
    });
    mRewardIconImageView.startAnimation(rewardIconAnim);
  }

  /**
   * Draws LAST_COLLECTED, grows the right solid line from its left edge over 200 ms, then redraws
   * as COLLECTED. That final redraw reapplies the connector rules, so on the last day the right
   * line ends hidden.
   */
  private void animateFromLastCollectedToCollected() {
    // very quick animation of a line extending to the right, following by just state change
    mPresenter.setHasAnimatedIntoCurrentState();
    setupWholeUIForState(DailyLoginBonusDayState.LAST_COLLECTED);

    ScaleAnimation connectorAnim = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
    connectorAnim.setDuration(GREEN_CONNECTOR_DURATION);
    connectorAnim.setInterpolator(new LinearInterpolator());
    connectorAnim.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
      @Override
      public void onAnimationEnd(Animation pAnimation) {
        setupWholeUIForState(DailyLoginBonusDayState.COLLECTED);
      }
    });
    mSolidLineRight.setVisibility(View.VISIBLE);
    mSolidLineRight.startAnimation(connectorAnim);
  }

  /**
   * Shows LOCKED for 400 ms, then switches to PENDING with no animation between them. new
   * Handler() attaches to the calling thread's looper, so binding has to run on a looper thread
   * such as the main thread.
   */
  private void animateFromLockedToPending() {
    mPresenter.setHasAnimatedIntoCurrentState();
    setupWholeUIForState(DailyLoginBonusDayState.LOCKED);

    final DailyLoginBonusRewardItemViewHolder thisHolder = this;

    // after 400ms, update to the final state
    Handler timedHandler = new Handler();
    timedHandler.postDelayed(() -> thisHolder.setupWholeUIForState(DailyLoginBonusDayState.PENDING), 400);
  }

  /**
   * Returns the icon's side length in pixels, which the caller writes to both width and height.
   * Milestones use the milestone sizes and other days the regular ones. AVAILABLE and PENDING use
   * the active size; LOCKED and the collected states use the inactive one. Any other state falls
   * back to the milestone inactive size. The cast truncates the float from getDimension.
   */
  private int getIconDimensionForState(DailyLoginBonusDayState state) {
    int dimensionToUse = R.dimen.dlb_milestone_reward_inactive;
    switch (state) {
      case LOCKED:
        dimensionToUse = mPresenter.getIsMilestone() ? R.dimen.dlb_milestone_reward_inactive : R.dimen.dlb_regular_reward_inactive;
        break;
      case AVAILABLE:
      case PENDING:
        dimensionToUse = mPresenter.getIsMilestone() ? R.dimen.dlb_milestone_reward_active : R.dimen.dlb_regular_reward_active;
        break;
      case COLLECTED:
      case LAST_COLLECTED:
        dimensionToUse = mPresenter.getIsMilestone() ? R.dimen.dlb_milestone_reward_inactive : R.dimen.dlb_regular_reward_inactive;
        break;
    }

    int pixels = (int) getContext().getResources().getDimension(dimensionToUse);
    return pixels;
  }

  @OnClick(R.id.reward_icon)
  public void rewardClicked() {
    // Icon taps reach the presenter whatever the state.
    mPresenter.onClick();
  }

  @OnClick(R.id.claim_button)
  public void claimButtonClicked() {
    // Visibility is checked again at click time, so the tap is forwarded only while the presenter
    // still reports the button as visible.
    if (mPresenter.isClaimButtonVisible()) {
      mPresenter.onClick();
    }
  }

  @Override
  public void onRecycled() {
    super.onRecycled();
    // Pauses both sparkles so a recycled row does not keep running them.
    mSparkleForegroundAnim.pauseAnimation();
    mSparkleBackgroundAnim.pauseAnimation();
  }

  /**
   * Supplies the day's data and receives clicks; the holder queries it on every redraw rather than
   * caching its values.
   */
  public interface Presenter {
    int getDayIndex();
    boolean getIsFirstDay();
    boolean getIsLastDay();
    DailyLoginBonusDayState getState();
    String getImageName();
    boolean getIsMilestone();
    boolean getIsBadge();
    boolean getIsBonusDay();
    String getRewardId();
    ImageLoaderManager getImageLoader();
    void onClick();
    /**
     * Paired with setHasAnimatedIntoCurrentState, which the holder calls at the start of each
     * transition.
     */
    boolean shouldAnimateIntoCurrentState();
    void setHasAnimatedIntoCurrentState();
    boolean isClaimButtonVisible();
    boolean isClaimButtonFilled();
  }
}
