package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import dagger.internal.Factory;

/**
 * Dagger factory for the navigator factory: one shared instance serves as the factory, while each
 * get returns a new navigator factory.
 */
public final class TilesetCompletionDialogNavigatorFactory_Factory implements Factory<TilesetCompletionDialogNavigatorFactory> {
  private static final TilesetCompletionDialogNavigatorFactory_Factory INSTANCE = new TilesetCompletionDialogNavigatorFactory_Factory();

  @Override
  public final TilesetCompletionDialogNavigatorFactory get() {
    return new TilesetCompletionDialogNavigatorFactory();
  }

  public static Factory<TilesetCompletionDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
