/*
 * ButterKnife binding for DebugMenuFragment. The constructor looks up the recycler view and header
 * by id, assigns them to the fragment's fields and routes clicks on the header's back button to
 * onHeaderBackPressed; unbind reverses all of it.
 */
package com.meldelix.wwf3.debugmenu.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.header.HeaderWithBack;

public class DebugMenuFragment_ViewBinding implements Unbinder {
  public DebugMenuFragment target;

  public View headerBackButton;

  @UiThread
  public DebugMenuFragment_ViewBinding(final DebugMenuFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.debug_menu_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.debug_menu_header, "field 'mHeader'", HeaderWithBack.class);
    // Kept in a field so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackPressed'");
    headerBackButton = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap triggers back only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugMenuFragment target = this.target;
    // Each binding can be unbound once; a second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mHeader = null;

    headerBackButton.setOnClickListener(null);
    headerBackButton = null;
  }
}
