/*
 * Exposes the highest supported game version and per-feature version numbers.
 */
package com.meldelix.wwf3.game.domain;

public interface IGameVersionManager {
    int getMaximumSupportedGameVersion();

    int tileSwapPlusVersion();

    int tileBoostStreaksVersion();

    int tileBoostPowerupVersion();
}
