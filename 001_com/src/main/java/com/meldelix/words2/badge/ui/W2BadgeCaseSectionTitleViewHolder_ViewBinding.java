/*
 * Binds the section title TextView of W2BadgeCaseSectionTitleViewHolder and clears it on unbind.
 * unbind may run once per binding.
 */
package com.meldelix.words2.badge.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2BadgeCaseSectionTitleViewHolder_ViewBinding implements Unbinder {
  private W2BadgeCaseSectionTitleViewHolder target;

  @UiThread
  public W2BadgeCaseSectionTitleViewHolder_ViewBinding(W2BadgeCaseSectionTitleViewHolder target,
      View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.badge_case_collection_section_title, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W2BadgeCaseSectionTitleViewHolder target = this.target;
    // The first unbind nulls target, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
  }
}
