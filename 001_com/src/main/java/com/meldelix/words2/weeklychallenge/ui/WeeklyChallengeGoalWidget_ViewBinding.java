/*
 * Connects a WeeklyChallengeGoalWidget's ButterKnife fields to views found in a source view, and
 * clears them again on unbind.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class WeeklyChallengeGoalWidget_ViewBinding implements Unbinder {
  private WeeklyChallengeGoalWidget target;

  @UiThread
  public WeeklyChallengeGoalWidget_ViewBinding(WeeklyChallengeGoalWidget target) {
    // Uses the widget as its own source, since the widget inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public WeeklyChallengeGoalWidget_ViewBinding(WeeklyChallengeGoalWidget target, View source) {
    this.target = target;

    // The description and progress views are required, and findRequiredViewAsType fails if either
    // is missing; the done image is optional and may be left null.
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.weekly_challenge_goal_widget_description, "field 'mDescriptionTextView'", TextView.class);
    target.mProgressTextView = Utils.findRequiredViewAsType(source, R.id.weekly_challenge_goal_widget_completion, "field 'mProgressTextView'", TextView.class);
    target.mDoneImageView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_goal_widget_completion_done, "field 'mDoneImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyChallengeGoalWidget target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionTextView = null;
    target.mProgressTextView = null;
    target.mDoneImageView = null;
  }
}
