/*
 * Connects the header view holder's mHeaderTextView field to the view with the
 * store_section_header_textview id inside the inflated row, and clears the field again on unbind.
 */
package com.meldelix.words2.store.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class StoreSectionHeaderViewHolder_ViewBinding implements Unbinder {
  private StoreSectionHeaderViewHolder target;

  @UiThread
  public StoreSectionHeaderViewHolder_ViewBinding(StoreSectionHeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks a TextView with that id, so a mismatched layout fails as soon as the
    // binding is made.
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.store_section_header_textview, "field 'mHeaderTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSectionHeaderViewHolder target = this.target;
    // The first unbind sets target to null, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTextView = null;
  }
}
