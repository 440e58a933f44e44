/*
 * Copies the weekly challenge goal cell's icon, title and progress bar views from the inflated
 * layout into the holder's fields, after the base binding has done its part, and clears them again
 * on unbind. Each lookup fails at once with the quoted field name if the layout lacks the id or
 * the view has another type.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words2.ui.weeklychallenge.WeeklyChallengeProgressBar;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeGoalViewHolder_ViewBinding<T extends WeeklyChallengeGoalViewHolder> extends ClickableViewHolder_ViewBinding<T> {
  @UiThread
  public WeeklyChallengeGoalViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_weekly_challenge_icon, "field 'mIconImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_weekly_challenge_title, "field 'mTitleTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_weekly_challenge, "field 'mProgressBar'", WeeklyChallengeProgressBar.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the holder's fields can still be cleared whatever
    // the base class does with its own reference.
    T target = this.target;
    super.unbind();

    target.mIconImageView = null;
    target.mTitleTextView = null;
    target.mProgressBar = null;
  }
}
