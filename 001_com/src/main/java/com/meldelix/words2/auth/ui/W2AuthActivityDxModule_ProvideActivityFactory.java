/*
 * Dagger factory that exposes the module's stored activity as a Words2UXBaseActivity.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2AuthActivityDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W2AuthActivityDxModule module;

  public W2AuthActivityDxModule_ProvideActivityFactory(W2AuthActivityDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {  
    // Fails with this message if the module was built with a null activity.
    return Preconditions.checkNotNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W2AuthActivityDxModule module) {
    return new W2AuthActivityDxModule_ProvideActivityFactory(module);
  }

  /**
   * Returns the field without the null check that get() performs.
   */
  public static Words2UXBaseActivity proxyProvideActivity(W2AuthActivityDxModule instance) {
    return instance.activity;
  }
}
