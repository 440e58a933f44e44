/*
 * Dagger factory that produces CreateGameAgainstUserNavigatorFactory, which
 * CreateGameAgainstUserDialogNavigator uses to start game creation. It holds providers for five of
 * CreateGameAgainstUserNavigator's collaborators, all but the activity, which the built factory
 * takes per call. get() passes the providers themselves, not their values, to the built factory.
 */
package com.meldelix.words2.game.ui;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;

import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameAgainstUserNavigatorFactory_Factory implements Factory<CreateGameAgainstUserNavigatorFactory> {
  /**
   * Provider for the factory that later opens a successfully created game.
   */
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  /**
   * Provider for the factory behind the error dialog shown when creation fails.
   */
  private final Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider;

  private final Provider<W2LapserInviteManager> lapserInviteManagerProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  public CreateGameAgainstUserNavigatorFactory_Factory(
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,
      Provider<W2LapserInviteManager> lapserInviteManagerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {  
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.errorDialogNavigatorFactoryProvider = errorDialogNavigatorFactoryProvider;
    this.lapserInviteManagerProvider = lapserInviteManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
  }

  @Override
  public final CreateGameAgainstUserNavigatorFactory get() {  
    // The providers are passed unresolved, in the order the built factory's constructor takes
    // them: game navigator factory, error dialog factory, lapser invite manager, taxonomy helper,
    // create manager.
    return new CreateGameAgainstUserNavigatorFactory(gameNavigatorFactoryProvider, errorDialogNavigatorFactoryProvider, lapserInviteManagerProvider, taxonomyHelperProvider, gameCreateManagerProvider);
  }

  public static Factory<CreateGameAgainstUserNavigatorFactory> create(
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,
      Provider<W2LapserInviteManager> lapserInviteManagerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {  
    // Only wraps the providers; nothing is resolved or built until get() runs.
    return new CreateGameAgainstUserNavigatorFactory_Factory(gameNavigatorFactoryProvider, errorDialogNavigatorFactoryProvider, lapserInviteManagerProvider, taxonomyHelperProvider, gameCreateManagerProvider);
  }
}
