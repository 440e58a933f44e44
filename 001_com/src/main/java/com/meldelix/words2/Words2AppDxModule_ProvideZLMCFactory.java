/*
 * Supplies the ZLMC client returned by the module's static provideZlmc, calling it again each time
 * get runs.
 */
package com.meldelix.words2;

import com.meldelix.sdk.zlmc.client.ZLMC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideZLMCFactory implements Factory<ZLMC> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideZLMCFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null client throws NullPointerException with the message, rather than being injected.
   */
  @Override
  public final ZLMC get() {
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideZlmc(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZLMC> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideZLMCFactory(module);
  }
}
