package com.meldelix.wwf3.launch.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2LaunchActivityDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {

  public final W2LaunchActivityDxModule module;

  /**
   * Instantiates a new w 2 launch activity dx module_ provide activity factory.
   *
   * @param module the module
   */
  public W2LaunchActivityDxModule_ProvideActivityFactory(W2LaunchActivityDxModule module) {
    this.module = module;
  }

  /**
   * Create w 2 launch activity dx module_ provide activity factory.
   *
   * @param module the module
   * @return the w 2 launch activity dx module_ provide activity factory
   */
  public static W2LaunchActivityDxModule_ProvideActivityFactory create(W2LaunchActivityDxModule module) {
    return new W2LaunchActivityDxModule_ProvideActivityFactory(module);
  }

  /**
   * Provide instance words 2 uxbase activity.
   *
   * @param module the module
   * @return the words 2 uxbase activity
   */
  public static Words2UXBaseActivity provideInstance(W2LaunchActivityDxModule module) {
    // Delegates to the proxy so the null check applies on every path.
    return proxyProvideActivity(module);
  }

  /**
   * Proxy provide activity words 2 uxbase activity.
   *
   * @param instance the instance
   * @return the words 2 uxbase activity
   */
  public static Words2UXBaseActivity proxyProvideActivity(W2LaunchActivityDxModule instance) {
    // Throws if the module was built with a null activity, so a missing activity fails at
    // injection time rather than later.
    return Preconditions.checkNotNull(instance.activity,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Words2UXBaseActivity get() {
    // No caching: each call re-reads the same activity held by the module.
    return provideInstance(module);
  }
}
