/*
 * Butter Knife binding that looks up the bar view by id and stores it on the holder, failing if
 * the layout lacks that id or the view is not a WTLBar.
 */
package com.meldelix.words2.ui.main.myprofile.wintielossbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.main.myprofile.WTLBar;
import com.meldelix.wwf2.free.R;

public class WinTieLossViewHolder_ViewBinding<T extends WinTieLossViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WinTieLossViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mWTLBar = Utils.findRequiredViewAsType(source, R.id.layout_bar, "field 'mWTLBar'", WTLBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWTLBar = null;

    this.target = null;
  }
}
