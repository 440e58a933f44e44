/*
 * Presenter data for the FTUE dialog that declares no fields beyond the base type.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;

@AutoValue
public abstract class CustomTileInventoryFavoritingFTUEDialogPresenterData extends BaseDialogPresenterData {
}
