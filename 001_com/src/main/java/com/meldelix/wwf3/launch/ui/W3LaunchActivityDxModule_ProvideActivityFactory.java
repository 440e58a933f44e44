package com.meldelix.wwf3.launch.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3LaunchActivityDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {

  public final W3LaunchActivityDxModule module;

  /**
   * Instantiates a new W 3 launch activity dx module_ provide activity factory.
   *
   * @param module the module
   */
  public W3LaunchActivityDxModule_ProvideActivityFactory(W3LaunchActivityDxModule module) {
    this.module = module;
  }

  /**
   * Create w 3 launch activity dx module_ provide activity factory.
   *
   * @param module the module
   * @return the w 3 launch activity dx module_ provide activity factory
   */
  public static W3LaunchActivityDxModule_ProvideActivityFactory create(W3LaunchActivityDxModule module) {
    return new W3LaunchActivityDxModule_ProvideActivityFactory(module);
  }

  /**
   * Provide instance words 2 uxbase activity.
   *
   * @param module the module
   * @return the words 2 uxbase activity
   */
  public static Words2UXBaseActivity provideInstance(W3LaunchActivityDxModule module) {
    // Delegates to the proxy so the null check applies on every path.
    return proxyProvideActivity(module);
  }

  /**
   * Proxy provide activity words 2 uxbase activity.
   *
   * @param instance the instance
   * @return the words 2 uxbase activity
   */
  public static Words2UXBaseActivity proxyProvideActivity(W3LaunchActivityDxModule instance) {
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
