/*
 * Binds the spacer row's background, top glow and bottom glow views to fields of a
 * W3SpacerViewHolder by id. unbind clears those fields again.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3SpacerViewHolder_ViewBinding implements Unbinder {
  public W3SpacerViewHolder viewHolder;

  @UiThread
  public W3SpacerViewHolder_ViewBinding(W3SpacerViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    // Utils.findRequiredView throws, naming the quoted field, when source has no view with that
    // id, so a layout missing any of the three ids fails here.
    viewHolder.mBackground = Utils.findRequiredView(source, R.id.spacer_background, "field 'mBackground'");
    viewHolder.mTopGlow = Utils.findRequiredView(source, R.id.top_glow, "field 'mTopGlow'");
    viewHolder.mBottomGlow = Utils.findRequiredView(source, R.id.bottom_glow, "field 'mBottomGlow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SpacerViewHolder target = this.viewHolder;
    // viewHolder is nulled on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.viewHolder = null;

    target.mBackground = null;
    target.mTopGlow = null;
    target.mBottomGlow = null;
  }
}
