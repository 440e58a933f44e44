/*
 * Declares one method, updateCoinBalance, with no arguments and no result.
 */
package com.meldelix.words2.inventory.ui;

public interface IManualCoinBalanceView {
    void updateCoinBalance();
}
