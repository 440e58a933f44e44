/*
 * Supplies the Words2InstallTracker.AdjustConfig binding by delegating to
 * Words2AppDxModule.provideAdjustConfig.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideAdjustConfigFactory implements Factory<Words2InstallTracker.AdjustConfig> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideAdjustConfigFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final Words2InstallTracker.AdjustConfig get() {
    // Calls the module on every request without caching, and turns a null result into a
    // NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(module.provideAdjustConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2InstallTracker.AdjustConfig> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideAdjustConfigFactory(module);
  }

  /** Proxies {@link Words2AppDxModule#provideAdjustConfig()}. */
  public static Words2InstallTracker.AdjustConfig proxyProvideAdjustConfig(
      Words2AppDxModule instance) {
    // Makes the same module call without the null check, so a null result passes straight through.
    return instance.provideAdjustConfig();
  }
}
