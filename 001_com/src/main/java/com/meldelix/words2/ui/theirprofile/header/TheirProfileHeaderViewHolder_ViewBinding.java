/*
 * Wires TheirProfileHeaderViewHolder's fields to views in the inflated layout and clears them
 * again. The constructor looks up the container, the profile entry and the create button, and
 * fails through Utils if any is missing or has the wrong type. It then attaches a debouncing click
 * listener that calls the holder's onCreateGameClicked. unbind reverses all of this and may run
 * only once.
 */
package com.meldelix.words2.ui.theirprofile.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.wwf2.free.R;

public class TheirProfileHeaderViewHolder_ViewBinding<T extends TheirProfileHeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener after the target's field has been nulled.
   */
  private View createButtonView;

  @UiThread
  public TheirProfileHeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.their_profile_header_container, "field 'mHeaderLayout'", ViewGroup.class);
    target.mProfileEntry = Utils.findRequiredViewAsType(source, R.id.section_entry_their_profile, "field 'mProfileEntry'", SectionEntryYourProfile.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_their_profile_section_create, "field 'mCreateButton' and method 'onCreateGameClicked'");
    target.mCreateButton = view;
    createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onCreateGameClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeaderLayout = null;
    target.mProfileEntry = null;
    target.mCreateButton = null;

    // Removing the listener drops the reference to target that the anonymous listener captured.
    createButtonView.setOnClickListener(null);
    createButtonView = null;

    this.target = null;
  }
}
