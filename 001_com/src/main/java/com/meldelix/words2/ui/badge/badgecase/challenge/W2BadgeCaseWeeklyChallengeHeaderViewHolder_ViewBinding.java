/*
 * Binds the weekly challenge header view holder's icon, title, time-left and goals views by id on
 * top of the clickable view holder's own bindings, and clears them again on unbind.
 */
package com.meldelix.words2.ui.badge.badgecase.challenge;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words2.ui.main.gamelist.viewholders.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class W2BadgeCaseWeeklyChallengeHeaderViewHolder_ViewBinding<T extends W2BadgeCaseWeeklyChallengeHeaderViewHolder> extends ClickableViewHolder_ViewBinding<T> {
  @UiThread
  public W2BadgeCaseWeeklyChallengeHeaderViewHolder_ViewBinding(T target, View source) {
    // The base binding runs first, before these four views are looked up; any missing id or wrong
    // view type throws with the quoted description.
    super(target, source);

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.badge_case_challenge_section_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.badge_case_challenge_section_title, "field 'mTitle'", TextView.class);
    target.mTimeLeft = Utils.findRequiredViewAsType(source, R.id.badge_case_challenge_section_time_left, "field 'mTimeLeft'", TextView.class);
    target.mGoalsCompleted = Utils.findRequiredViewAsType(source, R.id.badge_case_challenge_section_goals_completed, "field 'mGoalsCompleted'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() runs, so its four view fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.mIcon = null;
    target.mTitle = null;
    target.mTimeLeft = null;
    target.mGoalsCompleted = null;
  }
}
