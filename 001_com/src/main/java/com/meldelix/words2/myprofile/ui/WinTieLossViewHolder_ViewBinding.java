/*
 * Fills the holder's mWTLBar field from the view with id layout_bar, and clears it on unbind.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class WinTieLossViewHolder_ViewBinding implements Unbinder {
  private WinTieLossViewHolder target;

  @UiThread
  public WinTieLossViewHolder_ViewBinding(WinTieLossViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a WTLBar, so a bad layout
    // fails at bind time.
    target.mWTLBar = Utils.findRequiredViewAsType(source, R.id.layout_bar, "field 'mWTLBar'", WTLBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinTieLossViewHolder target = this.target;
    // Clearing target makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWTLBar = null;
  }
}
