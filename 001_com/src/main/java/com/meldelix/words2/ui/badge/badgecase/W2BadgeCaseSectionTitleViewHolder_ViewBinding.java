/*
 * Binds the section title view holder's one TextView by id, throwing if the layout lacks that view
 * or it is not a TextView, and clears the field on unbind, which is allowed only once per binding.
 */
package com.meldelix.words2.ui.badge.badgecase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2BadgeCaseSectionTitleViewHolder_ViewBinding<T extends W2BadgeCaseSectionTitleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public W2BadgeCaseSectionTitleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.badge_case_collection_section_title, "field 'mTitleTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTextView = null;

    this.target = null;
  }
}
