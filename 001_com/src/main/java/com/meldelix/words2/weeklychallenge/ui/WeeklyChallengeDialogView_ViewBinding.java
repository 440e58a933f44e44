/*
 * Binds the weekly challenge dialog's views and handlers. The constructor looks up each id in the
 * source view, assigns the view fields, attaches debounced click listeners that forward to the
 * dialog's handler methods, and puts a touch listener on the background. It keeps references to
 * the views it listens to so that unbind can detach every listener and null every field. Any id
 * absent from the layout leaves its field null, and no listener is set for it.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

/**
 * ButterKnife generated binder for WeeklyChallengeDialogView class.
 */
public class WeeklyChallengeDialogView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private WeeklyChallengeDialogView target;

  /**
   * These views are kept only so that unbind can remove the listeners attached to them.
   */
  private View okayButtonView;
  private View optOutView;
  private View seeBadgesView;
  private View dismissView;
  private View containerView;
  private View backgroundView;

  @UiThread
  public WeeklyChallengeDialogView_ViewBinding(WeeklyChallengeDialogView target) {
    // Looks views up in the decor view, so it finds them only after the dialog's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public WeeklyChallengeDialogView_ViewBinding(final WeeklyChallengeDialogView target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is not in the layout.
    target.mBannerImageView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_banner, "field 'mBannerImageView'", ImageView.class);
    target.mBannerTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_banner_text, "field 'mBannerTextView'", TextView.class);
    target.mHeaderTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_header, "field 'mHeaderTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_description, "field 'mDescriptionTextView'", TextView.class);
    target.mLastWeekDescriptionTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_last_week_status, "field 'mLastWeekDescriptionTextView'", TextView.class);
    target.mGoalLayout = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_goal_linearlayout, "field 'mGoalLayout'", LinearLayout.class);
    target.mCoinRewardTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_coin_reward, "field 'mCoinRewardTextView'", TextView.class);
    target.mRewardImageView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_reward_image, "field 'mRewardImageView'", ImageView.class);
    target.mRewardLayout = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_rewards_layout, "field 'mRewardLayout'", ViewGroup.class);
    target.mTimeRemainingTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_time_remaining, "field 'mTimeRemainingTextView'", TextView.class);
    target.mTwoButton = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_two_button, "field 'mTwoButton'", TwoButton.class);
    // Views with click handlers are found directly so that the same reference can serve both as
    // the field and as the listener target. A listener is attached only when the view exists.
    view = source.findViewById(R.id.weekly_challenge_okay);
    target.mOkayButton = Utils.castView(view, R.id.weekly_challenge_okay, "field 'mOkayButton'", Button.class);
    if (view != null) {
      okayButtonView = view;
      // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNegativeButtonPressed();
        }
      });
    }
    view = source.findViewById(R.id.weekly_challenge_dialog_opt_out);
    target.mOptOutTextView = Utils.castView(view, R.id.weekly_challenge_dialog_opt_out, "field 'mOptOutTextView'", TextView.class);
    if (view != null) {
      optOutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOptOutPressed();
        }
      });
    }
    view = source.findViewById(R.id.weekly_challenge_dialog_see_badges_container);
    target.mSeeBadgesButtonLayout = view;
    if (view != null) {
      seeBadgesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPositiveButtonPressed();
        }
      });
    }
    // The dismiss and container views have no fields. They only forward to
    // onNegativeButtonPressed, the same handler as the okay button.
    view = source.findViewById(R.id.weekly_challenge_dismiss);
    if (view != null) {
      dismissView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNegativeButtonPressed();
        }
      });
    }
    view = source.findViewById(R.id.weekly_challenge_dialog_container);
    if (view != null) {
      containerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNegativeButtonPressed();
        }
      });
    }
    view = source.findViewById(R.id.weekly_challenge_dialog_background);
    if (view != null) {
      backgroundView = view;
      // The background uses a touch listener rather than a click listener, and it returns
      // consumeTouchEvent's result, which is true.
      view.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View p0, MotionEvent p1) {
          return target.consumeTouchEvent();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind fail fast. After that, the fields are nulled
    // and each stored listener is detached.
    WeeklyChallengeDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerImageView = null;
    target.mBannerTextView = null;
    target.mHeaderTextView = null;
    target.mDescriptionTextView = null;
    target.mLastWeekDescriptionTextView = null;
    target.mGoalLayout = null;
    target.mCoinRewardTextView = null;
    target.mRewardImageView = null;
    target.mRewardLayout = null;
    target.mTimeRemainingTextView = null;
    target.mTwoButton = null;
    target.mOkayButton = null;
    target.mOptOutTextView = null;
    target.mSeeBadgesButtonLayout = null;

    if (okayButtonView != null) {
      okayButtonView.setOnClickListener(null);
      okayButtonView = null;
    }
    if (optOutView != null) {
      optOutView.setOnClickListener(null);
      optOutView = null;
    }
    if (seeBadgesView != null) {
      seeBadgesView.setOnClickListener(null);
      seeBadgesView = null;
    }
    if (dismissView != null) {
      dismissView.setOnClickListener(null);
      dismissView = null;
    }
    if (containerView != null) {
      containerView.setOnClickListener(null);
      containerView = null;
    }
    if (backgroundView != null) {
      backgroundView.setOnTouchListener(null);
      backgroundView = null;
    }
  }
}
