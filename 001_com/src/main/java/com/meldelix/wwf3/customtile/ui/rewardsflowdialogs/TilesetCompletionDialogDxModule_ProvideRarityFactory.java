/*
 * Dagger factory that yields the dialog's rarity by calling the module's provideRarity and
 * rejecting a null result.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.meldelix.wwf3.customtile.domain.TilesetRarity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TilesetCompletionDialogDxModule_ProvideRarityFactory
  implements Factory<TilesetRarity>
{
  private final TilesetCompletionDialogDxModule module;

  public TilesetCompletionDialogDxModule_ProvideRarityFactory(TilesetCompletionDialogDxModule module)
  {
    this.module = module;
  }

  @Override
  public final TilesetRarity get()
  {
    // provideRarity runs on every get, so the rarity string is parsed again each time. If fromId
    // returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.<TilesetRarity>checkNotNull(
        module.provideRarity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TilesetRarity> create(TilesetCompletionDialogDxModule module) {
    return new TilesetCompletionDialogDxModule_ProvideRarityFactory(module);
  }

  /** Proxies {@link TilesetCompletionDialogDxModule#provideRarity()}. */
  public static TilesetRarity proxyProvideRarity(TilesetCompletionDialogDxModule instance) {
    // Returns the module's result directly, without the null check that get performs.
    return instance.provideRarity();
  }
}
