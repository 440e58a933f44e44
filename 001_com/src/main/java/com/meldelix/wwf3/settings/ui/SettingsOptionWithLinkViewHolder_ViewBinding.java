/*
 * Binds and releases the two views of a SettingsOptionWithLinkViewHolder by id using ButterKnife.
 * The constructor looks both views up in source and assigns them to the holder's fields. unbind
 * sets those fields to null and can run only once.
 */
package com.meldelix.wwf3.settings.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class SettingsOptionWithLinkViewHolder_ViewBinding implements Unbinder {
  public SettingsOptionWithLinkViewHolder target;

  @UiThread
  public SettingsOptionWithLinkViewHolder_ViewBinding(SettingsOptionWithLinkViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type.
    target.mChevronCellTitle = Utils.findRequiredViewAsType(source, R.id.settings_toggle_title_chevron, "field 'mChevronCellTitle'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.settings_section_entry_no_padding, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsOptionWithLinkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChevronCellTitle = null;
    target.mFrameLayout = null;
  }
}
