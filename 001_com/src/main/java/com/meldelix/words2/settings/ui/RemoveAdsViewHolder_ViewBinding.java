/*
 * Wires RemoveAdsViewHolder's four view fields to views found by id in the given source view, and
 * clears them again in unbind. Utils.findRequiredViewAsType throws an exception naming the field
 * when a view is missing or has the wrong type, so the layout must contain all four ids.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class RemoveAdsViewHolder_ViewBinding implements Unbinder {
  private RemoveAdsViewHolder target;

  @UiThread
  public RemoveAdsViewHolder_ViewBinding(RemoveAdsViewHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.buy_adsfree_descriptionText, "field 'mTextView'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button_gamelist_open_store, "field 'mButton'", Button.class);
    target.mButtonReplacementTextView = Utils.findRequiredViewAsType(source, R.id.ads_section_purchased, "field 'mButtonReplacementTextView'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.remove_ads_layout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveAdsViewHolder target = this.target;
    // Unbinding may happen once; target is nulled first, so a second call throws
    // IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mButton = null;
    target.mButtonReplacementTextView = null;
    target.mFrameLayout = null;
  }
}
