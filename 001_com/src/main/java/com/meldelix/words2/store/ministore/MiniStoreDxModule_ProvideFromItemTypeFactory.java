/*
 * Supplies the from item type by reading the module's field on each request.
 */
package com.meldelix.words2.store.ministore;

import androidx.annotation.Nullable;

import com.meldelix.words2.inventory.data.InventoryItemType;

import dagger.internal.Factory;

public final class MiniStoreDxModule_ProvideFromItemTypeFactory
    implements Factory<InventoryItemType> {
  private final MiniStoreDxModule module;

  public MiniStoreDxModule_ProvideFromItemTypeFactory(MiniStoreDxModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public final InventoryItemType get() {
    return module.fromItemType;
  }

  public static Factory<InventoryItemType> create(MiniStoreDxModule module) {
    return new MiniStoreDxModule_ProvideFromItemTypeFactory(module);
  }

  @Nullable
  public static InventoryItemType proxyProvideFromItemType(MiniStoreDxModule instance) {
    return instance.fromItemType;
  }
}
