/*
 * Dagger factory that reads the game type string from the module's application on each get call,
 * without caching it.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGameTypeFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideGameTypeFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null game type throws NullPointerException with the message here, rather than being
   * injected.
   */
  @Override
  public final String get() {
    return Preconditions.checkNotNull(
        module.application.getGameType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideGameTypeFactory(module);
  }
}
