/*
 * Links the dialog's annotated fields and its click handler to views found in a view tree, and
 * undoes those links on unbind. The binding keeps the target and the close button view so that
 * unbind can clear the fields and remove the listener. A second unbind throws
 * IllegalStateException.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.R;

public class CustomTileInventoryFTUEDialogView_ViewBinding implements Unbinder {
  private CustomTileInventoryFTUEDialogView target;

  private View closeButtonView;

  @UiThread
  public CustomTileInventoryFTUEDialogView_ViewBinding(CustomTileInventoryFTUEDialogView target) {
    // Views are looked up in the dialog window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomTileInventoryFTUEDialogView_ViewBinding(final CustomTileInventoryFTUEDialogView target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.customtile_inventory_ftue_header, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.customtile_inventory_ftue_subheader, "field 'mSubTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.customtile_inventory_ftue_description, "field 'mDescription'", TextView.class);
    // The close button is both a field and a click target, so it is found once, cast to Button,
    // and kept in closeButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.customtile_inventory_ftue_button, "field 'mCloseButton' and method 'onCloseClicked'");
    target.mCloseButton = Utils.castView(view, R.id.customtile_inventory_ftue_button, "field 'mCloseButton'", Button.class);
    closeButtonView = view;
    // The debouncing listener stops rapid repeated taps from each calling onCloseClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClicked();
      }
    });
    target.mAnimation = Utils.findRequiredViewAsType(source, R.id.customtile_inventory_ftue_animation, "field 'mAnimation'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTileInventoryFTUEDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
    target.mDescription = null;
    target.mCloseButton = null;
    target.mAnimation = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
