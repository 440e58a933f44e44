/*
 * Binds the fragment's button container and two-button widget from the inflated view and clears
 * both on unbind.
 */
package com.meldelix.wwf3.referrals.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.widget.TwoButton;
import com.meldelix.wwf3.R;

public class W3ReferralsFragment_ViewBinding implements Unbinder {
  private W3ReferralsFragment target;

  @UiThread
  public W3ReferralsFragment_ViewBinding(W3ReferralsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or has another type, naming the field
    // in the message.
    target.mButtonsContainer = Utils.findRequiredViewAsType(source, R.id.referrals_buttons_container, "field 'mButtonsContainer'", FrameLayout.class);
    target.mTwoButtons = Utils.findRequiredViewAsType(source, R.id.referrals_two_button, "field 'mTwoButtons'", TwoButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3ReferralsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonsContainer = null;
    target.mTwoButtons = null;
  }
}
