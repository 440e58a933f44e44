/*
 * Binds the required cell_seperator_layout view into CellSeparatorViewHolder.mView, throwing at
 * bind time if the layout lacks it, and unbind clears that field again.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class CellSeparatorViewHolder_ViewBinding implements Unbinder {
  private CellSeparatorViewHolder target;

  @UiThread
  public CellSeparatorViewHolder_ViewBinding(CellSeparatorViewHolder target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredViewAsType(source, R.id.cell_seperator_layout, "field 'mView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CellSeparatorViewHolder target = this.target;
    // unbind nulls target before it clears the field, so a second call fails here instead of
    // acting silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
