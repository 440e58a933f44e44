/*
 * Fills the holder's mCircles array with the three dot views, looked up by id in the item view in
 * the order one, two, three, and fails if any is absent; unbind clears the array again.
 */
package com.meldelix.words2.chat.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class TypingViewHolder_ViewBinding implements Unbinder {
  private TypingViewHolder target;

  @UiThread
  public TypingViewHolder_ViewBinding(TypingViewHolder target, View source) {
    this.target = target;

    target.mCircles = Utils.arrayOf(Utils.findRequiredView(source, R.id.circle_one, "field 'mCircles'"), Utils.findRequiredView(source, R.id.circle_two, "field 'mCircles'"), Utils.findRequiredView(source, R.id.circle_three, "field 'mCircles'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    TypingViewHolder target = this.target;
    // A second unbind throws, since the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircles = null;
  }
}
