/*
 * Dagger factory for the activity binding: each get calls provideActivity on the held module and
 * does not cache the result. Preconditions turns a null result into an exception carrying the
 * message shown.
 */
package com.meldelix.words2.ui.badge.badgecase;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgeCaseDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final BadgeCaseDxModule module;

  public BadgeCaseDxModule_ProvideActivityFactory(BadgeCaseDxModule module) {
    // This assert only runs when JVM assertions are enabled.
    assert module != null;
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
