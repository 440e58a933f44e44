/*
 * Dagger factory for DebugCreateGameAgainstBotPresenter. It holds one provider for the activity
 * and one for the game create manager. get() builds a new presenter from fresh provider results,
 * and the presenter keeps only a weak reference to that activity. create() wraps the two providers
 * without querying them.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.game;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCreateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugCreateGameAgainstBotPresenter_Factory
    implements Factory<DebugCreateGameAgainstBotPresenter> {
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<GameCreateManager> gameCreateManagerProvider;

  public DebugCreateGameAgainstBotPresenter_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {
    this.activityProvider = activityProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
  }

  /**
   * The activity is requested first and the manager second, matching the constructor's parameter
   * order. Which activity is supplied depends on the provider's scope.
   */
  @Override
  public DebugCreateGameAgainstBotPresenter get() {
    return new DebugCreateGameAgainstBotPresenter(activityProvider.get(), gameCreateManagerProvider.get());
  }

  public static Factory<DebugCreateGameAgainstBotPresenter> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {
    return new DebugCreateGameAgainstBotPresenter_Factory(activityProvider, gameCreateManagerProvider);
  }
}
