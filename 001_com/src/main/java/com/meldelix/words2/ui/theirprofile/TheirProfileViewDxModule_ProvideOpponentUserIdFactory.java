/*
 * Factory exposing the opponent id given to the module's constructor as a Long; every get()
 * returns that same stored value.
 */
package com.meldelix.words2.ui.theirprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TheirProfileViewDxModule_ProvideOpponentUserIdFactory
    implements Factory<Long> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideOpponentUserIdFactory(
      TheirProfileViewDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    // The long is boxed before the check, so the check never throws; an id of zero is passed along
    // unchanged.
    return Preconditions.checkNotNull(
        module.provideOpponentUserId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideOpponentUserIdFactory(module);
  }
}
