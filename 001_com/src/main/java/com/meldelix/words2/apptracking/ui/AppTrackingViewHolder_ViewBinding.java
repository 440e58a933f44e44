/*
 * Butter Knife binding for AppTrackingViewHolder. It finds the avatar image and the close button
 * in the inflated view, stores the avatar in the holder, and attaches a debouncing click listener
 * that calls onCloseClicked. unbind reverses this work and may run only once, then hands off to
 * the base binding.
 */
package com.meldelix.words2.apptracking.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class AppTrackingViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  /**
   * Set to null by unbind, which uses that null to tell that the bindings are already gone.
   */
  private AppTrackingViewHolder target;

  /**
   * Kept so unbind can detach the click listener and drop the view reference.
   */
  private View closeButtonView;

  @UiThread
  public AppTrackingViewHolder_ViewBinding(final AppTrackingViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_avatar, "field 'mImageViewAvatar'", ImageView.class);
    // findRequiredView fails if the id is missing from the layout. The description string names
    // the bound method in that error.
    View view = Utils.findRequiredView(source, R.id.button_common_section_entry_normal_close_app_tracking, "method 'onCloseClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AppTrackingViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewAvatar = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    // The base class unbinds last, after this class has cleared its own fields and listener.
    super.unbind();
  }
}
