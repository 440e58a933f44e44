/*
 * Supplies ZLiveSSO from the module's static provideZliveSso method, calling it on every get.
 */
package com.meldelix.words2;

import com.meldelix.zlive.ZLiveSSO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideZLiveSSOFactory implements Factory<ZLiveSSO> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideZLiveSSOFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * If provideZliveSso returns null, this throws NullPointerException with the message instead of
   * injecting null.
   */
  @Override
  public final ZLiveSSO get() {
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideZliveSso(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZLiveSSO> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideZLiveSSOFactory(module);
  }
}
