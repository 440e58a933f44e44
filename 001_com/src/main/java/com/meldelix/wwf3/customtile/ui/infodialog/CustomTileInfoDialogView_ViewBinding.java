/*
 * Connects CustomTileInfoDialogView's fields and its click handler to the views in its layout, and
 * later disconnects them. The constructor looks up the title, description, image and button by id
 * under a source view. It stores the first three in the target's fields and gives the button a
 * debouncing click listener that calls onButtonClick. unbind clears those fields and removes the
 * listener.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class CustomTileInfoDialogView_ViewBinding implements Unbinder {
  private CustomTileInfoDialogView target;

  private View buttonView;

  @UiThread
  public CustomTileInfoDialogView_ViewBinding(CustomTileInfoDialogView target) {
    // With no explicit source, views are looked up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomTileInfoDialogView_ViewBinding(final CustomTileInfoDialogView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the error
    // message names the field or method involved.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.custom_tiles_info_dialog_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.custom_tiles_info_dialog_description, "field 'mDescription'", TextView.class);
    target.mMysteryBoxImage = Utils.findRequiredViewAsType(source, R.id.custom_tiles_info_dialog_mystery_box, "field 'mMysteryBoxImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.custom_tiles_info_dialog_button, "method 'onButtonClick'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTileInfoDialogView target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mMysteryBoxImage = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
