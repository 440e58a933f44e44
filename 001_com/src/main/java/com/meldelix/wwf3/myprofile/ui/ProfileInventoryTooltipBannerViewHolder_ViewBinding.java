/*
 * Butter Knife binding for the tooltip banner view holder. It looks up the three banner views and
 * the clickable settings container in the inflated row and routes clicks to onCellClicked. unbind
 * clears those references and the listener, and it may run only once.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class ProfileInventoryTooltipBannerViewHolder_ViewBinding implements Unbinder {
  private ProfileInventoryTooltipBannerViewHolder target;

  private View settingsContainer;

  @UiThread
  public ProfileInventoryTooltipBannerViewHolder_ViewBinding(
      final ProfileInventoryTooltipBannerViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, naming the field in its
    // message.
    target.mTooltipSpacer = Utils.findRequiredView(source, R.id.tooltip_spacer, "field 'mTooltipSpacer'");
    target.mTooltipPoint = Utils.findRequiredViewAsType(source, R.id.tooltip_point, "field 'mTooltipPoint'", ImageView.class);
    target.mTooltip = Utils.findRequiredView(source, R.id.tooltip, "field 'mTooltip'");
    View view;
    view = Utils.findRequiredView(source, R.id.profile_settings_container, "method 'onCellClicked'");
    settingsContainer = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps reach
    // onCellClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCellClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileInventoryTooltipBannerViewHolder target = this.target;
    // A second unbind throws because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTooltipSpacer = null;
    target.mTooltipPoint = null;
    target.mTooltip = null;

    // Removing the listener lets the container drop its reference back to the view holder.
    settingsContainer.setOnClickListener(null);
    settingsContainer = null;
  }
}
