/*
 * Dagger factory for the span size: each get boxes the module's int into an Integer. Because an
 * autoboxed int is never null, the null check cannot fail.
 */
package com.meldelix.words2.ui.badge.badgecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgeCaseDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final BadgeCaseDxModule module;

  public BadgeCaseDxModule_ProvideSpanSizeFactory(BadgeCaseDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return Preconditions.checkNotNull(
        module.provideSpanSize(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(BadgeCaseDxModule module) {
    return new BadgeCaseDxModule_ProvideSpanSizeFactory(module);
  }
}
