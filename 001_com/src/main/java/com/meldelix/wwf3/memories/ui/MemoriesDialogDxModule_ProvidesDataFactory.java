/*
 * Supplies the memories dialog's data object by reading the data field of the module instance this
 * factory was created with.
 */
package com.meldelix.wwf3.memories.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemoriesDialogDxModule_ProvidesDataFactory implements Factory<MemoriesDialogData> {
  private final MemoriesDialogDxModule module;

  public MemoriesDialogDxModule_ProvidesDataFactory(MemoriesDialogDxModule module) {
    this.module = module;
  }

  @Override
  public MemoriesDialogData get() {
    // Throws a NullPointerException with this message when the module holds null data;
    // proxyProvidesData below returns the same field without that check.
    return Preconditions.checkNotNull(
        module.data, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemoriesDialogData> create(MemoriesDialogDxModule module) {
    return new MemoriesDialogDxModule_ProvidesDataFactory(module);
  }

  public static MemoriesDialogData proxyProvidesData(MemoriesDialogDxModule instance) {
    return instance.data;
  }
}
