/*
 * Connects W3SettingsFragment's list field to the view with id recycler_settings in the inflated
 * layout, and clears the field again on unbind.
 */
package com.meldelix.wwf3.settings.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class W3SettingsFragment_ViewBinding implements Unbinder {
  private W3SettingsFragment target;

  @UiThread
  public W3SettingsFragment_ViewBinding(W3SettingsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such view or the view is not a RecyclerView; the message names
    // the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_settings, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W3SettingsFragment target = this.target;
    // unbind may run only once. A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
