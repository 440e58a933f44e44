/*
 * Binds the mystery-box collection screen's views into the fragment's fields and wires its two
 * input handlers, then undoes it all in unbind. The constructor finds each view by id inside the
 * given root and casts it to the field's type. It keeps the button and overlay views so unbind can
 * detach their listeners. Clicks on the call-to-action button go to the fragment's onCTAClicked,
 * and touches on the animation overlay go to its onTouch.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselView;

public class CollectMysteryBoxFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind is detected and rejected.
   */
  private CollectMysteryBoxFragment target;

  /**
   * Kept only so unbind can remove the click listener, which holds the fragment.
   */
  private View viewCTAButton;

  private View viewAnimationOverlay;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public CollectMysteryBoxFragment_ViewBinding(final CollectMysteryBoxFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent from source or the view
    // has another type, so the layout and these fields must stay in step.
    target.mMysteryBoxContainer = Utils.findRequiredViewAsType(source, R.id.collect_mystery_box_container, "field 'mMysteryBoxContainer'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.collect_mystery_box_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.collect_mystery_box_subtitle, "field 'mSubtitle'", TextView.class);
    target.mMysteryBoxBackground = Utils.findRequiredViewAsType(source, R.id.collect_mystery_box_animation_background, "field 'mMysteryBoxBackground'", LottieAnimationView.class);
    target.mMysteryBoxForeground = Utils.findRequiredViewAsType(source, R.id.collect_mystery_box_animation_foreground, "field 'mMysteryBoxForeground'", LottieAnimationView.class);
    target.mMysteryBoxStartImage = Utils.findRequiredViewAsType(source, R.id.collect_mystery_box_start_image, "field 'mMysteryBoxStartImage'", ImageView.class);
    target.mRewardImageLeft = Utils.findRequiredViewAsType(source, R.id.reward_image_left, "field 'mRewardImageLeft'", ImageView.class);
    target.mRewardImageRight = Utils.findRequiredViewAsType(source, R.id.reward_image_right, "field 'mRewardImageRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collect_mystery_box_button, "field 'mCTAButton' and method 'onCTAClicked'");
    target.mCTAButton = Utils.castView(view, R.id.collect_mystery_box_button, "field 'mCTAButton'", TextView.class);
    viewCTAButton = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // burst of taps gives one onCTAClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCTAClicked();
      }
    });
    target.mMysteryBoxCarouselView = Utils.findRequiredViewAsType(source, R.id.mystery_box_carousel_view, "field 'mMysteryBoxCarouselView'", MysteryBoxCarouselView.class);
    view = Utils.findRequiredView(source, R.id.animation_overlay, "field 'mAnimationOverlay' and method 'onTouch'");
    target.mAnimationOverlay = Utils.castView(view, R.id.animation_overlay, "field 'mAnimationOverlay'", FrameLayout.class);
    viewAnimationOverlay = view;
    // The fragment's result is returned unchanged; true consumes the touch, so the overlay's own
    // touch handling never sees it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectMysteryBoxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind fails the check above.
    this.target = null;

    target.mMysteryBoxContainer = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mMysteryBoxBackground = null;
    target.mMysteryBoxForeground = null;
    target.mMysteryBoxStartImage = null;
    target.mRewardImageLeft = null;
    target.mRewardImageRight = null;
    target.mCTAButton = null;
    target.mMysteryBoxCarouselView = null;
    target.mAnimationOverlay = null;

    // Both listeners capture the fragment, so detaching them stops these views from referring to
    // it after unbind.
    viewCTAButton.setOnClickListener(null);
    viewCTAButton = null;
    viewAnimationOverlay.setOnTouchListener(null);
    viewAnimationOverlay = null;
  }
}
