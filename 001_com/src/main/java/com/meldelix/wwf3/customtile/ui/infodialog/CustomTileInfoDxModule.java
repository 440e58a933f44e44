/*
 * Supplies the dialog view and its dialog data to the CustomTileInfoDxComponent graph; both are
 * fixed when the module is constructed, and the data may be null.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.wwf2.free.CustomTileInfoDialogData;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nullable;

@Module
public class CustomTileInfoDxModule {
  CustomTileInfoDialogView view;

  CustomTileInfoDialogData data;

  CustomTileInfoDxModule(CustomTileInfoDialogView view, CustomTileInfoDialogData data) {
    this.view = view;
    this.data = data;
  }

  @Provides
  public CustomTileInfoDialogView provideView() {
    return view;
  }

  @Provides
  @Nullable
  public CustomTileInfoDialogData provideData() {
    return data;
  }
}
