/*
 * Dagger factory that builds NudgeManager from a game repository provider and an application
 * provider.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.data.GameRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NudgeManager_Factory implements Factory<NudgeManager> {
  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  public NudgeManager_Factory(
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2Application> words2ApplicationProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
  }

  @Override
  public NudgeManager get() {
    // Each call asks both providers again and builds a new NudgeManager; this factory keeps no
    // instance between calls.
    return new NudgeManager(
        gameRepositoryProvider.get(), words2ApplicationProvider.get());
  }

  public static Factory<NudgeManager> create(
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2Application> words2ApplicationProvider) {
    // Static entry point that wraps the two providers in a new factory.
    return new NudgeManager_Factory(gameRepositoryProvider, words2ApplicationProvider);
  }

  /** Proxies {@link NudgeManager#NudgeManager} */
  public static NudgeManager newNudgeManager(
      GameRepository gameRepository, Words2Application application) {
    return new NudgeManager(gameRepository, application);
  }
}
