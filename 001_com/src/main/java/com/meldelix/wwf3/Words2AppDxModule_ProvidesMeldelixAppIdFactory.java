/*
 * Supplies the application's getMeldelixAppId() result as an Integer binding. get() passes the
 * module to provideInstance, which calls the proxy.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvidesMeldelixAppIdFactory implements Factory<Integer> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvidesMeldelixAppIdFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(Words2AppDxModule module) {
    return proxyProvidesMeldelixAppId(module);
  }

  public static Words2AppDxModule_ProvidesMeldelixAppIdFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidesMeldelixAppIdFactory(module);
  }

  /**
   * Returns a primitive int, which provideInstance boxes to Integer, so no null check applies. A
   * null application field throws on the getter call instead.
   */
  public static int proxyProvidesMeldelixAppId(Words2AppDxModule instance) {
    return instance.application.getMeldelixAppId();
  }
}
