/*
 * Adapts LeaderboardDxModule.provideLeaderboardInteractor to Dagger's Factory interface, so the
 * cast inside that method runs on every get.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaderboardDxModule_ProvideLeaderboardInteractorFactory
    implements Factory<LeaderboardEntryPresenter.Interactor> {
  private final LeaderboardDxModule module;

  public LeaderboardDxModule_ProvideLeaderboardInteractorFactory(LeaderboardDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final LeaderboardEntryPresenter.Interactor get() {
    // A ClassCastException from the module's cast propagates from here. A null result instead
    // fails this check with the message shown.
    return Preconditions.checkNotNull(
        module.provideLeaderboardInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeaderboardEntryPresenter.Interactor> create(LeaderboardDxModule module) {
    return new LeaderboardDxModule_ProvideLeaderboardInteractorFactory(module);
  }
}
