/*
 * Adapts LeaderboardDxModule.provideSpanSize to Factory<Integer>, boxing the module's int result.
 */
package com.meldelix.words2.leaderboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaderboardDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final LeaderboardDxModule module;

  public LeaderboardDxModule_ProvideSpanSizeFactory(LeaderboardDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final Integer get() {
    // The boxed int cannot be null, so this check passes for the constant 1.
    return Preconditions.checkNotNull(
        module.provideSpanSize(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(LeaderboardDxModule module) {
    return new LeaderboardDxModule_ProvideSpanSizeFactory(module);
  }
}
