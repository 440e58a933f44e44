/*
 * Dagger factory that returns the module's final clientId. The proxy yields a primitive int, and
 * provideInstance autoboxes it to Integer for the Factory contract.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideClientIdFactory implements Factory<Integer> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideClientIdFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(Words2AppDxModule module) {
    return proxyProvideClientId(module);
  }

  public static Words2AppDxModule_ProvideClientIdFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideClientIdFactory(module);
  }

  public static int proxyProvideClientId(Words2AppDxModule instance) {
    return instance.clientId;
  }
}
