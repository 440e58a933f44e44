/*
 * Stand-in for com.github.lukaspili.reactivebilling.model.PurchaseState of reactive-billing (not served here): a
 * purchase's state, with the number Play's in-app billing gives it (getValue).
 */
package com.github.lukaspili.reactivebilling.model;

public enum PurchaseState {
  PURCHASED(0), CANCELED(1), REFUNDED(2);

  private final int value;

  PurchaseState(int value) { this.value = value; }

  public int getValue() { return value; }
}
