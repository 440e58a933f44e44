/*
 * Binds the icon, title, time-left and goals views of W2BadgeCaseWeeklyChallengeHeaderViewHolder
 * on top of the clickable binding of its parent class, and clears them again on unbind.
 */
package com.meldelix.words2.badge.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class W2BadgeCaseWeeklyChallengeHeaderViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  private W2BadgeCaseWeeklyChallengeHeaderViewHolder target;

  @UiThread
  public W2BadgeCaseWeeklyChallengeHeaderViewHolder_ViewBinding(
      W2BadgeCaseWeeklyChallengeHeaderViewHolder target, View source) {
    // The parent binding is set up first, so the clickable container is wired before these fields.
    super(target, source);

    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.badge_case_challenge_section_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.badge_case_challenge_section_title, "field 'mTitle'", TextView.class);
    target.mTimeLeft = Utils.findRequiredViewAsType(source, R.id.badge_case_challenge_section_time_left, "field 'mTimeLeft'", TextView.class);
    target.mGoalsCompleted = Utils.findRequiredViewAsType(source, R.id.badge_case_challenge_section_goals_completed, "field 'mGoalsCompleted'", TextView.class);
  }

  @Override
  public void unbind() {
    W2BadgeCaseWeeklyChallengeHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mTimeLeft = null;
    target.mGoalsCompleted = null;

    // The parent is unbound after this class's own fields, and only past the check above, so a
    // second call throws before reaching the parent.
    super.unbind();
  }
}
