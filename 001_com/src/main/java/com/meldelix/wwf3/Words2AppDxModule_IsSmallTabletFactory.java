/*
 * Dagger factory that exposes the application's isSmallTablet answer as a Boolean. The call path
 * is get, then provideInstance, then the static proxy. The application is queried on every call,
 * unlike the tablet flag, which the module caches.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class Words2AppDxModule_IsSmallTabletFactory implements Factory<Boolean> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_IsSmallTabletFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(Words2AppDxModule module) {
    return proxyIsSmallTablet(module);
  }

  public static Words2AppDxModule_IsSmallTabletFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_IsSmallTabletFactory(module);
  }

  public static boolean proxyIsSmallTablet(Words2AppDxModule instance) {
    return instance.application.isSmallTablet();
  }
}
