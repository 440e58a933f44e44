/*
 * Connects W3CoopCarouselCellViewHolder's seven view fields to views found by id inside the
 * inflated cell, and clears them again on unbind. The base binding runs first in the constructor.
 * unbind clears this class's fields before calling super.unbind, so teardown runs in reverse order
 * of setup.
 */
package com.meldelix.wwf3.coop.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class W3CoopCarouselCellViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  private W3CoopCarouselCellViewHolder target;

  @UiThread
  public W3CoopCarouselCellViewHolder_ViewBinding(W3CoopCarouselCellViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. A layout change that drops or retypes one of these views therefore fails here, when
    // the holder is created.
    target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.coop_cell_view_header_text, "field 'mHeaderText'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.coop_cell_view_textview_title_text, "field 'mTitleText'", TextView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.coop_cell_view_textview_desc_text, "field 'mDescriptionText'", TextView.class);
    target.mTryFreeText = Utils.findRequiredViewAsType(source, R.id.coop_cell_view_try_free_text, "field 'mTryFreeText'", TextView.class);
    target.mCoopCellViewGroup = Utils.findRequiredViewAsType(source, R.id.cell_click_viewgroup, "field 'mCoopCellViewGroup'", FrameLayout.class);
    target.mCoopCellLeftShieldImage = Utils.findRequiredViewAsType(source, R.id.coop_cell_left_shield_image, "field 'mCoopCellLeftShieldImage'", ImageView.class);
    target.mCoopCellRightShieldImage = Utils.findRequiredViewAsType(source, R.id.coop_cell_right_shield_image, "field 'mCoopCellRightShieldImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    W3CoopCarouselCellViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderText = null;
    target.mTitleText = null;
    target.mDescriptionText = null;
    target.mTryFreeText = null;
    target.mCoopCellViewGroup = null;
    target.mCoopCellLeftShieldImage = null;
    target.mCoopCellRightShieldImage = null;

    super.unbind();
  }
}
