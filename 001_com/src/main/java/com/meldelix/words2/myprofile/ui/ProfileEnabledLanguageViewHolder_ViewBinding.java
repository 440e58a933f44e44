/*
 * Wires ProfileEnabledLanguageViewHolder to its layout. At construction it looks up the flag
 * container, attaches the row click listener and reads the flag padding dimension. Later, unbind()
 * detaches the listener and clears the view references, and it may run only once per binding.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ProfileEnabledLanguageViewHolder_ViewBinding implements Unbinder {
  private ProfileEnabledLanguageViewHolder target;

  private View enabledLanguagesContainer;

  @UiThread
  public ProfileEnabledLanguageViewHolder_ViewBinding(final ProfileEnabledLanguageViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time if the layout lacks this id or the view found there is not a
    // ViewGroup.
    target.mEnabledFlagsContainer = Utils.findRequiredViewAsType(source, R.id.profile_enabled_flags_container, "field 'mEnabledFlagsContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.stats_enabled_languages_container, "method 'onLanguagesClicked'");
    enabledLanguagesContainer = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a quick
    // double tap calls onLanguagesClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLanguagesClicked();
      }
    });
    // The padding is resolved once here from the layout's context and is not reset by unbind().
    Resources res = source.getContext().getResources();
    target.mFlagPaddingRight = res.getDimensionPixelSize(R.dimen.profile_enabled_language_flag_padding);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileEnabledLanguageViewHolder target = this.target;
    // A second unbind() throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnabledFlagsContainer = null;

    enabledLanguagesContainer.setOnClickListener(null);
    enabledLanguagesContainer = null;
  }
}
