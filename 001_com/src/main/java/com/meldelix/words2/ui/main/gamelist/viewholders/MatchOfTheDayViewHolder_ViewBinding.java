/*
 * Connects MatchOfTheDayViewHolder's injected fields to views inside the inflated cell and wires
 * the info icon's click to onClickSettings. After the base binding runs, the constructor looks
 * each view up by id under source and fails if a view is missing or has another type. unbind
 * reverses this by clearing every field and the listener, so the holder no longer references its
 * views.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayViewHolder_ViewBinding<T extends MatchOfTheDayViewHolder> extends ClickableViewHolder_ViewBinding<T> {
  /**
   * Kept only so that unbind can remove the click listener set on the info icon.
   */
  private View viewInfoIcon;

  @UiThread
  public MatchOfTheDayViewHolder_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.react_friends_cell_avatar, "field 'mAvatarView'", AvatarView.class);
    target.mTextPlayerName = Utils.findRequiredViewAsType(source, R.id.textview_user_name, "field 'mTextPlayerName'", TextView.class);
    target.mTextViewSubtitle1 = Utils.findRequiredViewAsType(source, R.id.textview_subtitle_one, "field 'mTextViewSubtitle1'", TextView.class);
    target.mTextViewRewardTime = Utils.findRequiredViewAsType(source, R.id.textview_subtitle_reward_time, "field 'mTextViewRewardTime'", TextView.class);
    target.mIconRewardNoads = Utils.findRequiredViewAsType(source, R.id.imageview_icon_subtitle_noads, "field 'mIconRewardNoads'", ImageView.class);
    target.mTextViewRewardCoins = Utils.findRequiredViewAsType(source, R.id.textview_subtitle_reward_coins, "field 'mTextViewRewardCoins'", TextView.class);
    target.mIconRewardCoins = Utils.findRequiredViewAsType(source, R.id.imageview_icon_subtitle_coins, "field 'mIconRewardCoins'", ImageView.class);
    // The info icon serves as both a field and a click source, so it is found once as a plain
    // View, cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.textview_info_icon, "field 'mInfoIcon' and method 'onClickSettings'");
    target.mInfoIcon = Utils.castView(view, R.id.textview_info_icon, "field 'mInfoIcon'", TextView.class);
    viewInfoIcon = view;
    // The debouncing listener drops a repeated click that arrives before the earlier one has been
    // handled, so rapid taps do not call onClickSettings twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onClickSettings();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), because the base class may clear its
    // own reference while the fields still need nulling.
    MatchOfTheDayViewHolder target = this.target;

    super.unbind();
    target.mAvatarView = null;
    target.mTextPlayerName = null;
    target.mTextViewSubtitle1 = null;
    target.mTextViewRewardTime = null;
    target.mIconRewardNoads = null;
    target.mTextViewRewardCoins = null;
    target.mIconRewardCoins = null;
    target.mInfoIcon = null;

    viewInfoIcon.setOnClickListener(null);
    viewInfoIcon = null;
  }
}
