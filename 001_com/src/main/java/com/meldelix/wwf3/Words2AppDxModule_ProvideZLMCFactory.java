/*
 * Supplies the ZLMC instance as a Dagger Factory. get() goes through provideInstance to the proxy,
 * which reads no module state and returns ZLMC.getInstance().
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.zlmc.domain.ZLMC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

public final class Words2AppDxModule_ProvideZLMCFactory implements Factory<ZLMC> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideZLMCFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public ZLMC get() {
    return provideInstance(module);
  }

  public static ZLMC provideInstance(Words2AppDxModule module) {
    return proxyProvideZLMC(module);
  }

  public static Words2AppDxModule_ProvideZLMCFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideZLMCFactory(module);
  }

  public static ZLMC proxyProvideZLMC(Words2AppDxModule instance) {
    // The module is still required to be non-null even though none of its fields are read. A null
    // getInstance() result fails the check below.
    Objects.requireNonNull(instance);
    return Preconditions.checkNotNull(ZLMC.getInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
