/*
 * Wires a weekly challenge dialog view to its layout: the constructor looks up each view by id,
 * stores it in the target's fields, and attaches click or touch listeners that forward to the
 * dialog's handlers. Every lookup tolerates a missing view, so a layout lacking one leaves its
 * field null and attaches no listener to it. References to views given listeners are kept here so
 * that unbind can detach them, clear the target's fields and drop the target; a second unbind call
 * throws.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.dialog.widgets.TwoButton;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeDialogView_ViewBinding<T extends WeeklyChallengeDialogView> implements Unbinder {
  protected T target;

  /**
   * Each of these holds a view only if it was found and given a listener, so unbind knows which
   * listeners to remove; the dismiss, container and background views have no target field and are
   * reachable only here.
   */
  private View okayView;

  private View optOutView;

  private View seeBadgesContainerView;

  private View dismissView;

  private View dialogContainerView;

  private View dialogBackgroundView;

  @UiThread
  public WeeklyChallengeDialogView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the id is missing from the inflated layout but fail if the
    // view found is not of the requested type; the quoted field name is used in that failure
    // message.
    target.mBannerImageView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_banner, "field 'mBannerImageView'", ImageView.class);
    target.mBannerTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_banner_text, "field 'mBannerTextView'", TextView.class);
    target.mHeaderTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_header, "field 'mHeaderTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_description, "field 'mDescriptionTextView'", TextView.class);
    target.mLastWeekDescriptionTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_last_week_status, "field 'mLastWeekDescriptionTextView'", TextView.class);
    target.mGoalLayout = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_goal_linearlayout, "field 'mGoalLayout'", LinearLayout.class);
    target.mCoinRewardTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_coin_reward, "field 'mCoinRewardTextView'", TextView.class);
    target.mRewardLayout = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_rewards_layout, "field 'mRewardLayout'", ViewGroup.class);
    target.mTimeRemainingTextView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_time_remaining, "field 'mTimeRemainingTextView'", TextView.class);
    target.mTwoButton = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_two_button, "field 'mTwoButton'", TwoButton.class);
    // findViewById plus castView is used here instead of the optional helper because the raw view
    // is also needed for the listener; castView passes a null view through as null.
    view = source.findViewById(R.id.weekly_challenge_okay);
    target.mOkayButton = Utils.castView(view, R.id.weekly_challenge_okay, "field 'mOkayButton'", Button.class);
    if (view != null) {
      okayView = view;
      view.setOnClickListener(new WeeklyChallengeDialogView_ViewBinding$1(this, target));
    }
    view = source.findViewById(R.id.weekly_challenge_dialog_opt_out);
    target.mOptOutTextView = Utils.castView(view, R.id.weekly_challenge_dialog_opt_out, "field 'mOptOutTextView'", TextView.class);
    if (view != null) {
      optOutView = view;
      view.setOnClickListener(new WeeklyChallengeDialogView_ViewBinding$2(this, target));
    }
    view = source.findViewById(R.id.weekly_challenge_dialog_see_badges_container);
    target.mSeeBadgesButtonLayout = Utils.castView(view, R.id.weekly_challenge_dialog_see_badges_container, "field 'mSeeBadgesButtonLayout'", ViewGroup.class);
    if (view != null) {
      seeBadgesContainerView = view;
      // The positive handler is wired to the see-badges container, not to the okay button above.
      view.setOnClickListener(new WeeklyChallengeDialogView_ViewBinding$3(this, target));
    }
    view = source.findViewById(R.id.weekly_challenge_dismiss);
    if (view != null) {
      dismissView = view;
      view.setOnClickListener(new WeeklyChallengeDialogView_ViewBinding$4(this, target));
    }
    view = source.findViewById(R.id.weekly_challenge_dialog_container);
    if (view != null) {
      dialogContainerView = view;
      view.setOnClickListener(new WeeklyChallengeDialogView_ViewBinding$5(this, target));
    }
    view = source.findViewById(R.id.weekly_challenge_dialog_background);
    if (view != null) {
      dialogBackgroundView = view;
      // The background gets a touch listener rather than a click listener, so it sees every motion
      // event, not just completed taps.
      view.setOnTouchListener(new WeeklyChallengeDialogView_ViewBinding$6(this, target));
    }
  }

  /**
   * Meant to be called once per binding: the null check on target detects a repeat call.
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBannerImageView = null;
    target.mBannerTextView = null;
    target.mHeaderTextView = null;
    target.mDescriptionTextView = null;
    target.mLastWeekDescriptionTextView = null;
    target.mGoalLayout = null;
    target.mCoinRewardTextView = null;
    target.mRewardLayout = null;
    target.mTimeRemainingTextView = null;
    target.mTwoButton = null;
    target.mOkayButton = null;
    target.mOptOutTextView = null;
    target.mSeeBadgesButtonLayout = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // listener objects that point back at this binding and the target.
    if (okayView != null) {
      okayView.setOnClickListener(null);
      okayView = null;
    }
    if (optOutView != null) {
      optOutView.setOnClickListener(null);
      optOutView = null;
    }
    if (seeBadgesContainerView != null) {
      seeBadgesContainerView.setOnClickListener(null);
      seeBadgesContainerView = null;
    }
    if (dismissView != null) {
      dismissView.setOnClickListener(null);
      dismissView = null;
    }
    if (dialogContainerView != null) {
      dialogContainerView.setOnClickListener(null);
      dialogContainerView = null;
    }
    if (dialogBackgroundView != null) {
      dialogBackgroundView.setOnTouchListener(null);
      dialogBackgroundView = null;
    }

    // Clearing target last marks the binding as released; any later unbind hits the exception
    // above.
    this.target = null;
  }
}
