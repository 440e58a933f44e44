/*
 * Supplies the module's application field as a WFApplication binding, reading the field on each
 * get.
 */
package com.meldelix.words2;

import com.meldelix.wfframework.WFApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideWFApplicationFactory implements Factory<WFApplication> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideWFApplicationFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the same object each time as long as the field is unchanged. A null field throws
   * NullPointerException with the message.
   */
  @Override
  public final WFApplication get() {
    return Preconditions.checkNotNull(
        module.application, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WFApplication> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideWFApplicationFactory(module);
  }
}
