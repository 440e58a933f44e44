/*
 * Dagger factory that always provides false for the debug-mode binding. The module is ignored, so
 * no construction argument or application state can change the result.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideDebugModeFactory implements Factory<Boolean> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDebugModeFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(Words2AppDxModule module) {
    return proxyProvideDebugMode(module);
  }

  public static Words2AppDxModule_ProvideDebugModeFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDebugModeFactory(module);
  }

  public static boolean proxyProvideDebugMode(Words2AppDxModule instance) {
    return false;
  }
}
