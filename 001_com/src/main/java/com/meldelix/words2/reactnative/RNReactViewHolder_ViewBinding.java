/*
 * Links RNReactViewHolder's root_layout view to its field and clears the field again on unbind.
 */
package com.meldelix.words2.reactnative;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class RNReactViewHolder_ViewBinding implements Unbinder {
  private RNReactViewHolder target;

  @UiThread
  public RNReactViewHolder_ViewBinding(RNReactViewHolder target, View source) {
    this.target = target;

    // The lookup is optional, so a layout without root_layout leaves the field null instead of
    // failing.
    target.mRootLayout = Utils.findOptionalViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RNReactViewHolder target = this.target;
    // A null target marks an unbind that has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
  }
}
