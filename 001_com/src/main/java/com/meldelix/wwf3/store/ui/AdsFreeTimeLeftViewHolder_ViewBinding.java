/*
 * Butter Knife binding that finds the time_left_description view in the inflated layout and
 * assigns it to the view holder's field; unbind clears that field.
 */
package com.meldelix.wwf3.store.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.base.uistring.UIStringTextView;
import com.meldelix.wwf3.R;

public class AdsFreeTimeLeftViewHolder_ViewBinding implements Unbinder {
  private AdsFreeTimeLeftViewHolder target;

  @UiThread
  public AdsFreeTimeLeftViewHolder_ViewBinding(AdsFreeTimeLeftViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks that id or if the view is not a UIStringTextView.
    target.mTimeLeftTextView = Utils.findRequiredViewAsType(source, R.id.time_left_description, "field 'mTimeLeftTextView'", UIStringTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsFreeTimeLeftViewHolder target = this.target;
    // Because target is nulled on the first unbind, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeLeftTextView = null;
  }
}
