package com.meldelix.words2.inventory.ui;

import com.meldelix.wwf3.protocol.IProtocol;

/**
 * Bridge between game code and the inventory; item ids here are gameboard keys, which
 * implementations map to inventory item types.
 */
public interface InventoryProtocol extends IProtocol {
  /**
   * Gets the number of coins that the user currently owns
   * @return number of coins owned by the user
   */
  int getCoinCount();

  /**
   * Decrement the coin count by the given amount
   */
  void decrementCoinCount(int amount);

  /**
   * Gets the number of a particular item that the user currently owns
   * @param itemId id for the inventory item to be checked
   * @return number of items owned by the user
   */
  int getCount(int itemId);

  /**
   * Use an item of the specified id
   * @param itemId id for the inventory item to be used
   */
  void useItem(int itemId);


  /**
   * Navigate to the Store
   */
  void showStore();


  /**
   * Opens the store focused on the item with this id, unlike showStore, which opens the full
   * store.
   */
  void showMiniStore(int itemId);

  /**
   * Checks if the economy is enabled for the user
   * @return true if economy is enabled else false
   */
  boolean isCurrencyEnabled();

  /**
   * Check whether or not we show the swap plus button.
   */
  boolean isTileSwapPlusEnabled();

  /**
   * Check whether or not we show the Hindsight button.
   */
  boolean isHindsightEnabled();

  /**
   * Check whether or not we show the Word Radar button.
   */
  boolean isWordRadarEnabled();

  /**
   * Check whether or not we show the Word Finder button.
   */
  boolean isWordFinderEnabled();

  /**
   * Sets the visibility of the inventory bar in the game view
   */
  void setInventoryBarVisible(boolean visible);

  /**
   * Shows the out of coins dialog to the user.
   */
  void showOutOfCoinsStore();
}
