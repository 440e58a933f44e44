/*
 * Connects the profile header's views to MyProfileHeaderViewHolder. The constructor looks up three
 * required views, stores the profile entry on the holder, and wires each view's click to a holder
 * method. All three views are also kept here so that unbind can detach their listeners, after
 * which the holder gets no more clicks.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class MyProfileHeaderViewHolder_ViewBinding implements Unbinder {
  private MyProfileHeaderViewHolder holder;

  private View yourProfileView;

  private View settingsButtonView;

  private View helpButtonView;

  @UiThread
  public MyProfileHeaderViewHolder_ViewBinding(final MyProfileHeaderViewHolder holder, View view) {
    this.holder = holder;

    View view1;
    // findRequiredView fails rather than returning null when the id is absent; the description
    // string names the field and method for that error.
    view1 = Utils.findRequiredView(view, R.id.section_entry_your_profile, "field 'mSectionEntryYourProfile' and method 'onProfileClicked'");
    holder.mSectionEntryYourProfile = Utils.castView(view1, R.id.section_entry_your_profile, "field 'mSectionEntryYourProfile'", SectionEntryYourProfile.class);
    yourProfileView = view1;
    // Debouncing listeners drop clicks that follow one another too quickly, so a double tap calls
    // onProfileClicked once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        holder.onProfileClicked();
      }
    });
    // The settings and help buttons have no holder field; only this class keeps them, for unbind.
    view1 = Utils.findRequiredView(view, R.id.settings_button, "method 'onSettingsClicked'");
    settingsButtonView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        holder.onSettingsClicked();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.help_button, "method 'onHelpClicked'");
    helpButtonView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        holder.onHelpClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfileHeaderViewHolder holder = this.holder;
    // A second unbind finds the holder already cleared and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mSectionEntryYourProfile = null;

    yourProfileView.setOnClickListener(null);
    yourProfileView = null;

    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;

    helpButtonView.setOnClickListener(null);
    helpButtonView = null;
  }
}
