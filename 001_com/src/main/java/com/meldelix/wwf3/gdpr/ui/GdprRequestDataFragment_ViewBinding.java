/*
 * Connects the request-data fragment's fields to views in its layout and routes the header back
 * button to onHeaderBackClicked. The constructor looks up each required view in source and fails
 * if one is missing or has the wrong type. unbind reverses this wiring and may run only once.
 */
package com.meldelix.wwf3.gdpr.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.header.HeaderWithBack;

public class GdprRequestDataFragment_ViewBinding implements Unbinder {
  public GdprRequestDataFragment target;

  public View headerBackView;

  @UiThread
  public GdprRequestDataFragment_ViewBinding(final GdprRequestDataFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderWithBack = Utils.findRequiredViewAsType(source, R.id.gdpr_header, "field 'mHeaderWithBack'", HeaderWithBack.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.gdpr_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The back view is kept so that unbind can remove its listener. The debouncing listener drops
    // taps that arrive too close together.
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    headerBackView = view;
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
    // target was cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderWithBack = null;
    target.mRecyclerView = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
