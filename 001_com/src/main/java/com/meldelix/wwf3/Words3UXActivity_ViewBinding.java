package com.meldelix.wwf3;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.reactnative.SplashScreen;

/**
 * ButterKnife binding of the main screen's splash overlay; binding throws if the layout lacks it.
 */
public class Words3UXActivity_ViewBinding implements Unbinder {
  private Words3UXActivity target;

  @UiThread
  public Words3UXActivity_ViewBinding(Words3UXActivity target) {
    // Uses the window's decor view as the root, so the splash id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Words3UXActivity_ViewBinding(Words3UXActivity target, View source) {
    this.target = target;

    target.mSplashOverlay = Utils.findRequiredViewAsType(source, R.id.ux_activity_splash, "field 'mSplashOverlay'", SplashScreen.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Words3UXActivity target = this.target;
    // A second unbind fails loudly rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the field is cleared, so this binding stops holding the
    // activity.
    this.target = null;

    target.mSplashOverlay = null;
  }
}
