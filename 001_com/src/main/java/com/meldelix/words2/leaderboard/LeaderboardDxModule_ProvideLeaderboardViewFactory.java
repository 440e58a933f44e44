/*
 * Adapts LeaderboardDxModule.provideLeaderboardView to Dagger's Factory interface, returning the
 * same view instance the module was built with.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.ui.main.leaderboard.LeaderboardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaderboardDxModule_ProvideLeaderboardViewFactory
    implements Factory<LeaderboardView> {
  private final LeaderboardDxModule module;

  public LeaderboardDxModule_ProvideLeaderboardViewFactory(LeaderboardDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final LeaderboardView get() {
    // Fails with a NullPointerException carrying this message if the module was constructed with a
    // null view.
    return Preconditions.checkNotNull(
        module.provideLeaderboardView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeaderboardView> create(LeaderboardDxModule module) {
    return new LeaderboardDxModule_ProvideLeaderboardViewFactory(module);
  }
}
