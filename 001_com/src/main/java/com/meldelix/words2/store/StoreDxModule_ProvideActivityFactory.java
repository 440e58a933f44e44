/*
 * Supplies the store activity by delegating to the module's provideActivity.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDxModule_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity> {
  private final StoreDxModule module;

  public StoreDxModule_ProvideActivityFactory(StoreDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A null activity throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(StoreDxModule module) {
    return new StoreDxModule_ProvideActivityFactory(module);
  }
}
