/*
 * Connects a header row's views to its holder. It finds the profile section, the settings button
 * and the help button in the inflated view, stores the section in the holder's field, and gives
 * each of the three views a debouncing click listener that calls the matching holder method. The
 * views are also kept here so that unbind can detach their listeners and drop the references.
 * After one unbind the target is null, so a second call throws.
 */
package com.meldelix.words2.ui.main.myprofile.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.wwf2.free.R;

public class MyProfileHeaderViewHolder_ViewBinding<T extends MyProfileHeaderViewHolder> implements Unbinder {
  protected T target;

  private View sectionEntryView;

  private View settingsButton;

  private View helpButton;

  @UiThread
  public MyProfileHeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method that need it. castView then checks that the view is a
    // SectionEntryYourProfile.
    target.mSectionEntryYourProfile = Utils.castView(view = Utils.findRequiredView(source, R.id.section_entry_your_profile, "field 'mSectionEntryYourProfile' and method 'onProfileClicked'"), R.id.section_entry_your_profile, "field 'mSectionEntryYourProfile'", SectionEntryYourProfile.class);
    sectionEntryView = view;
    // The debouncing listener ignores repeated taps that come before the previous click has been
    // handled, so a burst of taps opens the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_button, "method 'onSettingsClicked'");
    settingsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_button, "method 'onHelpClicked'");
    helpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onHelpClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSectionEntryYourProfile = null;

    sectionEntryView.setOnClickListener(null);
    sectionEntryView = null;
    settingsButton.setOnClickListener(null);
    settingsButton = null;
    helpButton.setOnClickListener(null);
    helpButton = null;

    this.target = null;
  }
}
