/*
 * Dagger factory for CreateGameAgainstUserNavigator. get() asks all seven providers for a value in
 * the constructor's order (activity, game center, game navigator, error dialog navigator, lapser
 * invite manager, then the two taxonomy helpers). It builds a new navigator, runs the members
 * injector on it and returns that same instance. create is a static wrapper around the constructor
 * that returns the Factory interface type.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.gameslist.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateGameAgainstUserNavigator_Factory
    implements Factory<CreateGameAgainstUserNavigator> {
  /**
   * Applied after construction: MembersInjectors.injectMembers receives the new instance, and that
   * injected instance is what get() returns.
   */
  private final MembersInjector<CreateGameAgainstUserNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<GameNavigator> gameNavigatorProvider;
  private final Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider;
  private final Provider<W2LapserInviteManager> lapserInviteManagerProvider;
  private final Provider<W2ReactUXTaxonomyHelper> reactUXTaxonomyHelperProvider;
  private final Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider;

  /**
   * The providers are stored here, not called, so no dependency is created until get().
   */
  public CreateGameAgainstUserNavigator_Factory(
      MembersInjector<CreateGameAgainstUserNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<W2LapserInviteManager> lapserInviteManagerProvider,
      Provider<W2ReactUXTaxonomyHelper> reactUXTaxonomyHelperProvider,
      Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider) {
    // These are Java asserts: with assertions disabled, a null provider is accepted here and only
    // shows up as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert gameNavigatorProvider != null;
    this.gameNavigatorProvider = gameNavigatorProvider;
    assert errorDialogNavigatorProvider != null;
    this.errorDialogNavigatorProvider = errorDialogNavigatorProvider;
    assert lapserInviteManagerProvider != null;
    this.lapserInviteManagerProvider = lapserInviteManagerProvider;
    assert reactUXTaxonomyHelperProvider != null;
    this.reactUXTaxonomyHelperProvider = reactUXTaxonomyHelperProvider;
    assert matchOfTheDayTaxonomyHelperProvider != null;
    this.matchOfTheDayTaxonomyHelperProvider = matchOfTheDayTaxonomyHelperProvider;
  }

  @Override
  public CreateGameAgainstUserNavigator get() {
    // A new navigator is built on every call, so its cellPosition starts at -1 each time, and a
    // value set through setExtraData on one instance does not carry over to another.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CreateGameAgainstUserNavigator(
            activityProvider.get(),
            gameCenterProvider.get(),
            gameNavigatorProvider.get(),
            errorDialogNavigatorProvider.get(),
            lapserInviteManagerProvider.get(),
            reactUXTaxonomyHelperProvider.get(),
            matchOfTheDayTaxonomyHelperProvider.get()));
  }

  /**
   * Same as calling the constructor; callers receive the instance typed as Factory.
   */
  public static Factory<CreateGameAgainstUserNavigator> create(
      MembersInjector<CreateGameAgainstUserNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<W2LapserInviteManager> lapserInviteManagerProvider,
      Provider<W2ReactUXTaxonomyHelper> reactUXTaxonomyHelperProvider,
      Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider) {
    return new CreateGameAgainstUserNavigator_Factory(
        membersInjector,
        activityProvider,
        gameCenterProvider,
        gameNavigatorProvider,
        errorDialogNavigatorProvider,
        lapserInviteManagerProvider,
        reactUXTaxonomyHelperProvider,
        matchOfTheDayTaxonomyHelperProvider);
  }
}
