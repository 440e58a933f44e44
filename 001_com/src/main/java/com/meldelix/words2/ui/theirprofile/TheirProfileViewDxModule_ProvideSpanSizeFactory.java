/*
 * Factory exposing the module's grid span size as an Integer; every get() returns 4.
 */
package com.meldelix.words2.ui.theirprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TheirProfileViewDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideSpanSizeFactory(TheirProfileViewDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    // Boxing the constant 4 gives a non-null Integer, so this check never throws.
    return Preconditions.checkNotNull(
        module.provideSpanSize(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideSpanSizeFactory(module);
  }
}
