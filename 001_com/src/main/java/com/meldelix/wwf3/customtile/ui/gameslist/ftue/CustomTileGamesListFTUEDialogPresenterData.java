/*
 * Adds no fields to BaseDialogPresenterData; AutoValue supplies the concrete value class.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;

@AutoValue
public abstract class CustomTileGamesListFTUEDialogPresenterData extends BaseDialogPresenterData {
}
