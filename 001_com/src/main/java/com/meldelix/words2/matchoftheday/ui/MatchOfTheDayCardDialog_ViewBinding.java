/*
 * Binding for MatchOfTheDayCardDialog. The constructor looks up each annotated view under a root
 * view, stores it in the dialog's fields, and attaches debouncing click listeners that forward to
 * the three handler methods. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may be called only once per binding.
 */
package com.meldelix.words2.matchoftheday.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayCardDialog_ViewBinding implements Unbinder {
  private MatchOfTheDayCardDialog target;

  /**
   * The three click views are kept so unbind can detach their listeners; the start button and the
   * profile link have no field on the dialog.
   */
  private View avatarClickView;

  private View startGameButton;

  private View viewProfileButton;

  @UiThread
  public MatchOfTheDayCardDialog_ViewBinding(MatchOfTheDayCardDialog target) {
    // Without an explicit root, views are searched under the dialog window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchOfTheDayCardDialog_ViewBinding(final MatchOfTheDayCardDialog target, View source) {
    this.target = target;

    View view;
    // The player avatar is both a bound field and a click target, so one lookup serves both.
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not an AvatarView.
    view = Utils.findRequiredView(source, R.id.avatarview_player, "field 'mAvatarView' and method 'onAvatarClicked'");
    target.mAvatarView = Utils.castView(view, R.id.avatarview_player, "field 'mAvatarView'", AvatarView.class);
    avatarClickView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable task posted to the main
    // thread has run, so a rapid double tap calls the handler once.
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
    view = Utils.findRequiredView(source, R.id.button_create_game, "method 'onStartGameClicked'");
    startGameButton = view;
    // Debouncing keeps a quick double tap from calling onStartGameClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartGameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.matchoftheday_dialog_view_full_profile, "method 'onViewProfileClicked'");
    viewProfileButton = view;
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
    MatchOfTheDayCardDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listeners drops the references that the views hold, through the anonymous
    // listener classes, to the dialog.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    startGameButton.setOnClickListener(null);
    startGameButton = null;
    viewProfileButton.setOnClickListener(null);
    viewProfileButton = null;
  }
}
