/*
 * Connects HeadToHeadWinsViewHolder's two TextView fields to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

// Generated code from Butter Knife. Do not modify!
public class HeadToHeadWinsViewHolder_ViewBinding implements Unbinder {
  private HeadToHeadWinsViewHolder target;

  @UiThread
  public HeadToHeadWinsViewHolder_ViewBinding(HeadToHeadWinsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view found is not a
    // TextView.
    target.mMyWinsTextView = Utils.findRequiredViewAsType(source, R.id.textview_head_to_head_wins_me, "field 'mMyWinsTextView'", TextView.class);
    target.mTheirWinsTextView = Utils.findRequiredViewAsType(source, R.id.textview_head_to_head_wins_them, "field 'mTheirWinsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadToHeadWinsViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyWinsTextView = null;
    target.mTheirWinsTextView = null;
  }
}
