/*
 * Dagger factory that builds a CreateGameAgainstUserNavigator directly from six providers, the
 * activity included. Each get() resolves every provider and returns a new navigator. How long the
 * collaborators live depends on what the providers return. It is an alternative to the per-call
 * activity route through CreateGameAgainstUserNavigatorFactory.
 */
package com.meldelix.words2.game.ui;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameAgainstUserNavigator_Factory implements Factory<CreateGameAgainstUserNavigator> {
  /**
   * Resolved on every get(), so each navigator receives whatever activity the graph supplies at
   * that moment.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider;

  /**
   * Supplies the manager that decides whether a lapser invite dialog must run before the new game
   * opens.
   */
  private final Provider<W2LapserInviteManager> lapserInviteManagerProvider;

  /**
   * Supplies the helper that records match-of-the-day game creations.
   */
  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Supplies the manager whose two create calls the navigator chooses between using the account-id
   * flag.
   */
  private final Provider<GameCreateManager> gameCreateManagerProvider;

  public CreateGameAgainstUserNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,
      Provider<W2LapserInviteManager> lapserInviteManagerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {  
    this.activityProvider = activityProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.errorDialogNavigatorFactoryProvider = errorDialogNavigatorFactoryProvider;
    this.lapserInviteManagerProvider = lapserInviteManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
  }

  @Override
  public final CreateGameAgainstUserNavigator get() {  
    // The argument order must match the navigator constructor: activity, game navigator factory,
    // error dialog factory, lapser manager, taxonomy helper, create manager.
    return new CreateGameAgainstUserNavigator(activityProvider.get(), gameNavigatorFactoryProvider.get(), errorDialogNavigatorFactoryProvider.get(), lapserInviteManagerProvider.get(), taxonomyHelperProvider.get(), gameCreateManagerProvider.get());
  }

  public static Factory<CreateGameAgainstUserNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,
      Provider<W2LapserInviteManager> lapserInviteManagerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {  
    // Wraps the six providers without resolving them.
    return new CreateGameAgainstUserNavigator_Factory(activityProvider, gameNavigatorFactoryProvider, errorDialogNavigatorFactoryProvider, lapserInviteManagerProvider, taxonomyHelperProvider, gameCreateManagerProvider);
  }
}
