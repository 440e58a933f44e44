/*
 * Provides the activity for the GDPR request-data graph by asking the module for it and rejecting
 * a null result. get() goes through provideInstance to proxyProvideActivity, so building through
 * an instance and calling directly share the same null check.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdprRequestDataDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  public final GdprRequestDataDxModule module;

  public GdprRequestDataDxModule_ProvideActivityFactory(GdprRequestDataDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return provideInstance(module);
  }

  public static Words2UXBaseActivity provideInstance(GdprRequestDataDxModule module) {
    return proxyProvideActivity(module);
  }

  public static GdprRequestDataDxModule_ProvideActivityFactory create(GdprRequestDataDxModule module) {
    return new GdprRequestDataDxModule_ProvideActivityFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with this message, so consumers never
   * receive a null activity.
   */
  public static Words2UXBaseActivity proxyProvideActivity(GdprRequestDataDxModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
