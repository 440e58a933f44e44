/*
 * Hands out the screen's host activity by calling the module's provideActivity on each get(). If
 * the module returns null, as it does when the fragment has no host activity, this throws
 * NullPointerException with the message shown.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YourInfoViewPresenterDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final YourInfoViewPresenterDxModule module;

  public YourInfoViewPresenterDxModule_ProvideActivityFactory(YourInfoViewPresenterDxModule module) {
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(YourInfoViewPresenterDxModule module) {
    return new YourInfoViewPresenterDxModule_ProvideActivityFactory(module);
  }
}
