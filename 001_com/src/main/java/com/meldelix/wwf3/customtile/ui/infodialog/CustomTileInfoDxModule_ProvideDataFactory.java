/*
 * Hands the data held by a CustomTileInfoDxModule to Dagger. get and proxyProvideData both read
 * the module's data field directly and may return null, matching the @Nullable provider method.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.wwf2.free.CustomTileInfoDialogData;

import dagger.internal.Factory;

import javax.annotation.Nullable;

public final class CustomTileInfoDxModule_ProvideDataFactory implements Factory<CustomTileInfoDialogData> {
  private final CustomTileInfoDxModule module;

  public CustomTileInfoDxModule_ProvideDataFactory(CustomTileInfoDxModule module) {
    this.module = module;
  }

  @Nullable
  @Override
  public final CustomTileInfoDialogData get() {
    // Reads the field instead of calling provideData, so both paths give the same value.
    return module.data;
  }

  public static Factory<CustomTileInfoDialogData> create(CustomTileInfoDxModule module) {
    return new CustomTileInfoDxModule_ProvideDataFactory(module);
  }

  @Nullable
  public static CustomTileInfoDialogData proxyProvideData(CustomTileInfoDxModule instance) {
    return instance.data;
  }
}
