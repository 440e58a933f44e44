/*
 * Links the FTUE dialog's view fields to views found in its window and wires the close button's
 * click to onCloseClicked. All binding happens in the constructor; unbind then clears every field,
 * detaches the click listener and drops the target, and may succeed only once. Every lookup is
 * required, so a missing id or a view of the wrong type fails during binding instead of leaving a
 * field null.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.R;

public class CustomTileInventoryFavoritingFTUEDialogView_ViewBinding implements Unbinder {
    private CustomTileInventoryFavoritingFTUEDialogView target;
    private View closeButtonView;

    @UiThread
    public CustomTileInventoryFavoritingFTUEDialogView_ViewBinding(CustomTileInventoryFavoritingFTUEDialogView customTileInventoryFavoritingFTUEDialogView) {
        // Takes the window's decor view as the root, so all five ids must already be present in
        // the dialog's content when this runs.
        this(customTileInventoryFavoritingFTUEDialogView, customTileInventoryFavoritingFTUEDialogView.getWindow().getDecorView());
    }

    @UiThread
    public CustomTileInventoryFavoritingFTUEDialogView_ViewBinding(final CustomTileInventoryFavoritingFTUEDialogView customTileInventoryFavoritingFTUEDialogView, View view) {
        this.target = customTileInventoryFavoritingFTUEDialogView;
        customTileInventoryFavoritingFTUEDialogView.mTitle = Utils.findRequiredViewAsType(view, R.id.customtile_inventory_favoriting_ftue_header, "field 'mTitle'", TextView.class);
        customTileInventoryFavoritingFTUEDialogView.mAnimation = Utils.findRequiredViewAsType(view, R.id.customtile_inventory_favoriting_ftue_animation, "field 'mAnimation'", LottieAnimationView.class);
        customTileInventoryFavoritingFTUEDialogView.mDescription = Utils.findRequiredViewAsType(view, R.id.customtile_inventory_favoriting_ftue_description, "field 'mDescription'", TextView.class);
        // The button is looked up once as a plain View and kept in closeButtonView so unbind can
        // remove its listener; it is then cast for the typed field.
        View findRequiredView = Utils.findRequiredView(view, R.id.customtile_inventory_favoriting_ftue_button, "field 'mCloseButton' and method 'onCloseClicked'");
        customTileInventoryFavoritingFTUEDialogView.mCloseButton = Utils.castView(findRequiredView, R.id.customtile_inventory_favoriting_ftue_button, "field 'mCloseButton'", Button.class);
        this.closeButtonView = findRequiredView;
        // The debouncing listener keeps rapid repeat taps from each triggering onCloseClicked.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                customTileInventoryFavoritingFTUEDialogView.onCloseClicked();
            }
        });
        customTileInventoryFavoritingFTUEDialogView.mDefaultTileImageView = Utils.findRequiredViewAsType(view, R.id.default_tile_image_view_favoriting_ftue, "field 'mDefaultTileImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomTileInventoryFavoritingFTUEDialogView customTileInventoryFavoritingFTUEDialogView = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // again.
        if (customTileInventoryFavoritingFTUEDialogView != null) {
            this.target = null;
            customTileInventoryFavoritingFTUEDialogView.mTitle = null;
            customTileInventoryFavoritingFTUEDialogView.mAnimation = null;
            customTileInventoryFavoritingFTUEDialogView.mDescription = null;
            customTileInventoryFavoritingFTUEDialogView.mCloseButton = null;
            customTileInventoryFavoritingFTUEDialogView.mDefaultTileImageView = null;
            // The listener is removed before the reference is dropped, so the button no longer
            // reaches the dialog through the callback.
            this.closeButtonView.setOnClickListener(null);
            this.closeButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
