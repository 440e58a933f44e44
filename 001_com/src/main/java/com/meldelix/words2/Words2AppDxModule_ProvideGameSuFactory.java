/*
 * Supplies Words2Application.WordsSku by reading getWordsSku() from the module's application.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGameSuFactory implements Factory<Words2Application.WordsSku> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideGameSuFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final Words2Application.WordsSku get() {
    // Reads the SKU on every request. A null SKU fails with a NullPointerException carrying the
    // quoted message.
    return Preconditions.checkNotNull(module.application.getWordsSku(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2Application.WordsSku> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideGameSuFactory(module);
  }

  public static Words2Application.WordsSku proxyProvideGameSu(Words2AppDxModule instance) {
    // Makes the same read without the null check.
    return instance.application.getWordsSku();
  }
}
