/*
 * Connects the request-data button of a GdpRequestDataButtonViewHolder to its click handler. The
 * constructor finds the button in the inflated source view and routes its clicks to onButtonClick.
 * unbind undoes this so the holder and the view can be released.
 */
package com.meldelix.words2.gdpr.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class GdpRequestDataButtonViewHolder_ViewBinding implements Unbinder {
  private GdpRequestDataButtonViewHolder target;

  private View buttonRequestData;

  @UiThread
  public GdpRequestDataButtonViewHolder_ViewBinding(GdpRequestDataButtonViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the string names the method that
    // needs the view, for the error message.
    view = Utils.findRequiredView(source, R.id.button_request_data, "method 'onButtonClick'");
    buttonRequestData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    buttonRequestData.setOnClickListener(null);
    buttonRequestData = null;
  }
}
