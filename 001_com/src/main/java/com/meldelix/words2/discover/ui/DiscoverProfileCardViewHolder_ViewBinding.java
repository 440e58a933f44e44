/*
 * Connects DiscoverProfileCardViewHolder's annotated fields and click methods to the views inside
 * a source view, and undoes that in unbind. The constructor looks up each id in source and casts
 * the view to the field's type; a missing id raises an error for every field except mSubtitle,
 * which is looked up as optional. The three clickable views are also kept in fields so that unbind
 * can remove their listeners after nulling the holder's view fields. unbind can succeed only once.
 */
package com.meldelix.words2.discover.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.myprofile.ui.WTLBar;
import com.meldelix.wwf2.free.R;

public class DiscoverProfileCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private DiscoverProfileCardViewHolder target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewAvatar;

  private View viewCTAButton;

  private View viewFullProfile;

  @UiThread
  public DiscoverProfileCardViewHolder_ViewBinding(DiscoverProfileCardViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description text names the field and the click method, for the error raised when the id
    // is missing from source.
    view = Utils.findRequiredView(source, R.id.avatarview_discover_profile_user, "field 'mAvatarView' and method 'onPlayerImageClicked'");
    target.mAvatarView = Utils.castView(view, R.id.avatarview_discover_profile_user, "field 'mAvatarView'", AvatarView.class);
    viewAvatar = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely and
    // otherwise calls doClick, which forwards to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlayerImageClicked(clickedView);
      }
    });
    target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.textview_discover_profile_user_name, "field 'mPlayerName'", TextView.class);
    target.mLastPlayed = Utils.findRequiredViewAsType(source, R.id.textview_discover_profile_last_played, "field 'mLastPlayed'", TextView.class);
    target.mLastPlayedValue = Utils.findRequiredViewAsType(source, R.id.textview_discover_profile_last_played_value, "field 'mLastPlayedValue'", TextView.class);
    // The optional lookup returns null when the layout has no subtitle, which matches the
    // @Nullable field.
    target.mSubtitle = Utils.findOptionalViewAsType(source, R.id.textview_discover_profile_subtitle, "field 'mSubtitle'", TextView.class);
    target.mAvgScoreLayout = Utils.findRequiredViewAsType(source, R.id.layout_avg_game_score, "field 'mAvgScoreLayout'", LinearLayout.class);
    // The divider is bound as a plain View, so no type cast is needed.
    target.mDividerAvgScore = Utils.findRequiredView(source, R.id.divider_under_avg_score, "field 'mDividerAvgScore'");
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
    // The CTA button and the full-profile link follow the same find, cast, keep and listen pattern
    // as the avatar.
    view = Utils.findRequiredView(source, R.id.button_discover_profile_play_now, "field 'mCTAButton' and method 'onCTAButtonClicked'");
    target.mCTAButton = Utils.castView(view, R.id.button_discover_profile_play_now, "field 'mCTAButton'", Button.class);
    viewCTAButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCTAButtonClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_discover_profile_goto, "field 'mFullProfile' and method 'onFullProfileClicked'");
    target.mFullProfile = Utils.castView(view, R.id.textview_discover_profile_goto, "field 'mFullProfile'", TextView.class);
    viewFullProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFullProfileClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field cleared first, so a second unbind finds null and
    // throws.
    DiscoverProfileCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
    target.mPlayerName = null;
    target.mLastPlayed = null;
    target.mLastPlayedValue = null;
    target.mSubtitle = null;
    target.mAvgScoreLayout = null;
    target.mDividerAvgScore = null;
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

    // Removing the listeners stops the views from holding the holder through the anonymous
    // listeners; the view references are dropped after that.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewCTAButton.setOnClickListener(null);
    viewCTAButton = null;
    viewFullProfile.setOnClickListener(null);
    viewFullProfile = null;
  }
}
