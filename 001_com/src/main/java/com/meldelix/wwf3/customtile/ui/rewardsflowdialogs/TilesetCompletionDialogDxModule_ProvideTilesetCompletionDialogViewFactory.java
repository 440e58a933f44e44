/*
 * Dagger factory that hands out the dialog view held by the module, reading the module's field
 * directly; the module's provide method returns that same field.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class
TilesetCompletionDialogDxModule_ProvideTilesetCompletionDialogViewFactory
  implements Factory<TilesetCompletionDialogView> {
  private final TilesetCompletionDialogDxModule module;

  public TilesetCompletionDialogDxModule_ProvideTilesetCompletionDialogViewFactory(
      TilesetCompletionDialogDxModule module) {
    this.module = module;
  }

  @Override
  public final TilesetCompletionDialogView get() {
    // Throws a NullPointerException with this message if the module was built with a null view.
    return Preconditions.<TilesetCompletionDialogView>checkNotNull(
        module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TilesetCompletionDialogView> create(
      TilesetCompletionDialogDxModule module) {
    return new TilesetCompletionDialogDxModule_ProvideTilesetCompletionDialogViewFactory(module);
  }

  /** Proxies {@link TilesetCompletionDialogDxModule#view}. */
  public static TilesetCompletionDialogView
  proxyProvideTilesetCompletionDialogView(TilesetCompletionDialogDxModule instance) {
    // Unlike get, returns the field unchecked, so a null view passes straight through.
    return instance.view;
  }
}
