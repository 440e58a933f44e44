/*
 * Binds the title and frame fields of a SettingsOptionWithLinkViewHolder to views under source by
 * id and type, and nulls them on unbind. The row's click listener is set by the holder during
 * bind, not by this class.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class SettingsOptionWithLinkViewHolder_ViewBinding<T extends SettingsOptionWithLinkViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SettingsOptionWithLinkViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mChevronCellTitle = Utils.findRequiredViewAsType(source, R.id.settings_toggle_title_chevron, "field 'mChevronCellTitle'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.settings_section_entry_no_padding, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChevronCellTitle = null;
    target.mFrameLayout = null;

    this.target = null;
  }
}
