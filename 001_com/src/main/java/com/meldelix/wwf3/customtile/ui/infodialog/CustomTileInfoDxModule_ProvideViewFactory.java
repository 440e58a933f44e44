/*
 * Hands the view held by a CustomTileInfoDxModule to Dagger by reading the module's view field.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomTileInfoDxModule_ProvideViewFactory implements Factory<CustomTileInfoDialogView> {
  private final CustomTileInfoDxModule module;

  public CustomTileInfoDxModule_ProvideViewFactory(CustomTileInfoDxModule module) {
    this.module = module;
  }

  @Override
  public final CustomTileInfoDialogView get() {
    // A null view makes get throw a NullPointerException with this message, because provideView is
    // not marked @Nullable.
    return Preconditions.checkNotNull(module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomTileInfoDialogView> create(CustomTileInfoDxModule module) {
    return new CustomTileInfoDxModule_ProvideViewFactory(module);
  }

  public static CustomTileInfoDialogView proxyProvideView(CustomTileInfoDxModule instance) {
    // Unlike get, this returns the field as it is, without the null check.
    return instance.view;
  }
}
