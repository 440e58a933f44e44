/*
 * Connects the units text view to a vertical stat holder and clears it again on unbind.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class SimpleStatVerticalViewHolder_ViewBinding extends BaseSimpleStatViewHolder_ViewBinding {
  private SimpleStatVerticalViewHolder target;

  @UiThread
  public SimpleStatVerticalViewHolder_ViewBinding(SimpleStatVerticalViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // The lookup is required: if the layout lacks this id, binding throws instead of leaving the
    // field null.
    target.mUnitsTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_distance_tiles_units, "field 'mUnitsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleStatVerticalViewHolder target = this.target;
    // A second unbind throws. The units field is cleared before the base class clears its own
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUnitsTextView = null;

    super.unbind();
  }
}
