/*
 * Adapts LeaderboardDxModule.provideUseSpacers to Factory<Boolean>, boxing the module's boolean
 * result.
 */
package com.meldelix.words2.leaderboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaderboardDxModule_ProvideUseSpacersFactory implements Factory<Boolean> {
  private final LeaderboardDxModule module;

  public LeaderboardDxModule_ProvideUseSpacersFactory(LeaderboardDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final Boolean get() {
    // Each call goes back to the module, which reads the activity's resources again.
    return Preconditions.checkNotNull(
        module.provideUseSpacers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(LeaderboardDxModule module) {
    return new LeaderboardDxModule_ProvideUseSpacersFactory(module);
  }
}
