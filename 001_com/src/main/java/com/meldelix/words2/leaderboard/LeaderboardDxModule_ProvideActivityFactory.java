/*
 * Adapts LeaderboardDxModule.provideActivity to Dagger's Factory interface.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaderboardDxModule_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity> {
  private final LeaderboardDxModule module;

  public LeaderboardDxModule_ProvideActivityFactory(LeaderboardDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, for example when the view has no activity.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(LeaderboardDxModule module) {
    return new LeaderboardDxModule_ProvideActivityFactory(module);
  }
}
