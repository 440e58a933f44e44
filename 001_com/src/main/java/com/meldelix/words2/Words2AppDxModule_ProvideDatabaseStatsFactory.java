/*
 * Supplies IDatabaseStats by asking the module's application for getDatabaseStats().
 */
package com.meldelix.words2;

import com.meldelix.words2.common.utils.IDatabaseStats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideDatabaseStatsFactory implements Factory<IDatabaseStats> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDatabaseStatsFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final IDatabaseStats get() {
    // Asks the application again on every request. A null result fails with a NullPointerException
    // carrying the quoted message.
    return Preconditions.checkNotNull(module.application.getDatabaseStats(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDatabaseStats> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDatabaseStatsFactory(module);
  }

  public static IDatabaseStats proxyProvideDatabaseStats(Words2AppDxModule instance) {
    // Makes the same call without the null check, so null passes through.
    return instance.application.getDatabaseStats();
  }
}
