/*
 * Declares string-based calls to list equippable tilesets, get or set the equipped one, and check
 * the feature flag.
 */
package com.meldelix.wwf3.customtile.ui;

import com.meldelix.wwf3.protocol.IProtocol;

public interface CustomTileProtocol extends IProtocol
{
    String getEquippableTilesets();
    String getEquippedTileset(long rollGroup, long pzleId);
    void setEquippedTileset(long rollGroupId, String tilesetId);
    boolean isCustomTilesFeatureEnabled();
}
