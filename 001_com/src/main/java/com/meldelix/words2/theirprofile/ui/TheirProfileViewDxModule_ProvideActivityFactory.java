/*
 * Dagger factory that gets the activity from TheirProfileViewDxModule.provideActivity and rejects
 * a null result with the shown message.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TheirProfileViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideActivityFactory(TheirProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
    // A null here means the view's activity was null when this ran.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideActivityFactory(module);
  }

  /**
   * Calls the module directly and returns its result without the null check that get applies.
   */
  public static Words2UXBaseActivity proxyProvideActivity(TheirProfileViewDxModule module) {
    return module.provideActivity();
  }
}
