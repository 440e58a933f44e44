/*
 * Binds the views of the solo series layout to a W3SoloSeriesFragment's fields with Butter Knife
 * and wires two click handlers. The constructor finds each view by resource id under the given
 * root, casts it to the field's type and attaches debounced listeners that call the fragment's
 * back() and onMasteryCounterClicked(). unbind() reverses this by nulling every bound field and
 * detaching both listeners. Each binding can be unbound only once.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;

public class W3SoloSeriesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private W3SoloSeriesFragment target;

  /**
   * The two clickable views are kept here so that unbind() can still remove their listeners after
   * the fragment's fields have been cleared.
   */
  private View backButtonView;

  private View masteryStarsCounterView;

  @UiThread
  public W3SoloSeriesFragment_ViewBinding(final W3SoloSeriesFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent from the layout or the
    // view is of another type, so a layout change fails at bind time rather than later.
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.solo_series_header_text, "field 'mHeaderTextView'", TextView.class);
    target.mSubHeaderTextView = Utils.findRequiredViewAsType(source, R.id.solo_series_subheader_text, "field 'mSubHeaderTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.solo_progression_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderFooterTextProgress = Utils.findRequiredViewAsType(source, R.id.header_footer_text_progress, "field 'mHeaderFooterTextProgress'", TextView.class);
    target.mSoloSeriesHeaderContainer = Utils.findRequiredViewAsType(source, R.id.solo_series_header_container, "field 'mSoloSeriesHeaderContainer'", ImageView.class);
    target.mSoloSeriesHeaderCharacter = Utils.findRequiredViewAsType(source, R.id.solo_series_header_character, "field 'mSoloSeriesHeaderCharacter'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.header_footer_progress_bar, "field 'mProgressBar'", W3SoloSeriesProgressBarView.class);
    View view;
    // The description names both the field and the click method, so a lookup failure points at
    // both bindings.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackButton' and method 'back'");
    target.mBackButton = Utils.castView(view, R.id.back_button, "field 'mBackButton'", Button.class);
    backButtonView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a rapid double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // mTouchLayer is bound as a plain View, so no cast is needed.
    target.mTouchLayer = Utils.findRequiredView(source, R.id.solo_challenge_touch_layer, "field 'mTouchLayer'");
    target.mAnimationOverlay = Utils.findRequiredViewAsType(source, R.id.animation_overlay, "field 'mAnimationOverlay'", FrameLayout.class);
    target.mBottomFooterContainer = Utils.findRequiredViewAsType(source, R.id.solo_series_bottom_footer_container, "field 'mBottomFooterContainer'", FrameLayout.class);
    target.mBottomFooterText = Utils.findRequiredViewAsType(source, R.id.solo_series_bottom_footer_text, "field 'mBottomFooterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mastery_stars_counter, "field 'mMasteryStarsCounter' and method 'onMasteryCounterClicked'");
    target.mMasteryStarsCounter = Utils.castView(view, R.id.mastery_stars_counter, "field 'mMasteryStarsCounter'", W3SoloSeriesStarsCounter.class);
    masteryStarsCounterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMasteryCounterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SoloSeriesFragment target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTextView = null;
    target.mSubHeaderTextView = null;
    target.mRecyclerView = null;
    target.mHeaderFooterTextProgress = null;
    target.mSoloSeriesHeaderContainer = null;
    target.mSoloSeriesHeaderCharacter = null;
    target.mProgressBar = null;
    target.mBackButton = null;
    target.mTouchLayer = null;
    target.mAnimationOverlay = null;
    target.mBottomFooterContainer = null;
    target.mBottomFooterText = null;
    target.mMasteryStarsCounter = null;

    // Removing the listeners stops the retained views from calling into the fragment after the
    // binding is released.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    masteryStarsCounterView.setOnClickListener(null);
    masteryStarsCounterView = null;
  }
}
