/*
 * Generated Butter Knife binder that looks up the header's badge and title TextViews in the source
 * view and assigns them to the holder's fields. unbind clears those fields and may run only once.
 */
package com.meldelix.words2.friendslist.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class AlphaHeaderViewHolder_ViewBinding implements Unbinder {
  private AlphaHeaderViewHolder target;

  @UiThread
  public AlphaHeaderViewHolder_ViewBinding(AlphaHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or is not a TextView; the
    // quoted field name appears in that error.
    target.mBadgeTextView = Utils.findRequiredViewAsType(source, R.id.header_badge, "field 'mBadgeTextView'", TextView.class);
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_header, "field 'mHeaderTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlphaHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBadgeTextView = null;
    target.mHeaderTextView = null;
  }
}
