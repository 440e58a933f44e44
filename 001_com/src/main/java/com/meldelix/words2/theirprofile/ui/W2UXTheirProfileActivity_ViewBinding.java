/*
 * Binds and clears the fragment container view of W2UXTheirProfileActivity by its layout id, using
 * the activity window's decor view as the root when none is given. unbind may be called only once;
 * a second call throws IllegalStateException.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2UXTheirProfileActivity_ViewBinding implements Unbinder {
  private W2UXTheirProfileActivity target;

  @UiThread
  public W2UXTheirProfileActivity_ViewBinding(W2UXTheirProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W2UXTheirProfileActivity_ViewBinding(W2UXTheirProfileActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the field if the layout lacks this id,
    // rather than leaving the field null.
    target.mFragmentContainer = Utils.findRequiredView(source, R.id.their_profile_fragment_container, "field 'mFragmentContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    W2UXTheirProfileActivity target = this.target;
    // Clearing target first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentContainer = null;
  }
}
