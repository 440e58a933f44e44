/*
 * Connects the request-data button to its view holder: the constructor finds the button in the
 * given view and gives it a click listener that calls onButtonClick, and unbind drops both
 * references.
 */
package com.meldelix.wwf3.gdpr.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class GdpRequestDataButtonViewHolder_ViewBinding implements Unbinder {

  public GdpRequestDataButtonViewHolder target;

  public View requestDataButton;

  @UiThread
  public GdpRequestDataButtonViewHolder_ViewBinding(
    final GdpRequestDataButtonViewHolder target,
    View source) {
    this.target = target;

    View view;

    // This fails if the layout lacks the button, and the text names the handler in that error
    // message.
    view = Utils.findRequiredView(source, R.id.button_request_data, "method 'onButtonClick'");

    requestDataButton = view;

    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {

        target.onButtonClick();

      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    GdpRequestDataButtonViewHolder target = this.target;
    if (target == null) {
      // A second unbind is an error, because the first one already set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    requestDataButton.setOnClickListener(null);
    requestDataButton = null;
  }
}
