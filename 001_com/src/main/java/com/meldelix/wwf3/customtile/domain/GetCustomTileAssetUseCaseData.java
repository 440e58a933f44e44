/*
 * Immutable request that pairs a tileset id with an asset type for GetCustomTileAssetUseCase;
 * AutoValue generates the subclass with value-based equals and hashCode.
 */
package com.meldelix.wwf3.customtile.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_GetCustomTileAssetUseCaseData;

@AutoValue
public abstract class GetCustomTileAssetUseCaseData {
    public abstract String tilesetId();
    public abstract CustomTileAssetType assetType();

    public static GetCustomTileAssetUseCaseData create(String tilesetId, CustomTileAssetType assetType) {
        return new AutoValue_GetCustomTileAssetUseCaseData(tilesetId, assetType);
    }
}
