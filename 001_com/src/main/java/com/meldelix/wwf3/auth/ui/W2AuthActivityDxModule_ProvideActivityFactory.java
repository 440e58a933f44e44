/*
 * A Dagger factory that supplies the module's activity as a Words2UXBaseActivity. Every get
 * returns the same instance held by the module, not a new one. If the module holds null, get
 * throws NullPointerException with a fixed message instead of returning null.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2AuthActivityDxModule_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity> {
  public final W2AuthActivityDxModule module;

  public W2AuthActivityDxModule_ProvideActivityFactory(W2AuthActivityDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return provideInstance(module);
  }

  public static Words2UXBaseActivity provideInstance(W2AuthActivityDxModule module) {
    return proxyProvideActivity(module);
  }

  public static W2AuthActivityDxModule_ProvideActivityFactory create(W2AuthActivityDxModule module) {
    return new W2AuthActivityDxModule_ProvideActivityFactory(module);
  }

  /**
   * Reads the module's field directly rather than calling provideActivity; the result is the same,
   * since that method only returns the field.
   */
  public static Words2UXBaseActivity proxyProvideActivity(W2AuthActivityDxModule module) {
    return Preconditions.checkNotNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }
}
