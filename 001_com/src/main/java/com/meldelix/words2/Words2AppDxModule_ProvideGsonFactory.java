/*
 * Supplies a Gson instance by calling the module's provideGson on every get. This class keeps no
 * instance between calls.
 */
package com.meldelix.words2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGsonFactory implements Factory<Gson> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideGsonFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * If provideGson returns null, this throws NullPointerException with the message.
   */
  @Override
  public final Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideGsonFactory(module);
  }
}
