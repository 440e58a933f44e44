/*
 * Dagger factory that hands out the presenter data held by the module. It reads the module's field
 * directly rather than calling the provide method, which returns that same field, so the result is
 * identical.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class
TilesetCompletionDialogDxModule_ProvideTilesetCompletionDialogPresenterDataFactory
    implements Factory<TilesetCompletionDialogPresenterData> {
  private final TilesetCompletionDialogDxModule module;

  public TilesetCompletionDialogDxModule_ProvideTilesetCompletionDialogPresenterDataFactory(
      TilesetCompletionDialogDxModule module) {
    this.module = module;
  }

  @Override
  public final TilesetCompletionDialogPresenterData get() {
    // Throws a NullPointerException with this message if the module was built with null data.
    return Preconditions.<TilesetCompletionDialogPresenterData>checkNotNull(
        module.presenterData, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TilesetCompletionDialogPresenterData> create(
      TilesetCompletionDialogDxModule module) {
    return new TilesetCompletionDialogDxModule_ProvideTilesetCompletionDialogPresenterDataFactory(
        module);
  }

  /**
   * Proxies {@link TilesetCompletionDialogDxModule#presenterData}.
   */
  public static TilesetCompletionDialogPresenterData
  proxyProvideTilesetCompletionDialogPresenterData(TilesetCompletionDialogDxModule instance) {
    // Unlike get, returns the field unchecked, so a null value passes straight through.
    return instance.presenterData;
  }
}
