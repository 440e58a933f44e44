/*
 * Click listener for an in-app message's scroll view. It logs the event at debug level and then
 * clicks the message's clickable view, so a tap anywhere in the scroll area acts like a tap on the
 * message.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.braze.support.BrazeLogger;
import com.braze.ui.inappmessage.views.InAppMessageFullView;

import java.util.Objects;

public final class FullViewScrollViewClickListener implements View.OnClickListener {
  public final InAppMessageFullView messageView;

  @Override
  public final void onClick(View it) {
    var messageView = this.messageView;
    // Throws NullPointerException before anything is logged if the listener was built with a null
    // view.
    Objects.requireNonNull(messageView);
    BrazeLogger.d(InAppMessageFullView.TAG, "Passing scrollView click event to message clickable view.");
    // Forwards a tap on the scroll view to the message's clickable view, so that view's click
    // handling runs as if it were tapped directly.
    messageView.getMessageClickableView().performClick();
  }

  public FullViewScrollViewClickListener(InAppMessageFullView messageView) {
   this.messageView = messageView;
  }
}
