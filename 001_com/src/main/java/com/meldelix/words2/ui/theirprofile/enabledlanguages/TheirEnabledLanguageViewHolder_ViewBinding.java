/*
 * Butter Knife binding that sets the flag container field on the view holder and clears it on
 * unbind.
 */
package com.meldelix.words2.ui.theirprofile.enabledlanguages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class TheirEnabledLanguageViewHolder_ViewBinding<T extends TheirEnabledLanguageViewHolder> implements Unbinder{

  protected T target;

  @UiThread
  public TheirEnabledLanguageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The container must exist in the layout as a ViewGroup, or binding fails here.
    target.mEnabledFlagsContainer = Utils.findRequiredViewAsType(source, R.id.profile_enabled_flags_container, "field 'mEnabledFlagsContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call has already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEnabledFlagsContainer = null;

    this.target = null;
  }
}
