/*
 * Binds the browser fragment's recycler view and close button from an inflated layout. It wires
 * both the close button and the surrounding container to finishActivity, and unbind undoes all of
 * it.
 */
package com.meldelix.wwf3.coop.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.common.recyclerview.SnappingRecyclerView;
import com.meldelix.wwf3.R;

public class CoopProfileBrowserFragment_ViewBinding implements Unbinder {
  private CoopProfileBrowserFragment target;

  private View closeButtonView;

  private View containerView;

  @UiThread
  public CoopProfileBrowserFragment_ViewBinding(final CoopProfileBrowserFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing from source, so the layout must contain all
    // three views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_coop_profile_browser, "field 'mRecyclerView'", SnappingRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_coop_close, "field 'mCloseButton' and method 'finishActivity'");
    target.mCloseButton = Utils.castView(view, R.id.btn_coop_close, "field 'mCloseButton'", ImageView.class);
    // The raw views are kept so unbind can remove their listeners after the target's fields are
    // cleared.
    closeButtonView = view;
    // The debouncing listener ignores further clicks that come in quick succession, so one double
    // tap calls finishActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_coop_profile_browser, "method 'finishActivity'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoopProfileBrowserFragment target = this.target;
    // Unbinding twice throws; the target reference is cleared first so this check catches every
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCloseButton = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
