/*
 * Connects BuildInfoSettingsViewHolder.mBuildVersion to the TextView with id account_buildVersion,
 * and releases that connection in unbind.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class BuildInfoSettingsViewHolder_ViewBinding implements Unbinder {
  private BuildInfoSettingsViewHolder target;

  @UiThread
  public BuildInfoSettingsViewHolder_ViewBinding(BuildInfoSettingsViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a TextView.
    target.mBuildVersion = Utils.findRequiredViewAsType(source, R.id.account_buildVersion, "field 'mBuildVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildInfoSettingsViewHolder target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuildVersion = null;
  }
}
