/*
 * Read-only access to the supported game version and the tile-swap-plus version.
 */
package com.meldelix.words2.game.domain;

public interface IGameVersionManager
{
    int getMaximumSupportedGameVersion();

    int tileSwapPlusVersion();
}
