/*
 * Gives Dagger the module's activity as a Words2UXBaseActivity, either through the Factory
 * instance or the static proxy.
 */
package com.meldelix.words2.launch.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2LaunchActivityDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W2LaunchActivityDxModule module;

  public W2LaunchActivityDxModule_ProvideActivityFactory(W2LaunchActivityDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A null activity fails here with an exception, not as a null injection.
    return Preconditions.checkNotNull(module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W2LaunchActivityDxModule module) {
    return new W2LaunchActivityDxModule_ProvideActivityFactory(module);
  }

  /**
   * Unlike get, this returns the field without the null check.
   */
  public static Words2UXBaseActivity proxyProvideActivity(W2LaunchActivityDxModule instance) {
    return instance.activity;
  }
}
