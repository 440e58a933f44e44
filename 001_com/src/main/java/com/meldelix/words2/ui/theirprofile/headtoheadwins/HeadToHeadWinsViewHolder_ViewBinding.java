/*
 * Fills HeadToHeadWinsViewHolder's two TextView fields from the inflated layout and clears them on
 * unbind. Each lookup fails through Utils if its view is missing or has another type. unbind nulls
 * target, so calling it a second time throws.
 */
package com.meldelix.words2.ui.theirprofile.headtoheadwins;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class HeadToHeadWinsViewHolder_ViewBinding<T extends HeadToHeadWinsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HeadToHeadWinsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mMyWinsTextView = Utils.findRequiredViewAsType(source, R.id.textview_head_to_head_wins_me, "field 'mMyWinsTextView'", TextView.class);
    target.mTheirWinsTextView = Utils.findRequiredViewAsType(source, R.id.textview_head_to_head_wins_them, "field 'mTheirWinsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMyWinsTextView = null;
    target.mTheirWinsTextView = null;

    this.target = null;
  }
}
