/*
 * Wires an inventory row's layout to its view holder. The constructor finds each required view by
 * id, type-checks the ones that need it, and stores them in the holder's fields. It also attaches
 * debounced click listeners that call the holder's tile, equip and favorite handlers. unbind
 * clears those fields and listeners, and can run only once.
 */
package com.meldelix.wwf3.customtile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class ProfileCustomTileInventoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ProfileCustomTileInventoryViewHolder target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View tileImageView;

  private View equipButtonView;

  private View favoriteButtonView;

  @UiThread
  public ProfileCustomTileInventoryViewHolder_ViewBinding(
      final ProfileCustomTileInventoryViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error.
    target.mContainer = Utils.findRequiredView(source, R.id.profile_tile_layout, "field 'mContainer'");
    view = Utils.findRequiredView(source, R.id.profile_tile_image, "field 'mImageView' and method 'onTileClicked'");
    // castView also checks that the found view is an ImageView before it is assigned.
    target.mImageView = Utils.castView(view, R.id.profile_tile_image, "field 'mImageView'", ImageView.class);
    tileImageView = view;
    // A debounced listener, so a quick repeat tap can be ignored instead of reaching the holder
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTileClicked();
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.profile_tile_name, "field 'mName'", TextView.class);
    target.mProgressContainer = Utils.findRequiredView(source, R.id.progress_container, "field 'mProgressContainer'");
    target.mDooberIconView = Utils.findRequiredViewAsType(source, R.id.doober_icon, "field 'mDooberIconView'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.profile_tile_progress, "field 'mProgress'", TextView.class);
    target.mRarity = Utils.findRequiredViewAsType(source, R.id.profile_tile_rarity, "field 'mRarity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_tile_equip_button_framelayout, "field 'mButtonContainer' and method 'onEquipClicked'");
    target.mButtonContainer = view;
    equipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEquipClicked();
      }
    });
    target.mButtonTextView = Utils.findRequiredViewAsType(source, R.id.profile_tile_equip_button_textview, "field 'mButtonTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_tile_favorite, "field 'mFavoriteButton' and method 'onFavoriteClicked'");
    target.mFavoriteButton = Utils.castView(view, R.id.profile_tile_favorite, "field 'mFavoriteButton'", Button.class);
    favoriteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFavoriteClicked();
      }
    });
    target.mActiveIcon = Utils.findRequiredView(source, R.id.profile_tile_active_icon, "field 'mActiveIcon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileCustomTileInventoryViewHolder target = this.target;
    // Throws on a second unbind instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mImageView = null;
    target.mName = null;
    target.mProgressContainer = null;
    target.mDooberIconView = null;
    target.mProgress = null;
    target.mRarity = null;
    target.mButtonContainer = null;
    target.mButtonTextView = null;
    target.mFavoriteButton = null;
    target.mActiveIcon = null;

    // Removing the listeners drops the views' references to the holder.
    tileImageView.setOnClickListener(null);
    tileImageView = null;
    equipButtonView.setOnClickListener(null);
    equipButtonView = null;
    favoriteButtonView.setOnClickListener(null);
    favoriteButtonView = null;
  }
}
