/*
 * Fills in the custom tile info dialog's text when it is shown: show first runs the base
 * presenter's show, then, if dialog data was injected, picks the title and description string
 * resources by the data's rarity and pushes them into the view.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf2.free.CustomTileInfoDialogData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.domain.TilesetRollGroup;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Presenter for CustomTileInfoDialogView
 */
public class CustomTileInfoDialogPresenter extends BaseDialogPresenter<CustomTileInfoDialogView, Void> {

  @Nullable
  private final CustomTileInfoDialogData data;

  @Inject
  CustomTileInfoDialogPresenter(CustomTileInfoDialogView view, DialogMvpManager dialogMvpManager, EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor, @Nullable CustomTileInfoDialogData data) {
    super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
    this.data = data;
  }

  @Override
  public void show() {
    super.show();

    // With null data neither view setter is called.
    if (data != null) {
      // Only RARE selects the rare strings; COMMON or any other group falls through to the common
      // ones, so RARE gives custom_tiles_info_dialog_rare_title and
      // custom_tiles_info_rare_dialog_description, while COMMON gives
      // custom_tiles_info_dialog_common_title and custom_tiles_info_common_dialog_description.
      int title = data.rarity() == TilesetRollGroup.RARE ? R.string.custom_tiles_info_dialog_rare_title :
        R.string.custom_tiles_info_dialog_common_title;

      view.setCustomTilesTitle(title);
      view.setCustomTilesDescription(data.rarity() == TilesetRollGroup.RARE ? R.string.custom_tiles_info_rare_dialog_description :
        R.string.custom_tiles_info_common_dialog_description);
    }
  }
}
