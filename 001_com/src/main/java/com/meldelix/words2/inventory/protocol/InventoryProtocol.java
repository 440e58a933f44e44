/*
 * Inventory and currency operations exposed as a protocol. Items and coin sources are addressed by
 * integer gameboard keys, alongside coin-cap, store, toolbar and reward queries.
 */
package com.meldelix.words2.inventory.protocol;

import com.meldelix.wwf3.protocol.IProtocol;

public interface InventoryProtocol extends IProtocol {
    int getCoinCapType(int currentCoins, int pendingCoins);

    int getCoinCount();

    int getCount(int gameboardKey);

    int getEstimatedCoinGrant(int gameboardKey);

    int getPreMoveToolbar();

    boolean isCurrencyEnabled();

    void markCoinCapDetailShown();

    void notifyRewardEvent(int gameboardKey);

    boolean shouldBlockAfterTurnUX();

    void showMiniStore(int gameboardKey);

    void showStore();

    void useItem(int gameboardKey);
}
