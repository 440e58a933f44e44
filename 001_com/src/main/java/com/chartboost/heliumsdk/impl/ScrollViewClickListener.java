/*
 * Click listener that forwards clicks on a modal in-app message's scroll view to the message's
 * clickable view, logging the handoff at debug level.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.braze.support.BrazeLogger;
import com.braze.ui.inappmessage.views.InAppMessageModalView;

import java.util.Objects;

public final class ScrollViewClickListener implements View.OnClickListener {
  public final InAppMessageModalView modalView;

  @Override
  public final void onClick(View view) {
    InAppMessageModalView modalView = this.modalView;
    Objects.requireNonNull(modalView);
    BrazeLogger.d(InAppMessageModalView.TAG, "Passing scrollView click event to message clickable view.");
    // performClick runs that view's own click handling, so a tap on the scroll area acts like a
    // tap on the message.
    modalView.getMessageClickableView().performClick();
  }

  public ScrollViewClickListener(InAppMessageModalView inAppMessageModalView) {
    this.modalView = inAppMessageModalView;
}
}
