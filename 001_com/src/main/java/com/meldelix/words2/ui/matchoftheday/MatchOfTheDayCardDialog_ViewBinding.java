/*
 * Binds the fourteen view fields of MatchOfTheDayCardDialog to views in its content, and routes
 * clicks on the player avatar, the create-game button and the full-profile link to the dialog's
 * handlers. The three clickable views are kept in fields so that unbind can detach their
 * listeners. unbind nulls every field it set and may run only once. Lookups throw in the
 * constructor if a required view is missing or has the wrong type.
 */
package com.meldelix.words2.ui.matchoftheday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayCardDialog_ViewBinding<T extends MatchOfTheDayCardDialog> implements Unbinder {
  protected T target;

  /**
   * Together with the two fields below, it is held only so that unbind can remove the click
   * listener set in the constructor.
   */
  private View avatarPlayerView;

  private View createGameView;

  private View fullProfileView;

  @UiThread
  public MatchOfTheDayCardDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar is both a bound field and a click source. It is looked up once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.avatarview_player, "field 'mAvatarView' and method 'onAvatarClicked'");
    target.mAvatarView = Utils.castView(view, R.id.avatarview_player, "field 'mAvatarView'", AvatarView.class);
    avatarPlayerView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // first, so a quick double tap runs onAvatarClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClicked();
      }
    });
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.matchoftheday_dialog_text_name, "field 'mTextUserName'", TextView.class);
    target.mIconFriendType = Utils.findRequiredViewAsType(source, R.id.matchoftheday_image_friend_type, "field 'mIconFriendType'", ImageView.class);
    target.mTextFriendType = Utils.findRequiredViewAsType(source, R.id.matchoftheday_text_friend_type, "field 'mTextFriendType'", TextView.class);
    target.mAvatarCompareYou = Utils.findRequiredViewAsType(source, R.id.avatarview_compare_you, "field 'mAvatarCompareYou'", AvatarView.class);
    target.mTextCompareScoreYours = Utils.findRequiredViewAsType(source, R.id.matchoftheday_compare_youscore, "field 'mTextCompareScoreYours'", TextView.class);
    target.mAvatarCompareFriend = Utils.findRequiredViewAsType(source, R.id.avatarview_compare_friend, "field 'mAvatarCompareFriend'", AvatarView.class);
    target.mTextCompareScoreFriend = Utils.findRequiredViewAsType(source, R.id.matchoftheday_compare_friendscore, "field 'mTextCompareScoreFriend'", TextView.class);
    target.mTextInstructions = Utils.findRequiredViewAsType(source, R.id.matchoftheday_dialog_text_instructions, "field 'mTextInstructions'", TextView.class);
    target.mTextRewardNoAds = Utils.findRequiredViewAsType(source, R.id.matchoftheday_dialog_reward_noads, "field 'mTextRewardNoAds'", TextView.class);
    target.mTextRewardCoins = Utils.findRequiredViewAsType(source, R.id.matchoftheday_dialog_reward_currency, "field 'mTextRewardCoins'", TextView.class);
    target.mImageRewardCoins = Utils.findRequiredViewAsType(source, R.id.matchoftheday_dialog_image_reward_coins, "field 'mImageRewardCoins'", ImageView.class);
    target.mViewRewardNoAds = Utils.findRequiredView(source, R.id.matchoftheday_section_reward_noads, "field 'mViewRewardNoAds'");
    target.mViewRewardCoins = Utils.findRequiredView(source, R.id.matchoftheday_section_reward_coins, "field 'mViewRewardCoins'");
    // The create-game button has no field and is looked up only to attach its handler. The
    // debounce keeps a double tap from calling onStartGameClicked twice.
    view = Utils.findRequiredView(source, R.id.button_create_game, "method 'onStartGameClicked'");
    createGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartGameClicked();
      }
    });
    // The full-profile link is handled the same way, with no field and a debounced call to
    // onViewProfileClicked.
    view = Utils.findRequiredView(source, R.id.matchoftheday_dialog_view_full_profile, "method 'onViewProfileClicked'");
    fullProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewProfileClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatarView = null;
    target.mTextUserName = null;
    target.mIconFriendType = null;
    target.mTextFriendType = null;
    target.mAvatarCompareYou = null;
    target.mTextCompareScoreYours = null;
    target.mAvatarCompareFriend = null;
    target.mTextCompareScoreFriend = null;
    target.mTextInstructions = null;
    target.mTextRewardNoAds = null;
    target.mTextRewardCoins = null;
    target.mImageRewardCoins = null;
    target.mViewRewardNoAds = null;
    target.mViewRewardCoins = null;

    // The anonymous listeners capture target. Removing them stops the views from holding the
    // dialog after unbind.
    avatarPlayerView.setOnClickListener(null);
    avatarPlayerView = null;
    createGameView.setOnClickListener(null);
    createGameView = null;
    fullProfileView.setOnClickListener(null);
    fullProfileView = null;

    this.target = null;
  }
}
