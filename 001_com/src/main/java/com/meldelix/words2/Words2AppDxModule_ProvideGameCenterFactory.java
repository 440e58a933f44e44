/*
 * Gives Dagger the Words2GameCenter returned by the module's provideGameCenter, asking the module
 * again on each get() and rejecting null.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.words2.appmodel.Words2GameCenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGameCenterFactory implements Factory<Words2GameCenter> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideGameCenterFactory(Words2AppDxModule module) {
    // The null check runs only with assertions enabled; a null module otherwise fails later inside
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2GameCenter get() {
    return Preconditions.checkNotNull(
        module.provideGameCenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2GameCenter> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideGameCenterFactory(module);
  }
}
