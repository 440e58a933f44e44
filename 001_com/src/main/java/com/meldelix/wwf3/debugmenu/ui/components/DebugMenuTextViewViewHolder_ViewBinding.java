/*
 * ButterKnife binding that finds the required textview in the holder's item view and stores it in
 * mTextView. unbind clears the field and throws if the binding was already cleared.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class DebugMenuTextViewViewHolder_ViewBinding implements Unbinder {
  public DebugMenuTextViewViewHolder target;

  @UiThread
  public DebugMenuTextViewViewHolder_ViewBinding(DebugMenuTextViewViewHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugMenuTextViewViewHolder target = this.target;
    // target is nulled on the first call, which is how a second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
