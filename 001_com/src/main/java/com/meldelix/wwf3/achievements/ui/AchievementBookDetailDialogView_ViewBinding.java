/*
 * Wires the book detail dialog's fields to views in its layout and routes close button clicks to
 * closeButtonClick. The constructor looks up each view by id and fails at once if any is missing
 * or of the wrong type. unbind reverses this by nulling the fields and detaching the click
 * listener. One binding serves one dialog and can be unbound only once.
 */
package com.meldelix.wwf3.achievements.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.R;

public class AchievementBookDetailDialogView_ViewBinding implements Unbinder {
  private AchievementBookDetailDialogView target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View closeButtonView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole dialog content;
   * the content view must already be set, which is why ButterKnife.bind follows setContentView in
   * onCreate.
   */
  @UiThread
  public AchievementBookDetailDialogView_ViewBinding(AchievementBookDetailDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementBookDetailDialogView_ViewBinding(final AchievementBookDetailDialogView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent or the view is not of the
    // given class, so a layout change surfaces at bind time rather than as a later
    // NullPointerException.
    target.mSparkleView = Utils.findRequiredViewAsType(source, R.id.sparkle_view, "field 'mSparkleView'", LottieAnimationView.class);
    target.mBookQuote = Utils.findRequiredViewAsType(source, R.id.book_quote, "field 'mBookQuote'", TextView.class);
    target.mAnimationContainer = Utils.findRequiredViewAsType(source, R.id.animation_container, "field 'mAnimationContainer'", ViewGroup.class);
    target.mBookTitleContainer = Utils.findRequiredViewAsType(source, R.id.book_detail_book_title_container, "field 'mBookTitleContainer'", ViewGroup.class);
    target.mLevelNumber = Utils.findRequiredViewAsType(source, R.id.book_detail_book_level, "field 'mLevelNumber'", TextView.class);
    target.mBookTitle = Utils.findRequiredViewAsType(source, R.id.book_detail_book_title, "field 'mBookTitle'", TextView.class);
    target.mAchievementCompleteCheckbox = Utils.findRequiredViewAsType(source, R.id.achievement_complete_checkbox, "field 'mAchievementCompleteCheckbox'", TextView.class);
    target.mXPStatus = Utils.findRequiredViewAsType(source, R.id.xp_value_to_complete_level, "field 'mXPStatus'", TextView.class);
    target.mCompletedDate = Utils.findRequiredViewAsType(source, R.id.level_completed_date, "field 'mCompletedDate'", TextView.class);
    target.mCheckboxText = Utils.findRequiredViewAsType(source, R.id.achievement_checkbox_text, "field 'mCheckboxText'", LinearLayout.class);
    target.mDialogLayout = Utils.findRequiredViewAsType(source, R.id.layout_level_up_dialog, "field 'mDialogLayout'", ViewGroup.class);
    target.mBookOpenAnimation = Utils.findRequiredViewAsType(source, R.id.book_open_animation, "field 'mBookOpenAnimation'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'closeButtonClick'");
    closeButtonView = view;
    // The debouncing listener drops rapid repeat clicks, in addition to the dialog's own isClosing
    // guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeButtonClick();
      }
    });
  }

  /**
   * Throws on a second call because target is cleared on the first. Nulling the fields lets checks
   * such as the one in shrinkWrappedTitle see that the views are gone, and removing the listener
   * stops a late click reaching closeButtonClick.
   */
  @Override
  @CallSuper
  public void unbind() {
    AchievementBookDetailDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSparkleView = null;
    target.mBookQuote = null;
    target.mAnimationContainer = null;
    target.mBookTitleContainer = null;
    target.mLevelNumber = null;
    target.mBookTitle = null;
    target.mAchievementCompleteCheckbox = null;
    target.mXPStatus = null;
    target.mCompletedDate = null;
    target.mCheckboxText = null;
    target.mDialogLayout = null;
    target.mBookOpenAnimation = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
