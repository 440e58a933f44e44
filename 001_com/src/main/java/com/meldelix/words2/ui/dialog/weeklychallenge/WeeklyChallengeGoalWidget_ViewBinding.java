/*
 * Binds a goal widget's text views and optional done image by id; unbind clears those fields and
 * the target, so a second call throws.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class WeeklyChallengeGoalWidget_ViewBinding<T extends WeeklyChallengeGoalWidget> implements Unbinder {
  protected T target;

  @UiThread
  public WeeklyChallengeGoalWidget_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups fail at bind time if the layout lacks the id; the done image uses an
    // optional lookup and stays null when absent, which the widget checks before use.
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.weekly_challenge_goal_widget_description, "field 'mDescriptionTextView'", TextView.class);
    target.mProgressTextView = Utils.findRequiredViewAsType(source, R.id.weekly_challenge_goal_widget_completion, "field 'mProgressTextView'", TextView.class);
    target.mDoneImageView = Utils.findOptionalViewAsType(source, R.id.weekly_challenge_goal_widget_completion_done, "field 'mDoneImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDescriptionTextView = null;
    target.mProgressTextView = null;
    target.mDoneImageView = null;

    this.target = null;
  }
}
