/*
 * Wires the three header views into a TheirProfileHeaderViewHolder by id and routes clicks on the
 * create button to its onCreateGameClicked handler; unbind reverses this. Unbind may run only once
 * per binding, and a second call throws IllegalStateException.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.wwf2.free.R;

public class TheirProfileHeaderViewHolder_ViewBinding implements Unbinder {
  private TheirProfileHeaderViewHolder target;

  private View createButtonView;

  @UiThread
  public TheirProfileHeaderViewHolder_ViewBinding(final TheirProfileHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.their_profile_header_container, "field 'mHeaderLayout'", ViewGroup.class);
    target.mProfileEntry = Utils.findRequiredViewAsType(source, R.id.section_entry_their_profile, "field 'mProfileEntry'", SectionEntryYourProfile.class);
    // The create button is stored on the target and is also kept in createButtonView, so unbind
    // can detach its listener. The listener is a debouncing one, so rapid repeated taps are
    // filtered before they reach the view holder.
    view = Utils.findRequiredView(source, R.id.button_their_profile_section_create, "field 'mCreateButton' and method 'onCreateGameClicked'");
    target.mCreateButton = view;
    createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onCreateGameClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final TheirProfileHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLayout = null;
    target.mProfileEntry = null;
    target.mCreateButton = null;

    createButtonView.setOnClickListener(null);
    createButtonView = null;
  }
}
