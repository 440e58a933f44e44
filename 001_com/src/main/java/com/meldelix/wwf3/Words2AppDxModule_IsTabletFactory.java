/*
 * Dagger factory that returns the module's isTablet flag boxed as a Boolean, going from get
 * through provideInstance to the static proxy.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class Words2AppDxModule_IsTabletFactory implements Factory<Boolean> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_IsTabletFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(Words2AppDxModule module) {
    return proxyIsTablet(module);
  }

  public static Words2AppDxModule_IsTabletFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_IsTabletFactory(module);
  }

  public static boolean proxyIsTablet(Words2AppDxModule instance) {
    // Reads the value captured by the module constructor and never asks the application again.
    return instance.isTablet;
  }
}
