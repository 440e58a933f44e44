/*
 * Uses ButterKnife to bind and clear the fragment's RecyclerView. The constructor looks up
 * R.id.recycler_settings in the given root view and stores it in mRecyclerView, and unbind
 * releases it.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or is not a RecyclerView, and the quoted
    // field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(
        source,
        R.id.recycler_settings,
        "field 'mRecyclerView'",
        RecyclerView.class
    );
  }

  @CallSuper
  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Because target is cleared first, a second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
