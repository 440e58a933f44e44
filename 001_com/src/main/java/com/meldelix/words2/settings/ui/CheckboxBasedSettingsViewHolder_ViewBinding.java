/*
 * Finds the four views of CheckboxBasedSettingsViewHolder by id and stores them in the holder's
 * fields. Clicks on the title are wired to onCellClicked and clicks on the checkbox to
 * onCheckBoxClicked. The two clickable views are also kept in fields of this binding, so unbind
 * can still remove their listeners after the holder's fields are cleared.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class CheckboxBasedSettingsViewHolder_ViewBinding implements Unbinder {
  private CheckboxBasedSettingsViewHolder target;

  private View toggleTitleView;

  private View checkboxView;

  @UiThread
  public CheckboxBasedSettingsViewHolder_ViewBinding(final CheckboxBasedSettingsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and used both for the holder's field and for the
    // listener. That way the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.settings_toggle_title, "field 'mToggleTitle' and method 'onCellClicked'");
    target.mToggleTitle = Utils.castView(view, R.id.settings_toggle_title, "field 'mToggleTitle'", TextView.class);
    toggleTitleView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that come in rapid succession, so a
    // quick double tap reaches onCellClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCellClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_checkbox, "field 'mCheckbox' and method 'onCheckBoxClicked'");
    target.mCheckbox = Utils.castView(view, R.id.settings_checkbox, "field 'mCheckbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClicked();
      }
    });
    // These two views only get fields and no listeners, so unbind needs no saved reference for
    // them.
    target.mToggleSubtitle = Utils.findRequiredViewAsType(source, R.id.settings_toggle_subtitle, "field 'mToggleSubtitle'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.toggle_layout, "field 'mRootLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckboxBasedSettingsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToggleTitle = null;
    target.mCheckbox = null;
    target.mToggleSubtitle = null;
    target.mRootLayout = null;

    // Listeners are removed through the views saved in this binding, because the holder's fields
    // were set to null just above.
    toggleTitleView.setOnClickListener(null);
    toggleTitleView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
  }
}
