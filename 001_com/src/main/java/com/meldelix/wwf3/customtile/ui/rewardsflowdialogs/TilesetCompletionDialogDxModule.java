package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.meldelix.wwf3.customtile.domain.TilesetRarity;

import dagger.Provides;

/**
 * Supplies the dialog's view, its presenter data and the rarity parsed from that data to the
 * dialog's Dagger graph. Both values are fixed in the constructor, so each dialog needs its own
 * module built with its own view and data.
 */
@dagger.Module
public class TilesetCompletionDialogDxModule
{
  TilesetCompletionDialogView view;
  TilesetCompletionDialogPresenterData presenterData;

  TilesetCompletionDialogDxModule(TilesetCompletionDialogView view, TilesetCompletionDialogPresenterData data)
  {
    this.view = view;
    this.presenterData = data;
  }

  @Provides
  final TilesetCompletionDialogView provideTilesetCompletionDialogView()
  {
    return this.view;
  }

  @Provides
  final TilesetCompletionDialogPresenterData provideTilesetCompletionDialogPresenterData()
  {
    return this.presenterData;
  }

  @Provides
  final TilesetRarity provideRarity()
  {
    // The rarity string is parsed with TilesetRarity.fromId on every request rather than once.
    return TilesetRarity.fromId(this.presenterData.rarity());
  }
}
