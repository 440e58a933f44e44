/*
 * Connects MysteryBoxPreviewRewardViewHolder's three bound fields to views in the row layout and
 * releases them again in unbind.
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

public class MysteryBoxPreviewRewardViewHolder_ViewBinding implements Unbinder {
  private MysteryBoxPreviewRewardViewHolder target;

  @UiThread
  public MysteryBoxPreviewRewardViewHolder_ViewBinding(MysteryBoxPreviewRewardViewHolder target,
      View source) {
    this.target = target;

    target.mQuantity = Utils.findRequiredViewAsType(source, R.id.mystery_box_preview_reward_quantity, "field 'mQuantity'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mystery_box_preview_reward_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mystery_box_preview_reward_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    MysteryBoxPreviewRewardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuantity = null;
    target.mImage = null;
    target.mTitle = null;
  }
}
