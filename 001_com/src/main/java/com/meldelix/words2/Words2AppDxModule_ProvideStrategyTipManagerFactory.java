/*
 * Dagger factory that supplies the strategy tip manager from the module's static provider and
 * rejects a null result.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.words2.managers.StrategyTipManager;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideStrategyTipManagerFactory implements Factory<StrategyTipManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideStrategyTipManagerFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final StrategyTipManager get() {  
    // The static provider is called on each get, so any reuse of one instance depends on that
    // method.
    StrategyTipManager provided = Words2AppDxModule.provideStrategyTipManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<StrategyTipManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideStrategyTipManagerFactory(module);
  }
}
