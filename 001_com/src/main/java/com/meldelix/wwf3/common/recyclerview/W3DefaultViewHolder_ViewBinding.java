/*
 * Extends the clickable-holder binding with the default cell's icon, color stripe and two text
 * views. The super constructor binds the click container first, and then the four required views
 * are looked up here. unbind clears these fields before it hands over to the parent's unbind.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3DefaultViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  /**
   * Separate from the parent's private target, so that this class can detect its own repeated
   * unbind.
   */
  private W3DefaultViewHolder target;

  @UiThread
  public W3DefaultViewHolder_ViewBinding(W3DefaultViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.default_cell_view_icon, "field 'mIconImageView'", ImageView.class);
    // The color stripe is bound as a plain View, because the holder only sets its background
    // color.
    target.mCellGroupColorView = Utils.findRequiredView(source, R.id.default_cell_view_group_color_view, "field 'mCellGroupColorView'");
    target.mPrimaryTextView = Utils.findRequiredViewAsType(source, R.id.default_cell_view_textview_primary_text, "field 'mPrimaryTextView'", TextView.class);
    target.mSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.default_cell_view_textview_secondary_text, "field 'mSecondaryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    W3DefaultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconImageView = null;
    target.mCellGroupColorView = null;
    target.mPrimaryTextView = null;
    target.mSecondaryTextView = null;

    // Calling super last releases the container and its click listener. The parent's @CallSuper
    // marks this call as required.
    super.unbind();
  }
}
