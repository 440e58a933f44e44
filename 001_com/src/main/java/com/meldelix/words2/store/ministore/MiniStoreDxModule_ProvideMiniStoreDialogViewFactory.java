/*
 * Returns the MiniStoreDialogView held by the module, so injection receives the same view instance
 * that was used to build the module.
 */
package com.meldelix.words2.store.ministore;

import com.meldelix.words2.store.ui.MiniStoreDialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiniStoreDxModule_ProvideMiniStoreDialogViewFactory
    implements Factory<MiniStoreDialogView> {
  private final MiniStoreDxModule module;

  public MiniStoreDxModule_ProvideMiniStoreDialogViewFactory(MiniStoreDxModule module) {
    this.module = module;
  }

  @Override
  public final MiniStoreDialogView get() {
      // Throws through checkNotNull, with this message, if the module was built with a null view.
      return Preconditions.checkNotNull(
          module.miniStoreDialogView, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MiniStoreDialogView> create(MiniStoreDxModule module) {
    return new MiniStoreDxModule_ProvideMiniStoreDialogViewFactory(module);
  }

  /**
   * Returns the module's field directly, without the null check that get() applies.
   */
  public static MiniStoreDialogView proxyProvideMiniStoreDialogView(MiniStoreDxModule instance) {
    return instance.miniStoreDialogView;
  }
}
