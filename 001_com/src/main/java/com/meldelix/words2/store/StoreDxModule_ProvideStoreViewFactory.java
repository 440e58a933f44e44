/*
 * Supplies the store view held by the module.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.store.ui.StoreView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDxModule_ProvideStoreViewFactory implements Factory<StoreView> {
  private final StoreDxModule module;

  public StoreDxModule_ProvideStoreViewFactory(StoreDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StoreView get() {
    // Returns the view passed to the module constructor, and a null view throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideStoreView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreView> create(StoreDxModule module) {
    return new StoreDxModule_ProvideStoreViewFactory(module);
  }
}
