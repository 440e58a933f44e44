/*
 * Connects a W2TheirProfileFragment to its inflated layout. The constructor finds the header and
 * the recycler view and stores them in the fragment. It also finds the header's back and close
 * buttons and routes their clicks to the fragment's handlers. unbind undoes all of this and can
 * run only once.
 */
package com.meldelix.words2.ui.theirprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

public class W2TheirProfileFragment_ViewBinding<T extends W2TheirProfileFragment> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  private View headerBackButton;

  private View headerCloseButton;

  @UiThread
  public W2TheirProfileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type. The quoted
    // text names the field in that error.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.their_profile_fragment_header, "field 'mHeader'", HeaderWithBack.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.their_profile_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    headerBackButton = view;
    // The debouncing listener from ButterKnife collapses a quick double tap into a single call to
    // the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_headerwithback_close, "method 'onHeaderMoreClicked'");
    headerCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderMoreClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeader = null;
    target.mRecyclerView = null;

    // Clearing the listeners drops the anonymous classes that still hold the fragment.
    headerBackButton.setOnClickListener(null);
    headerBackButton = null;
    headerCloseButton.setOnClickListener(null);
    headerCloseButton = null;

    this.target = null;
  }
}
