/*
 * Butter Knife binding for the vertical stat holder: it runs the base binding first, then looks up
 * the units label, and clears that field again on unbind.
 */
package com.meldelix.words2.ui.main.myprofile.simplestat;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class SimpleStatVerticalViewHolder_ViewBinding<T extends SimpleStatVerticalViewHolder> extends BaseSimpleStatViewHolder_ViewBinding<T> {
  @UiThread
  public SimpleStatVerticalViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.mUnitsTextView = Utils.findRequiredViewAsType(source, R.id.textview_stats_distance_tiles_units, "field 'mUnitsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so this field can still be nulled
    // afterward.
    T target = this.target;

    super.unbind();

    target.mUnitsTextView = null;
  }
}
