/*
 * Butter Knife binding that, on construction, looks up the required text_description view in
 * source and stores it in the holder's mDescriptionTextView, throwing if the view is missing or of
 * the wrong type. unbind clears that field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.wwf2.free.R;

public class TextDescriptionViewHolder_ViewBinding implements Unbinder {
  private TextDescriptionViewHolder target;

  @UiThread
  public TextDescriptionViewHolder_ViewBinding(TextDescriptionViewHolder target, View source) {
    this.target = target;

    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'mDescriptionTextView'", UIStringTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextDescriptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionTextView = null;
  }
}
