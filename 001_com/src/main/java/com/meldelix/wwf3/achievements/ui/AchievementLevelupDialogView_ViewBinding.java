/*
 * Connects the level-up dialog's layout views to its fields by id and wires its two buttons to
 * their click methods; unbind undoes both. Each lookup requires the view to exist and to have the
 * expected type, and it fails naming the field otherwise. The single-argument constructor searches
 * the dialog window's decor view, so it only works after the content view has been set.
 */
package com.meldelix.wwf3.achievements.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.R;

public class AchievementLevelupDialogView_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and the null is what marks a second unbind as an error.
   */
  private AchievementLevelupDialogView target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the list button.
   */
  private View greatButtonView;

  private View achievementListButtonView;

  @UiThread
  public AchievementLevelupDialogView_ViewBinding(AchievementLevelupDialogView target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementLevelupDialogView_ViewBinding(AchievementLevelupDialogView target, View source) {
    this.target = target;

    View view;
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.layout_level_up_dialog, "field 'mDialogLayout'", ViewGroup.class);
    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.banner_levelup, "field 'mTitleContainer'", ViewGroup.class);
    target.mLevelUpTitle = Utils.findRequiredViewAsType(source, R.id.level_up_text, "field 'mLevelUpTitle'", TextView.class);
    target.mBookTitleContainer = Utils.findRequiredViewAsType(source, R.id.book_title_container, "field 'mBookTitleContainer'", ViewGroup.class);
    target.mBookTitle = Utils.findRequiredViewAsType(source, R.id.book_title_textview, "field 'mBookTitle'", TextView.class);
    target.mBookLevel = Utils.findRequiredViewAsType(source, R.id.achievement_level_up_book_level, "field 'mBookLevel'", TextView.class);
    target.mSparkleView = Utils.findRequiredViewAsType(source, R.id.sparkle_view, "field 'mSparkleView'", LottieAnimationView.class);
    target.mBookQuote = Utils.findRequiredViewAsType(source, R.id.book_quote, "field 'mBookQuote'", TextView.class);
    target.mAnimationContainer = Utils.findRequiredViewAsType(source, R.id.animation_container, "field 'mAnimationContainer'", ViewGroup.class);
    // Finding and casting are separate steps because the raw view is also needed for the listener;
    // the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.level_up_great_button, "field 'mGreatButton' and method 'onGreatClicked'");
    target.mGreatButton = Utils.castView(view, R.id.level_up_great_button, "field 'mGreatButton'", TextView.class);
    greatButtonView = view;
    // The debouncing listener suppresses rapid repeat taps before calling onGreatClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGreatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.achievement_list_button, "field 'mAchievementListButton' and method 'onClickAchievementListButton'");
    target.mAchievementListButton = Utils.castView(view, R.id.achievement_list_button, "field 'mAchievementListButton'", TextView.class);
    achievementListButtonView = view;
    // Routes taps to onClickAchievementListButton, which forwards to the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAchievementListButton();
      }
    });
    target.mRewardContainer = Utils.findRequiredViewAsType(source, R.id.achievement_level_up_reward_container, "field 'mRewardContainer'", ViewGroup.class);
    target.mRewardPageAmount = Utils.findRequiredViewAsType(source, R.id.achievement_level_up_reward_page_amount, "field 'mRewardPageAmount'", TextView.class);
    target.mLevelupAnimation = Utils.findRequiredViewAsType(source, R.id.levelup_animation, "field 'mLevelupAnimation'", LottieAnimationView.class);
    target.mBookOpenAnimation = Utils.findRequiredViewAsType(source, R.id.book_open_animation, "field 'mBookOpenAnimation'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementLevelupDialogView target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, callbacks that touch these fields see null, which is why fitBookTitleText checks
    // mBookTitle.
    target.mDialogLayout = null;
    target.mTitleContainer = null;
    target.mLevelUpTitle = null;
    target.mBookTitleContainer = null;
    target.mBookTitle = null;
    target.mBookLevel = null;
    target.mSparkleView = null;
    target.mBookQuote = null;
    target.mAnimationContainer = null;
    target.mGreatButton = null;
    target.mAchievementListButton = null;
    target.mRewardContainer = null;
    target.mRewardPageAmount = null;
    target.mLevelupAnimation = null;
    target.mBookOpenAnimation = null;

    // Detaching the listeners stops the views from calling back into the dialog after unbinding.
    greatButtonView.setOnClickListener(null);
    greatButtonView = null;
    achievementListButtonView.setOnClickListener(null);
    achievementListButtonView = null;
  }
}
