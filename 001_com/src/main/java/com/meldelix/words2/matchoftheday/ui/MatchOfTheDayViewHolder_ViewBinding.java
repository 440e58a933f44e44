/*
 * Butter Knife binding that wires the row's views into the holder's fields and hooks up the info
 * icon's click. The constructor looks up each required view by id, casts it and stores it on the
 * holder. unbind reverses this by nulling every field and removing the click listener. unbind may
 * run only once: a second call throws because the holder reference has already been cleared.
 */
package com.meldelix.words2.matchoftheday.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private MatchOfTheDayViewHolder viewHolder;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View infoIconView;

  @UiThread
  public MatchOfTheDayViewHolder_ViewBinding(MatchOfTheDayViewHolder viewHolder, View view) {
    super(viewHolder, view);
    this.viewHolder = viewHolder;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    viewHolder.mAvatarView = Utils.findRequiredViewAsType(view, R.id.react_friends_cell_avatar, "field 'mAvatarView'", AvatarView.class);
    viewHolder.mTextPlayerName = Utils.findRequiredViewAsType(view, R.id.textview_user_name, "field 'mTextPlayerName'", TextView.class);
    viewHolder.mTextViewSubtitle1 = Utils.findRequiredViewAsType(view, R.id.textview_subtitle_one, "field 'mTextViewSubtitle1'", TextView.class);
    viewHolder.mTextViewRewardTime = Utils.findRequiredViewAsType(view, R.id.textview_subtitle_reward_time, "field 'mTextViewRewardTime'", TextView.class);
    viewHolder.mIconRewardNoads = Utils.findRequiredViewAsType(view, R.id.imageview_icon_subtitle_noads, "field 'mIconRewardNoads'", ImageView.class);
    viewHolder.mTextViewRewardCoins = Utils.findRequiredViewAsType(view, R.id.textview_subtitle_reward_coins, "field 'mTextViewRewardCoins'", TextView.class);
    viewHolder.mIconRewardCoins = Utils.findRequiredViewAsType(view, R.id.imageview_icon_subtitle_coins, "field 'mIconRewardCoins'", ImageView.class);
    // The info icon is looked up once and used both as a field and as the click target, so it is
    // stored in infoIconView for unbind.
    view = Utils.findRequiredView(view, R.id.textview_info_icon, "field 'mInfoIcon' and method 'onClickSettings'");
    viewHolder.mInfoIcon = Utils.castView(view, R.id.textview_info_icon, "field 'mInfoIcon'", TextView.class);
    infoIconView = view;
    // The debouncing listener ignores repeated taps in quick succession, so a fast double tap
    // calls onClickSettings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        viewHolder.onClickSettings();
      }
    });
  }

  @Override
  public void unbind() {
    MatchOfTheDayViewHolder viewHolder = this.viewHolder;
    // A second unbind finds the holder already null and fails here.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so any later call is caught by the guard above.
    this.viewHolder = null;

    viewHolder.mAvatarView = null;
    viewHolder.mTextPlayerName = null;
    viewHolder.mTextViewSubtitle1 = null;
    viewHolder.mTextViewRewardTime = null;
    viewHolder.mIconRewardNoads = null;
    viewHolder.mTextViewRewardCoins = null;
    viewHolder.mIconRewardCoins = null;
    viewHolder.mInfoIcon = null;

    // Removing the listener drops the reference the anonymous class holds to the holder.
    infoIconView.setOnClickListener(null);
    infoIconView = null;

    // Parent bindings are released last, after this class's own fields.
    super.unbind();
  }
}
