/*
 * Wires the four view fields of a RemoveAdsViewHolder to views found under a source view, and
 * clears them again on unbind. The constructor looks up each view by resource id and expected
 * type. unbind nulls those fields and then the stored target, so a second unbind call throws.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class RemoveAdsViewHolder_ViewBinding<T extends RemoveAdsViewHolder> implements Unbinder {
  /**
   * Holder whose fields get filled. It is null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public RemoveAdsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: it expects a view with this id and of this type under source. The
    // quoted field name identifies the failing field in the error.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.buy_adsfree_descriptionText, "field 'mTextView'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button_gamelist_open_store, "field 'mButton'", Button.class);
    target.mButtonReplacementTextView = Utils.findRequiredViewAsType(source, R.id.ads_section_purchased, "field 'mButtonReplacementTextView'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.remove_ads_layout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;
    target.mButton = null;
    target.mButtonReplacementTextView = null;
    target.mFrameLayout = null;

    this.target = null;
  }
}
