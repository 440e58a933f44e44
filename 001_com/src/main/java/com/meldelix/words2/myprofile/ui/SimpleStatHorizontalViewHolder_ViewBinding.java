/*
 * Connects the secondary title view to a horizontal stat holder and clears it again on unbind.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class SimpleStatHorizontalViewHolder_ViewBinding extends BaseSimpleStatViewHolder_ViewBinding {
  private SimpleStatHorizontalViewHolder target;

  @UiThread
  public SimpleStatHorizontalViewHolder_ViewBinding(SimpleStatHorizontalViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // The lookup is required: if the layout lacks this id, binding throws instead of leaving the
    // field null.
    target.mSecondaryTitleTextView = Utils.findRequiredViewAsType(source, R.id.simple_stat_secondary_title, "field 'mSecondaryTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleStatHorizontalViewHolder target = this.target;
    // Unbinding twice throws. The subclass field is cleared before the base class clears its own
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecondaryTitleTextView = null;

    super.unbind();
  }
}
