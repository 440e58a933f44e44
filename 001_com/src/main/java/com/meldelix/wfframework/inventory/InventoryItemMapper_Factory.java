/*
 * Dagger factory that hands out a new InventoryItemMapper on each get, through one shared enum
 * instance, because the mapper takes no dependencies.
 */
package com.meldelix.wfframework.inventory;

import dagger.internal.Factory;

public enum InventoryItemMapper_Factory implements Factory<InventoryItemMapper> {
  INSTANCE;

  @Override
  public InventoryItemMapper get() {
    return new InventoryItemMapper();
  }

  public static Factory<InventoryItemMapper> create() {
    return INSTANCE;
  }
}
