/*
 * Connects a discover profile card's layout to the view holder: the constructor looks up each
 * child view by resource id, casts it and stores it in the holder's fields, and wires three
 * debounced click listeners. unbind reverses this by nulling every field and removing the
 * listeners. The constructor must run once per holder on the UI thread before any field is used,
 * and unbind may run only once afterwards.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.main.myprofile.WTLBar;
import com.meldelix.wwf2.free.R;

public class DiscoverProfileCardViewHolder_ViewBinding<T extends DiscoverProfileCardViewHolder> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here as well as in the holder, so unbind can remove their
   * listeners after the holder's fields are nulled.
   */
  private View playerImageView;

  private View ctaButtonView;

  private View fullProfileView;

  @UiThread
  public DiscoverProfileCardViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.avatarview_discover_profile_user, "field 'mAvatarView' and method 'onPlayerImageClicked'");
    // castView fails if the view is not an AvatarView, so the layout and field type must match.
    target.mAvatarView = Utils.castView(view, R.id.avatarview_discover_profile_user, "field 'mAvatarView'", AvatarView.class);
    playerImageView = view;
    // Each listener keeps a reference to the holder, so the holder stays reachable from the view
    // until unbind removes the listener.
    view.setOnClickListener(new DiscoverProfileCardViewHolder_ViewBinding$1(this, target));
    target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.textview_discover_profile_user_name, "field 'mPlayerName'", TextView.class);
    target.mLastPlayed = Utils.findRequiredViewAsType(source, R.id.textview_discover_profile_last_played, "field 'mLastPlayed'", TextView.class);
    target.mLastPlayedValue = Utils.findRequiredViewAsType(source, R.id.textview_discover_profile_last_played_value, "field 'mLastPlayedValue'", TextView.class);
    // The subtitle is optional: a layout without this id leaves mSubtitle null, so code reading it
    // must handle null.
    target.mSubtitle = Utils.findOptionalViewAsType(source, R.id.textview_discover_profile_subtitle, "field 'mSubtitle'", TextView.class);
    target.mGamesWonPercentage = Utils.findRequiredViewAsType(source, R.id.textview_discover_profile_games_won_percentage, "field 'mGamesWonPercentage'", TextView.class);
    target.mLayoutGamesWon = Utils.findRequiredViewAsType(source, R.id.layout_discover_profile_games_won, "field 'mLayoutGamesWon'", ViewGroup.class);
    target.mWTLBar = Utils.findRequiredViewAsType(source, R.id.wtlbar_discover_profile, "field 'mWTLBar'", WTLBar.class);
    target.mTextMutualFriends = Utils.findRequiredViewAsType(source, R.id.textview_discover_profile_mutual_friend, "field 'mTextMutualFriends'", TextView.class);
    target.mLayoutMutualFriends = Utils.findRequiredViewAsType(source, R.id.layout_profile_mutual_friends, "field 'mLayoutMutualFriends'", ViewGroup.class);
    target.mAvatarViewStatsMe = Utils.findRequiredViewAsType(source, R.id.avatarview_profile_stats_me, "field 'mAvatarViewStatsMe'", AvatarView.class);
    target.mTextStatsMoveMe = Utils.findRequiredViewAsType(source, R.id.textview_profile_stats_move_me, "field 'mTextStatsMoveMe'", TextView.class);
    target.mTextStatsGameMe = Utils.findRequiredViewAsType(source, R.id.textview_profile_stats_game_me, "field 'mTextStatsGameMe'", TextView.class);
    target.mAvatarViewStatsThem = Utils.findRequiredViewAsType(source, R.id.avatarview_profile_stats_them, "field 'mAvatarViewStatsThem'", AvatarView.class);
    target.mTextStatsMoveThem = Utils.findRequiredViewAsType(source, R.id.textview_profile_stats_move_them, "field 'mTextStatsMoveThem'", TextView.class);
    target.mTextStatsGameThem = Utils.findRequiredViewAsType(source, R.id.textview_profile_stats_game_them, "field 'mTextStatsGameThem'", TextView.class);
    // The view variable is reused for each clickable view; it is saved to its field before being
    // overwritten.
    view = Utils.findRequiredView(source, R.id.button_discover_profile_play_now, "field 'mCTAButton' and method 'onCTAButtonClicked'");
    target.mCTAButton = Utils.castView(view, R.id.button_discover_profile_play_now, "field 'mCTAButton'", Button.class);
    ctaButtonView = view;
    view.setOnClickListener(new DiscoverProfileCardViewHolder_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.textview_discover_profile_goto, "field 'mFullProfile' and method 'onFullProfileClicked'");
    target.mFullProfile = Utils.castView(view, R.id.textview_discover_profile_goto, "field 'mFullProfile'", TextView.class);
    fullProfileView = view;
    view.setOnClickListener(new DiscoverProfileCardViewHolder_ViewBinding$3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of failing later on the nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatarView = null;
    target.mPlayerName = null;
    target.mLastPlayed = null;
    target.mLastPlayedValue = null;
    target.mSubtitle = null;
    target.mGamesWonPercentage = null;
    target.mLayoutGamesWon = null;
    target.mWTLBar = null;
    target.mTextMutualFriends = null;
    target.mLayoutMutualFriends = null;
    target.mAvatarViewStatsMe = null;
    target.mTextStatsMoveMe = null;
    target.mTextStatsGameMe = null;
    target.mAvatarViewStatsThem = null;
    target.mTextStatsMoveThem = null;
    target.mTextStatsGameThem = null;
    target.mCTAButton = null;
    target.mFullProfile = null;

    // Removing the listeners drops the view's reference to the holder; the saved views are then
    // cleared as well.
    playerImageView.setOnClickListener(null);
    playerImageView = null;
    ctaButtonView.setOnClickListener(null);
    ctaButtonView = null;
    fullProfileView.setOnClickListener(null);
    fullProfileView = null;

    // Cleared last so that the check at the top only trips once all other references are gone.
    this.target = null;
  }
}
