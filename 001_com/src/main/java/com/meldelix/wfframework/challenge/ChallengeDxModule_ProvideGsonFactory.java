/*
 * Supplies the challenge Gson to Dagger by calling ChallengeDxModule.provideGson on each get. It
 * throws a NullPointerException with the shown message if that method returns null.
 */
package com.meldelix.wfframework.challenge;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeDxModule_ProvideGsonFactory implements Factory<Gson> {
  private final ChallengeDxModule module;

  public ChallengeDxModule_ProvideGsonFactory(ChallengeDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(ChallengeDxModule module) {
    return new ChallengeDxModule_ProvideGsonFactory(module);
  }
}
