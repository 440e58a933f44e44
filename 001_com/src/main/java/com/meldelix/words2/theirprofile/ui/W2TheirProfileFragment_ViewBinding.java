/*
 * Connects the profile fragment to its inflated layout. The constructor assigns the header and
 * recycler view fields and attaches click listeners that call the fragment's back and more
 * handlers. It keeps references to both buttons so that unbind can detach those listeners and
 * clear every field, after which the binding cannot be used again.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

public class W2TheirProfileFragment_ViewBinding implements Unbinder {
  private W2TheirProfileFragment target;

  private View backButtonView;

  private View closeButtonView;

  @UiThread
  public W2TheirProfileFragment_ViewBinding(final W2TheirProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and its
    // message names the field or method it was meant for.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.their_profile_fragment_header, "field 'mHeader'", HeaderWithBack.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.their_profile_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    backButtonView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onHeaderBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_headerwithback_close, "method 'onHeaderMoreClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onHeaderMoreClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W2TheirProfileFragment target = this.target;
    // A second unbind call fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mRecyclerView = null;

    // Detaching the listeners stops the buttons from calling into the fragment after unbinding.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
