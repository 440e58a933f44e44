/*
 * Looks up the single flags container by id on construction and nulls it on unbind. The container
 * is required, so a layout without it fails at construction. A second unbind throws
 * IllegalStateException because the first one clears the target.
 */
package com.meldelix.words2.theirprofile.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class TheirEnabledLanguageViewHolder_ViewBinding implements Unbinder {
  private TheirEnabledLanguageViewHolder target;

  @UiThread
  public TheirEnabledLanguageViewHolder_ViewBinding(TheirEnabledLanguageViewHolder target,
      View source) {
    this.target = target;

    target.mEnabledFlagsContainer = Utils.findRequiredViewAsType(source, R.id.profile_enabled_flags_container, "field 'mEnabledFlagsContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheirEnabledLanguageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnabledFlagsContainer = null;
  }
}
