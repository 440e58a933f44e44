/*
 * Connects MysteryBoxRewardView's image, sparkle and text fields to the views inflated inside it,
 * and clears them on unbind.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.R;

public class MysteryBoxRewardView_ViewBinding implements Unbinder {
  private MysteryBoxRewardView target;

  @UiThread
  public MysteryBoxRewardView_ViewBinding(MysteryBoxRewardView target) {
    this(target, target);
  }

  @UiThread
  public MysteryBoxRewardView_ViewBinding(MysteryBoxRewardView target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or belongs to a view of another type.
    target.mRewardView = Utils.findRequiredViewAsType(source, R.id.reward_image, "field 'mRewardView'", ImageView.class);
    target.mSparkleView = Utils.findRequiredViewAsType(source, R.id.reward_sparkle, "field 'mSparkleView'", LottieAnimationView.class);
    target.mRewardText = Utils.findRequiredViewAsType(source, R.id.reward_text, "field 'mRewardText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw; after unbind mSparkleView is null, which
    // the null check in MysteryBoxRewardView.destroy tolerates.
    MysteryBoxRewardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRewardView = null;
    target.mSparkleView = null;
    target.mRewardText = null;
  }
}
