/*
 * Fills two view fields of an OpenMysteryBoxRewardView with views found by id inside a source
 * view, and later clears them. Each lookup fails if the id is absent or the view is not of the
 * expected type. The one-argument constructor uses the target itself as the source, so both views
 * must be its own descendants.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class OpenMysteryBoxRewardView_ViewBinding implements Unbinder {
  private OpenMysteryBoxRewardView target;

  @UiThread
  public OpenMysteryBoxRewardView_ViewBinding(OpenMysteryBoxRewardView target) {
    this(target, target);
  }

  @UiThread
  public OpenMysteryBoxRewardView_ViewBinding(OpenMysteryBoxRewardView target, View source) {
    this.target = target;

    target.mRewardImage = Utils.findRequiredViewAsType(source, R.id.reward_image, "field 'mRewardImage'", ImageView.class);
    target.mQuantityText = Utils.findRequiredViewAsType(source, R.id.quantity_text, "field 'mQuantityText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenMysteryBoxRewardView target = this.target;
    // The first unbind nulls target, so any second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRewardImage = null;
    target.mQuantityText = null;
  }
}
