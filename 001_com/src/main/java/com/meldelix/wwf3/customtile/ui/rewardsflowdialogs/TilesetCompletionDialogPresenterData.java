/*
 * Immutable value carrying the tileset id, display name and rarity string for the completion
 * dialog. The rarity string is later turned into a TilesetRarity through fromId.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.TilesetCompletionDialogPresenterDataImpl;
import com.meldelix.wwf3.customtile.domain.TilesetRarity;

@AutoValue
public abstract class TilesetCompletionDialogPresenterData extends BaseDialogPresenterData
{
  public abstract String tilesetId();
  public abstract String name();
  public abstract String rarity();

  public static Builder builder()
  {
    // Each property starts as the name of TilesetRarity.DEFAULT, so build has a value for every
    // field even when a caller sets only some of them.
    return new TilesetCompletionDialogPresenterDataImpl.Builder()
        .tilesetId(TilesetRarity.DEFAULT.name())
        .name(TilesetRarity.DEFAULT.name())
        .rarity(TilesetRarity.DEFAULT.name());
  }

  @AutoValue.Builder
  public static abstract class Builder
  {
    public abstract TilesetCompletionDialogPresenterData build();
    public abstract Builder tilesetId(String id);
    public abstract Builder name(String name);
    public abstract Builder rarity(String rarity);
  }
}
