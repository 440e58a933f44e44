/*
 * Supplies the UserStatsManager kept by the module's app object, fetched fresh on each get() call
 * and rejected if null.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2AppDxModule;

import com.meldelix.words2.managers.UserStatsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideUserStatsManagerFactory implements Factory<UserStatsManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideUserStatsManagerFactory(Words2AppDxModule module) {
    // Enforced only when JVM assertions are on; otherwise a null module causes a
    // NullPointerException when get() reads module.app.
    assert module != null;
    this.module = module;
  }

  @Override
  public UserStatsManager get() {
    return Preconditions.checkNotNull(module.app.getUserStatsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserStatsManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideUserStatsManagerFactory(module);
  }
}
