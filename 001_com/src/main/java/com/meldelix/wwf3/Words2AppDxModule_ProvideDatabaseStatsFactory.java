/*
 * Dagger factory that provides the application's IDatabaseStats. get goes through provideInstance
 * to the static proxy, which asks the module's application on each call.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.common.utils.IDatabaseStats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideDatabaseStatsFactory implements Factory<IDatabaseStats> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDatabaseStatsFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public IDatabaseStats get() {
    return provideInstance(module);
  }

  public static IDatabaseStats provideInstance(Words2AppDxModule module) {
    return proxyProvideDatabaseStats(module);
  }

  public static Words2AppDxModule_ProvideDatabaseStatsFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDatabaseStatsFactory(module);
  }

  public static IDatabaseStats proxyProvideDatabaseStats(Words2AppDxModule instance) {
    // A null from getDatabaseStats makes checkNotNull throw a NullPointerException with this
    // message, so the injection fails rather than handing out null.
    return Preconditions.checkNotNull(instance.application.getDatabaseStats(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
