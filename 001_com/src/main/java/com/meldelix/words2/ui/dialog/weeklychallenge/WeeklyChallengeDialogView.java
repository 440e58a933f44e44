/*
 * Dialog view for the weekly challenge. init binds a set of optional widgets from the layout, and
 * every later access is guarded because any of them may be absent. The presenter's prepareForShow
 * calls the setters here to fill the banner, goals, text, timer and buttons. Clicks go back to the
 * presenter: opt-out opens settings, okay, dismiss and content taps call presenter.initialize, and
 * see-badges opens the badge case. goalWidgets is filled here and animated by the presenter's
 * onShow.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.text.Html;
import android.text.SpannableString;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Optional;

import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.badge.GlimmerAnimator;
import com.meldelix.words2.ui.badge.W2BadgeUtils;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigatorData;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.widgets.TwoButton;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class WeeklyChallengeDialogView extends DialogMvpView<WeeklyChallengeDialogPresenter, WeeklyChallengeDialogData> {
  @BindView(R.id.weekly_challenge_dialog_header)
  @Nullable
  TextView mHeaderTextView;

  @BindView(R.id.weekly_challenge_dialog_description)
  @Nullable
  TextView mDescriptionTextView;

  @BindView(R.id.weekly_challenge_dialog_last_week_description)
  @Nullable
  TextView mLastWeekDescriptionTextView;

  @BindView(R.id.weekly_challenge_dialog_time_remaining)
  @Nullable
  TextView mTimeRemainingTextView;

  @BindView(R.id.banner_image)
  @Nullable
  ImageView mBannerImageView;

  @BindView(R.id.weekly_challenge_dialog_banner_text)
  @Nullable
  TextView mBannerTextView;

  @BindView(R.id.dialog_okay_button)
  @Nullable
  Button mOkayButton;

  @BindView(R.id.dialog_two_buttons)
  @Nullable
  TwoButton mTwoButton;

  @BindView(R.id.see_badges_button)
  @Nullable
  ViewGroup mSeeBadgesButtonLayout;

  @BindView(R.id.weekly_challenge_dialog_goal_container)
  @Nullable
  LinearLayout mGoalLayout;

  @BindView(R.id.weekly_challenge_reward_container)
  @Nullable
  ViewGroup mRewardLayout;

  @BindView(R.id.reward_currency_text)
  @Nullable
  TextView mCoinRewardTextView;

  @BindView(R.id.dialog_opt_out)
  @Nullable
  TextView mOptOutTextView;

  /**
   * Filled by addGoalWidgets and iterated by the presenter's onShow to animate scores.
   */
  List<WeeklyChallengeGoalWidget> goalWidgets = new ArrayList<>();

  /**
   * Created on the banner image in init and destroyed through stopGlimmerAnimation when the
   * presenter closes.
   */
  private GlimmerAnimator glimmerAnimator;

  WeeklyChallengeDialogView(@NonNull final WeeklyChallengeDialogPresenter presenter,
                               Activity activity) {
    super(presenter, activity);
  }

  public WeeklyChallengeDialogView(@NonNull WeeklyChallengeDialogPresenter presenter, Activity activity, int rs) {
    super(presenter, activity, rs);
  }

  /**
   * Logs an opt_out click, runs the settings navigator and closes. Unlike the okay path, it never
   * calls the result callback.
   */
  @OnClick(R.id.dialog_opt_out)
  @Optional
  public void onOptOutPressed() {
    presenter.trackHelper.countFlowsWeeklyChallenge(
            "click_dialog",
            presenter.taxonomy.getZTrackString(),
            "opt_out",
            null);

    presenter.settingsNavigator.execute(2);

    presenter.close();
  }

  /**
   * The okay button, the dismiss button and taps on content_container all end in
   * presenter.initialize, which notifies the callback and closes.
   */
  @OnClick({R.id.dialog_okay_button, R.id.dismiss_button, R.id.content_container})
  @Optional
  @Override
  public void onNegativeButtonPressed() {
    presenter.initialize();
  }

  /**
   * Logs a see_badges click, opens the badge case for the current user and closes without calling
   * the result callback.
   */
  @OnClick(R.id.see_badges_button)
  @Optional
  @Override
  public void onPositiveButtonPressed() {
    presenter.trackHelper.countFlowsWeeklyChallenge(
            "click_dialog",
            presenter.taxonomy.getZTrackString(),
            "see_badges",
            null
    );

    presenter.badgeCaseNavigator.execute(
        new W2BadgeCaseNavigatorData() {
          @Override
          public final long userId() {
            // Falls back to 0 when the user center throws UserNotFoundException.
            long userId = 0;
            try {
              userId = presenter.userCenter.getUserId();
                } catch (UserNotFoundException ignored) {}

                return userId;
            }
          }
    );

    presenter.close();
  }

  /**
   * Reports every touch on dialog_content as handled, while taps on content_container go to
   * onNegativeButtonPressed and close the dialog.
   */
  @OnTouch(R.id.dialog_content)
  @Optional
  public boolean consumeTouchEvent() {
    // Consume touch events inside the dialog content.
    return true;
  }

  /**
   * The content view must be set before ButterKnife.bind, or every bound field stays null. After
   * binding, TwoButton is wired to this view, the glimmer is attached to the banner, the
   * bounce-on-touch effect is added only when badges are enabled, and the opt-out text is
   * underlined.
   */
  @Override
  public void init() {
    super.init();

    setContentView(getLayoutResId());
    ButterKnife.bind(this);

    if (mTwoButton != null) {
      mTwoButton.init(this);
    }

    glimmerAnimator = new GlimmerAnimator(mBannerImageView);

    if(presenter.hasBadgeFeature) {
      W2BadgeUtils.addBounceEffectOnTouch(mBannerImageView, glimmerAnimator);
    }

    if (mOptOutTextView != null) {
      final SpannableString content = new SpannableString(mOptOutTextView.getText());
      // The span runs from 0 to the full length, so the whole opt-out label is underlined.
      content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
      mOptOutTextView.setText(content);
    }
  }

  /**
   * Subclasses can override this to inflate a different layout through the same init.
   */
  @LayoutRes
  public int getLayoutResId() {
    return R.layout.weekly_challenge_dialog_prestitial;
  }

  /**
   * The bitmap callback may come from any thread, so applying it is posted to the UI thread. Only
   * a non-null bitmap with positive width and height replaces the banner image, and the banner
   * text is then made visible. If there is no banner image view, the result is dropped.
   */
  @UiThread
  final void loadBannerImage(@NonNull String url) {
    Words2Application.getInstance().getImageLoader().loadBitmapFromURL(url, 0, 0, new W2ImageLoadingListener() {
      @Override
      public final void onLoadingComplete(String url, View view, final Bitmap bitmap) {
        if (mBannerImageView != null) {
          UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public final void run() {
              if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
                mBannerImageView.setImageBitmap(bitmap);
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
   * Hides the header and the last-week text, shows the timer, and renders the motivational HTML
   * into the description in the given color.
   */
  @UiThread
  public void setNew(@NonNull String motivationalText, @ColorInt int motivationalTextColor) {
    if (mHeaderTextView != null) {
      mHeaderTextView.setVisibility(View.GONE);
    }
    if (mTimeRemainingTextView != null) {
      mTimeRemainingTextView.setVisibility(View.VISIBLE);
    }
    if (mLastWeekDescriptionTextView != null) {
      mLastWeekDescriptionTextView.setVisibility(View.GONE);
    }
    if (mDescriptionTextView != null) {
      mDescriptionTextView.setText(Html.fromHtml(motivationalText));
      mDescriptionTextView.setTextColor(motivationalTextColor);
    }
  }

  /**
   * Uses the same visibilities as setNew; only the description text and its color differ.
   */
  @UiThread
  public void setInProgress(@NonNull String weeklyChallengeText, @ColorInt int cellTextColorOrange) {
    if (mHeaderTextView != null) {
      mHeaderTextView.setVisibility(View.GONE);
    }
    if (mTimeRemainingTextView != null) {
      mTimeRemainingTextView.setVisibility(View.VISIBLE);
    }
    if (mLastWeekDescriptionTextView != null) {
      mLastWeekDescriptionTextView.setVisibility(View.GONE);
    }
    if (mDescriptionTextView != null) {
      mDescriptionTextView.setText(Html.fromHtml(weeklyChallengeText));
      mDescriptionTextView.setTextColor(cellTextColorOrange);
    }
  }

  /**
   * The warning clock is swapped in only when a left drawable is already set and time is low. A
   * missing drawable resource is ignored and leaves the current icon in place.
   */
  @UiThread
  public void setTimeRemaining(@NonNull String timeString, @ColorInt int color, boolean isTimeLow) {
    if(mTimeRemainingTextView != null){
      mTimeRemainingTextView.setText(timeString);
      mTimeRemainingTextView.setTextColor(color);
      // set warning image on left of text if timer is low
      if(mTimeRemainingTextView.getCompoundDrawables()[0] != null && isTimeLow){
        try {
          mTimeRemainingTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_clock_wc_warning, 0, 0, 0);
        } catch (Resources.NotFoundException resourceNotFoundException) {}
      }
    }
  }

  /**
   * Shows the header with the congratulations HTML and hides both the timer and the last-week
   * text. The recap keeps the description's current color.
   */
  @UiThread
  public void setCompleted(@NonNull final String congratsText, @ColorInt final int textColor, @NonNull String recapText) {
    if (mHeaderTextView != null) {
      mHeaderTextView.setVisibility(View.VISIBLE);
      mHeaderTextView.setText(Html.fromHtml(congratsText));
      mHeaderTextView.setTextColor(textColor);
    }
    if (mTimeRemainingTextView != null) {
      mTimeRemainingTextView.setVisibility(View.GONE);
    }
    if (mLastWeekDescriptionTextView != null) {
      mLastWeekDescriptionTextView.setVisibility(View.GONE);
    }
    if (mDescriptionTextView != null) {
      mDescriptionTextView.setText(Html.fromHtml(recapText));
    }
  }

  /**
   * Adds a divider on top, then each goal widget followed by a divider. The list is cleared but
   * the container is not, so a second call appends after the old views. Without an opt-out view,
   * the last goal gets a divider only if the economy is on or some goal is unfinished. For
   * example, with 3 of 3 goals done and the economy off, dividers go on top and after goals one
   * and two only.
   */
  @UiThread
  final void addGoalWidgets(List<WeeklyChallengeGoalPresenter> goalPresenters) {
    if (mGoalLayout != null) {
      goalWidgets.clear();

      ImageView divider = new ImageView(getContext());
      divider.setBackgroundResource(R.drawable.auth_divider_line);
      mGoalLayout.addView(divider);

      for (WeeklyChallengeGoalPresenter goalPresenter : goalPresenters) {
        WeeklyChallengeGoalWidget goalWidget = new WeeklyChallengeGoalWidget(getContext());
        goalWidget.bindPresenter(goalPresenter);
        goalWidgets.add(goalWidget);
        mGoalLayout.addView(goalWidget);
        // without opt-out text, the last goal gets no divider when there are no rewards to show
        boolean shouldAddDividerBelowGoal = false;

        if (mOptOutTextView == null && goalPresenters.indexOf(goalPresenter) == goalPresenters.size() -1) {
          ChallengeController weeklyChallenge = presenter.weeklyChallengeManager.getWeeklyChallenge();
          shouldAddDividerBelowGoal = presenter.economyManager.isEnabled()
                  || weeklyChallenge.getNumGoalsCompleted() != weeklyChallenge.getGoals().size();
        } else {
          shouldAddDividerBelowGoal = true;
        }

        if (shouldAddDividerBelowGoal) {
          ImageView divider2 = new ImageView(getContext());
          divider2.setBackgroundResource(R.drawable.auth_divider_line);
          mGoalLayout.addView(divider2);
        }
      }
    }
  }

  /**
   * Shows the two-button pair and hides the okay button; showSingleButton does the reverse.
   */
  @UiThread
  public void showTwoButtons() {
    if (mTwoButton != null) {
      mTwoButton.setVisibility(View.VISIBLE);
    }
    if(mOkayButton != null) {
      mOkayButton.setVisibility(View.GONE);
    }
  }

  @UiThread
  public void showSingleButton() {
    if (mTwoButton != null) {
      mTwoButton.setVisibility(View.GONE);
    }
    if(mOkayButton != null) {
      mOkayButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Hides the whole see-badges layout, not just its button.
   */
  @UiThread
  public void hideSeeBadgesButton() {
    if (mSeeBadgesButtonLayout != null) {
      mSeeBadgesButtonLayout.setVisibility(View.GONE);
    }
  }

  public void stopGlimmerAnimation() {
    if (glimmerAnimator != null) {
      glimmerAnimator.destroy();
    }
  }

  /**
   * Scales the banner from 0 to full size around its center over 500 ms, after a 250 ms delay,
   * with an overshoot. The listener is optional.
   */
  public void bounceBadgeIn(@Nullable Animation.AnimationListener listener) {
    if (mBannerImageView != null) {
      ScaleAnimation scaleIn = new ScaleAnimation(0F,1F,0F,1F,
              Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F);

      scaleIn.setDuration(500);
      scaleIn.setInterpolator(new OvershootInterpolator());
      scaleIn.setStartOffset(250);

      if(listener != null) {
        scaleIn.setAnimationListener(listener);
      }

      mBannerImageView.startAnimation(scaleIn);
    }
  }

  /**
   * Lets subclasses reach the header and banner widgets bound here; either one may be null.
   */
  protected TextView getHeader() {
    return mHeaderTextView;
  }

  protected ImageView getBannerImageView() {
    return mBannerImageView;
  }
}
