/*
 * Supplies the module's application field as a BaseApplication binding. It reads the same field as
 * the other application bindings.
 */
package com.meldelix.words2;

import com.meldelix.toybox.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesBaseApplicationFactory
    implements Factory<BaseApplication> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvidesBaseApplicationFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null application throws NullPointerException with the message, rather than being injected.
   */
  @Override
  public final BaseApplication get() {
    return Preconditions.checkNotNull(
        module.application, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseApplication> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidesBaseApplicationFactory(module);
  }
}
