/*
 * Binds the single StreakView of a TheirProfileStreaksViewHolder to its field from the given root
 * view, and clears it again on unbind.
 */
package com.meldelix.wwf3.streaks.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class TheirProfileStreaksViewHolder_ViewBinding implements Unbinder {
  private TheirProfileStreaksViewHolder target;

  @UiThread
  public TheirProfileStreaksViewHolder_ViewBinding(TheirProfileStreaksViewHolder target,
      View source) {
    this.target = target;

    // The root must be the row's inflated layout; Utils throws if the streak view id is missing
    // from it.
    target.mStreakView = Utils.findRequiredViewAsType(source, R.id.their_profile_streaks_streak_view, "field 'mStreakView'", StreakView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheirProfileStreaksViewHolder target = this.target;
    // A second unbind throws here, since this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStreakView = null;
  }
}
