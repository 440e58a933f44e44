/*
 * Binds the polaroid view's photo and letter-tile children to its fields, and clears those fields
 * again on unbind.
 */
package com.meldelix.wwf3.memories.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class MemoriesPolaroidView_ViewBinding implements Unbinder {
  private MemoriesPolaroidView target;

  @UiThread
  public MemoriesPolaroidView_ViewBinding(MemoriesPolaroidView target) {
    // The view searches its own children, so this must run after the layout has been inflated into
    // it.
    this(target, target);
  }

  @UiThread
  public MemoriesPolaroidView_ViewBinding(MemoriesPolaroidView target, View source) {
    this.target = target;

    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", ImageView.class);
    target.mUserTile = Utils.findRequiredViewAsType(source, R.id.user_tile, "field 'mUserTile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemoriesPolaroidView target = this.target;
    // Bindings can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserImage = null;
    target.mUserTile = null;
  }
}
