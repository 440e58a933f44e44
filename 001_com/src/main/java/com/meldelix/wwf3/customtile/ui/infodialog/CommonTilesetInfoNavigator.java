/*
 * Opens the custom tile info dialog for the COMMON roll group: execute builds a
 * CustomTileInfoDialogView carrying data for TilesetRollGroup.COMMON and shows it, and the
 * dialog's presenter then picks the common title and description from that data.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.CustomTileInfoDialogData;
import com.meldelix.wwf3.customtile.domain.TilesetRollGroup;

import javax.inject.Inject;

/**
 * Launches the CustomTileInfoDialogView for the COMMON rolled custom tileset.
 */
public class CommonTilesetInfoNavigator extends BaseNavigator<Void> {
  @Inject
  public CommonTilesetInfoNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(Void data) {
    Words2UXBaseActivity activity = getActivity();
    // If getActivity returns null, no dialog is created and the call does nothing.
    if (activity != null) {
      CustomTileInfoDialogView customTileInfoDialogView = CustomTileInfoDialogView.create(activity, CustomTileInfoDialogData.create(TilesetRollGroup.COMMON));
      customTileInfoDialogView.show();
    }
  }
}
