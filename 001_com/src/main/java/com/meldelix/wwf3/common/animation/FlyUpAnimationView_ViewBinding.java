/*
 * Binds FlyUpAnimationView's image array from the inflated layout and clears it on unbind. The
 * one-argument constructor searches the view itself, and unbind may run only once.
 */
package com.meldelix.wwf3.common.animation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class FlyUpAnimationView_ViewBinding implements Unbinder {
  private FlyUpAnimationView target;

  @UiThread
  public FlyUpAnimationView_ViewBinding(FlyUpAnimationView target) {
    this(target, target);
  }

  @UiThread
  public FlyUpAnimationView_ViewBinding(FlyUpAnimationView target, View source) {
    this.target = target;

    // All five images are required views, so the array always holds five. The view's loops use
    // mAnimationImages.length; the circular sizing reads index 0.
    target.mAnimationImages = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.flyup_animation_image_0, "field 'mAnimationImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.flyup_animation_image_1, "field 'mAnimationImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.flyup_animation_image_2, "field 'mAnimationImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.flyup_animation_image_3, "field 'mAnimationImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.flyup_animation_image_4, "field 'mAnimationImages'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls the target first, so a second unbind throws IllegalStateException, and then drops the
    // view's reference to the image array.
    FlyUpAnimationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimationImages = null;
  }
}
