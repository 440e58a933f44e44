/*
 * Supplies an Integer binding whose value is the module's gameId field, read on each get call.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideVersionCodeFactory implements Factory<Integer> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideVersionCodeFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * The field is read at call time, so later changes to it are seen. A null gameId throws
   * NullPointerException with the message.
   */
  @Override
  public final Integer get() {
    return Preconditions.checkNotNull(
        module.gameId, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideVersionCodeFactory(module);
  }
}
