package com.meldelix.words2.store;

import com.meldelix.words2.economy.domain.CurrencyType;

/**
 * Immutable price of a store item in one currency, given either as a number or as display text.
 */
public class StoreItemCost {
  public final CurrencyType currencyType;
  public final long amount;
  public final String text;

  public StoreItemCost(CurrencyType currencyType, long amount) {
    this.currencyType = currencyType;
    this.amount = amount;
    this.text = null;
  }

  public StoreItemCost(CurrencyType currencyType, String text) {
    this.currencyType = currencyType;
    this.text = text;
    this.amount = 0;
  }

  @Override
  public String toString() {
    // Text wins when it is non-empty, and the text constructor given empty text falls back to
    // amount 0, so it prints 0.
    if (text != null && !text.isEmpty()) {
      return text;
    }
    return String.valueOf(amount);
  }
}
