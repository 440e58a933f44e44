/*
 * Lets Dagger obtain the game_type string from a WFAppDxModule.
 */
package com.meldelix.wfframework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WFAppDxModule_ProvideGameTypeFactory implements Factory<String> {
  private final WFAppDxModule module;

  public WFAppDxModule_ProvideGameTypeFactory(WFAppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final String get() {  
    // Reads the game type from the application on every get(). A null from getGameType throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGameType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(WFAppDxModule module) {
    return new WFAppDxModule_ProvideGameTypeFactory(module);
  }
}
