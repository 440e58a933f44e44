/*
 * Supplies the target item type by reading the module's field on each request.
 */
package com.meldelix.words2.store.ministore;

import com.meldelix.words2.inventory.data.InventoryItemType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiniStoreDxModule_ProvideToItemTypeFactory
    implements Factory<InventoryItemType> {
  private final MiniStoreDxModule module;

  public MiniStoreDxModule_ProvideToItemTypeFactory(MiniStoreDxModule module) {
    this.module = module;
  }

  @Override
  public final InventoryItemType get() {
      // Unlike the from type, toItemType gets no default in the module. If the navigation data has
      // no target type, this get() throws.
      return Preconditions.checkNotNull(
          module.toItemType, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InventoryItemType> create(MiniStoreDxModule module) {
    return new MiniStoreDxModule_ProvideToItemTypeFactory(module);
  }

  /**
   * Reads the field without a null check, so it can return null where get() would throw.
   */
  public static InventoryItemType proxyProvideToItemType(MiniStoreDxModule instance) {
    return instance.toItemType;
  }
}
