/*
 * Binds the optional tag line view of a Words3LaunchActivity, looking it up in the window's decor
 * view by default, and clears it on unbind. A second unbind throws IllegalStateException, because
 * the first one sets target to null.
 */
package com.meldelix.wwf3.launch.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.words2.ui.common.widget.TextView_Museo_500;

public class Words3LaunchActivity_ViewBinding implements Unbinder {
  public Words3LaunchActivity target;

  @UiThread
  public Words3LaunchActivity_ViewBinding(Words3LaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Words3LaunchActivity_ViewBinding(Words3LaunchActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when no view has this id, which is why
    // showSplash checks it for null.
    target.mTagLineView = Utils.findOptionalViewAsType(source, R.id.splash_tag_line, "field 'mTagLineView'", TextView_Museo_500.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Words3LaunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagLineView = null;
  }
}
