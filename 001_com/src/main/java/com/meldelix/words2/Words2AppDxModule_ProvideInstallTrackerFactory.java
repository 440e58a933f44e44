/*
 * Supplies the Words2InstallTracker held by the module's application, fetching it anew on each
 * get. The module type used here comes from the wwf3 package import, which takes precedence over
 * any same-package class of that name.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideInstallTrackerFactory
    implements Factory<Words2InstallTracker> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideInstallTrackerFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null tracker throws NullPointerException with the message, instead of reaching the injected
   * class.
   */
  @Override
  public final Words2InstallTracker get() {
    return Preconditions.checkNotNull(
        module.application.getInstallTracker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2InstallTracker> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideInstallTrackerFactory(module);
  }
}
