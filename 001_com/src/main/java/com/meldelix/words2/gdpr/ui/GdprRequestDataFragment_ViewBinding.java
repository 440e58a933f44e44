/*
 * ButterKnife binding for the GDPR data-request fragment. The constructor looks up the header and
 * the list, which are required, so a missing view throws. It also attaches a debounced click
 * listener that calls onHeaderBackClicked. unbind clears those fields and the listener, and may be
 * called only once.
 */
package com.meldelix.words2.gdpr.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

public class GdprRequestDataFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already cleared.
   */
  private GdprRequestDataFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View headerBackView;

  @UiThread
  public GdprRequestDataFragment_ViewBinding(final GdprRequestDataFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderWithBack = Utils.findRequiredViewAsType(source, R.id.gdpr_header, "field 'mHeaderWithBack'", HeaderWithBack.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.gdpr_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    headerBackView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap gives a single back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHeaderBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GdprRequestDataFragment target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderWithBack = null;
    target.mRecyclerView = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
