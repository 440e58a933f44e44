package com.meldelix.wwf2.free;

import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;
import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.customtile.domain.TilesetRollGroup;

/**
 * What the custom tile info dialog explains: the common or the rare tilesets.
 */
@AutoValue
public abstract class CustomTileInfoDialogData extends BaseDialogPresenterData {
    public abstract TilesetRollGroup rarity();

    public static CustomTileInfoDialogData create(TilesetRollGroup rarity) {
        return new AutoValue_CustomTileInfoDialogData(rarity);
    }
}
