/*
 * Supplies the module's application field typed as Words2Application. It reads the same field as
 * the other application bindings.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesWords2ApplicationFactory
    implements Factory<Words2Application> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvidesWords2ApplicationFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null application field throws NullPointerException with the message.
   */
  @Override
  public final Words2Application get() {
    return Preconditions.checkNotNull(
        module.application, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2Application> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidesWords2ApplicationFactory(module);
  }
}
