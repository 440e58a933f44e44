/*
 * Binds the holder's three view fields to views in the cell layout by id, on top of the base class
 * bindings, and clears them again on unbind.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeGoalViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  private WeeklyChallengeGoalViewHolder holder;

  @UiThread
  public WeeklyChallengeGoalViewHolder_ViewBinding(WeeklyChallengeGoalViewHolder holder,
      View source) {
    super(holder, source);

    this.holder = holder;

    // Each lookup is required: a missing or wrongly typed view makes ButterKnife throw, naming the
    // field in its message.
    holder.mIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_weekly_challenge_icon, "field 'mIconImageView'", ImageView.class);
    holder.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_weekly_challenge_title, "field 'mTitleTextView'", TextView.class);
    holder.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_weekly_challenge, "field 'mProgressBar'", WeeklyChallengeProgressBar.class);
  }

  @Override
  public void unbind() {
    WeeklyChallengeGoalViewHolder holder = this.holder;
    // A second unbind throws because the first clears the holder reference; the fields are nulled
    // before the base bindings are released.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIconImageView = null;
    holder.mTitleTextView = null;
    holder.mProgressBar = null;

    super.unbind();
  }
}
