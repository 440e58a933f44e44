/*
 * Uses ButterKnife to connect a SettingsOptionWithLinkViewHolder to its two views. The constructor
 * finds the title TextView and the row FrameLayout inside the given view, and unbind sets both
 * fields back to null.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class SettingsOptionWithLinkViewHolder_ViewBinding implements Unbinder {
  private SettingsOptionWithLinkViewHolder target;

  @UiThread
  public SettingsOptionWithLinkViewHolder_ViewBinding(SettingsOptionWithLinkViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the view or has another type, so a layout
    // change that breaks an id shows up as soon as binding runs.
    target.mChevronCellTitle = Utils.findRequiredViewAsType(
        source,
        R.id.settings_toggle_title_chevron,
        "field 'mChevronCellTitle'",
        TextView.class
    );
    target.mFrameLayout = Utils.findRequiredViewAsType(
        source,
        R.id.settings_section_entry_no_padding,
        "field 'mFrameLayout'",
        FrameLayout.class
    );
  }

  @CallSuper
  @Override
  public void unbind() {
    SettingsOptionWithLinkViewHolder target = this.target;
    // Unbinding works only once: target is cleared first, so a second call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChevronCellTitle = null;
    target.mFrameLayout = null;
  }
}
