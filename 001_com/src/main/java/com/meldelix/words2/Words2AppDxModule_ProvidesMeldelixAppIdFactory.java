/*
 * Supplies an Integer binding from the application's getMeldelixAppId, asking the application
 * again on each get.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesMeldelixAppIdFactory implements Factory<Integer> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvidesMeldelixAppIdFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null id throws NullPointerException with the message instead of being injected.
   */
  @Override
  public final Integer get() {
    return Preconditions.checkNotNull(
        module.application.getMeldelixAppId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidesMeldelixAppIdFactory(module);
  }
}
