/*
 * Supplies the memories dialog's view object by reading the view field of the module instance this
 * factory was created with.
 */
package com.meldelix.wwf3.memories.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemoriesDialogDxModule_ProvidesViewFactory
    implements Factory<MemoriesDialogView> {
  private final MemoriesDialogDxModule module;

  public MemoriesDialogDxModule_ProvidesViewFactory(MemoriesDialogDxModule module) {
    this.module = module;
  }

  @Override
  public MemoriesDialogView get() {
    // Throws a NullPointerException with this message when the module holds a null view;
    // proxyProvidesView below returns the same field without that check.
    return Preconditions.checkNotNull(
        module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemoriesDialogView> create(MemoriesDialogDxModule module) {
    return new MemoriesDialogDxModule_ProvidesViewFactory(module);
  }

  public static MemoriesDialogView proxyProvidesView(MemoriesDialogDxModule instance) {
    return instance.view;
  }
}
