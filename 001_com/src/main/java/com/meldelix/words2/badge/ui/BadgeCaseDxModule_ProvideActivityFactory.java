/*
 * Dagger factory that calls BadgeCaseDxModule.provideActivity on each get(). Because that method
 * is not marked @Nullable, a null result is turned into a NullPointerException that carries the
 * message shown, instead of being handed to consumers.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgeCaseDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final BadgeCaseDxModule module;

  public BadgeCaseDxModule_ProvideActivityFactory(BadgeCaseDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(BadgeCaseDxModule module) {
    return new BadgeCaseDxModule_ProvideActivityFactory(module);
  }

}
