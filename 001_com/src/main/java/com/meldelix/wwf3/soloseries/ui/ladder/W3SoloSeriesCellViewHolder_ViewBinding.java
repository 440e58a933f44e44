/*
 * Binds the cell view holder's view fields to views found by id under a source view, and attaches
 * two debounced click listeners. The base container click calls onCellClicked and the right button
 * click calls onRightButtonClicked. The binding keeps its own references to those two clickable
 * views, so unbind can remove their listeners after it nulls every bound field on the holder. The
 * constructor must run before the holder touches any field, and unbind may run only once.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class W3SoloSeriesCellViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the bound views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private W3SoloSeriesCellViewHolder target;

  /**
   * Kept only so unbind can remove the click listener it attached to the base container.
   */
  private View baseContainerView;

  /**
   * Kept only so unbind can remove the click listener it attached to the right button layout.
   */
  private View rightButtonLayoutView;

  /**
   * Each lookup fails with an exception if the id is absent under source or the view has the wrong
   * type, naming the field in the message, so a layout change shows up as soon as the holder is
   * bound.
   */
  @UiThread
  public W3SoloSeriesCellViewHolder_ViewBinding(final W3SoloSeriesCellViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mUnlockAnimationOverlay = Utils.findRequiredViewAsType(source, R.id.unlock_animation_overlay, "field 'mUnlockAnimationOverlay'", LottieAnimationView.class);
    target.mSideStripAnimationOverlay = Utils.findRequiredViewAsType(source, R.id.side_strip_animation_overlay, "field 'mSideStripAnimationOverlay'", LottieAnimationView.class);
    target.mButtonCtaAnimation = Utils.findRequiredViewAsType(source, R.id.button_cta_animation, "field 'mButtonCtaAnimation'", LottieAnimationView.class);
    target.mStatusAnimation = Utils.findRequiredViewAsType(source, R.id.status_animation, "field 'mStatusAnimation'", LottieAnimationView.class);
    // One view backs both a field and a click method, so the lookup description names both, and
    // the plain View is cast separately for the field.
    view = Utils.findRequiredView(source, R.id.solo_progression_cell_viewgroup, "field 'mBaseContainer' and method 'onCellClicked'");
    target.mBaseContainer = Utils.castView(view, R.id.solo_progression_cell_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    baseContainerView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, which keeps a double tap from calling onCellClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCellClicked();
      }
    });
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.solo_progression_main_content, "field 'mMainContent'", ViewGroup.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", AvatarView.class);
    target.mBossBlingAnimation = Utils.findRequiredViewAsType(source, R.id.avatar_boss_bling_animation, "field 'mBossBlingAnimation'", LottieAnimationView.class);
    target.mStatusBackdrop = Utils.findRequiredViewAsType(source, R.id.status_backdrop, "field 'mStatusBackdrop'", ImageView.class);
    target.mTextContentContainer = Utils.findRequiredViewAsType(source, R.id.solo_series_text_content_container, "field 'mTextContentContainer'", RelativeLayout.class);
    target.mTextViewMain = Utils.findRequiredViewAsType(source, R.id.textview_solo_progression_main, "field 'mTextViewMain'", TextView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_solo_progression_sub, "field 'mTextViewSubtitle'", TextView.class);
    target.mTextViewSubtitleHeavy = Utils.findRequiredViewAsType(source, R.id.textview_solo_progression_sub_heavy, "field 'mTextViewSubtitleHeavy'", TextView.class);
    target.mDifficultyMeter = Utils.findRequiredViewAsType(source, R.id.difficulty_meter, "field 'mDifficultyMeter'", ImageView.class);
    target.mTextViewRematch = Utils.findRequiredViewAsType(source, R.id.textview_solo_progression_rematch_in, "field 'mTextViewRematch'", TextView.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.textview_solo_progression_time, "field 'mTextViewTime'", TextView.class);
    // Same pattern as the base container: a single lookup serves the field, the stored reference
    // and the click handler.
    view = Utils.findRequiredView(source, R.id.right_button_layout, "field 'mRightButtonLayout' and method 'onRightButtonClicked'");
    target.mRightButtonLayout = Utils.castView(view, R.id.right_button_layout, "field 'mRightButtonLayout'", ViewGroup.class);
    rightButtonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightButtonClicked();
      }
    });
    target.mRightButtonText = Utils.findRequiredViewAsType(source, R.id.right_button_text, "field 'mRightButtonText'", TextView.class);
    target.mRightButtonCost = Utils.findRequiredViewAsType(source, R.id.right_button_cost, "field 'mRightButtonCost'", TextView.class);
    // The divider is bound as a plain View with no cast, so any view type under that id is
    // accepted.
    target.mDivider = Utils.findRequiredView(source, R.id.solo_progression_cell_separator, "field 'mDivider'");
    target.mStarsView = Utils.findRequiredViewAsType(source, R.id.mastery_stars, "field 'mStarsView'", W3SoloSeriesStarsView.class);
  }

  /**
   * Clears every field set in the constructor and detaches both listeners; subclasses overriding
   * this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesCellViewHolder target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUnlockAnimationOverlay = null;
    target.mSideStripAnimationOverlay = null;
    target.mButtonCtaAnimation = null;
    target.mStatusAnimation = null;
    target.mBaseContainer = null;
    target.mMainContent = null;
    target.mAvatar = null;
    target.mBossBlingAnimation = null;
    target.mStatusBackdrop = null;
    target.mTextContentContainer = null;
    target.mTextViewMain = null;
    target.mTextViewSubtitle = null;
    target.mTextViewSubtitleHeavy = null;
    target.mDifficultyMeter = null;
    target.mTextViewRematch = null;
    target.mTextViewTime = null;
    target.mRightButtonLayout = null;
    target.mRightButtonText = null;
    target.mRightButtonCost = null;
    target.mDivider = null;
    target.mStarsView = null;

    // Removing the listeners drops the anonymous classes' hold on the holder, so a recycled view
    // does not keep calling into an unbound holder.
    baseContainerView.setOnClickListener(null);
    baseContainerView = null;
    rightButtonLayoutView.setOnClickListener(null);
    rightButtonLayoutView = null;
  }
}
