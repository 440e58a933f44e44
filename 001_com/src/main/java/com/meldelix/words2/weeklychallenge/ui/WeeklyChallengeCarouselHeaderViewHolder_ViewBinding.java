/*
 * Butter Knife binding that fills the header holder's time-left and reward view fields from the
 * item view and nulls them again on unbind. The parent binding handles the inherited header views.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.words2.common.recyclerview.HeaderViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeCarouselHeaderViewHolder_ViewBinding extends HeaderViewHolder_ViewBinding {
  private WeeklyChallengeCarouselHeaderViewHolder holder;

  @UiThread
  public WeeklyChallengeCarouselHeaderViewHolder_ViewBinding(
      WeeklyChallengeCarouselHeaderViewHolder holder, View source) {
    super(holder, source);

    this.holder = holder;

    // A missing time-left view makes this lookup fail, whereas the three reward views below may be
    // absent and are then left null.
    holder.mTimeLeft = Utils.findRequiredViewAsType(source, R.id.timeleft_textview, "field 'mTimeLeft'", TextView.class);
    holder.mRewardWin = Utils.findOptionalViewAsType(source, R.id.reward_textview_win, "field 'mRewardWin'", TextView.class);
    holder.mRewardValue = Utils.findOptionalViewAsType(source, R.id.reward_textview_value, "field 'mRewardValue'", TextView.class);
    holder.mRewardImage = Utils.findOptionalViewAsType(source, R.id.reward_image, "field 'mRewardImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeeklyChallengeCarouselHeaderViewHolder holder = this.holder;
    // A second unbind throws instead of clearing the fields twice.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTimeLeft = null;
    holder.mRewardWin = null;
    holder.mRewardValue = null;
    holder.mRewardImage = null;

    // Subclass fields are cleared before the parent binding releases its own.
    super.unbind();
  }
}
