/*
 * Supplies LeaderboardEntryPresenterFactory instances to Dagger. It holds one Provider per
 * constructor argument and resolves all seven on each get(). The public constructor and the static
 * create method take the same providers in the same order, and get() passes the resolved values in
 * that order too. A change to LeaderboardEntryPresenterFactory's constructor must therefore be
 * mirrored in all three places. Nothing is cached: each get() builds a new
 * LeaderboardEntryPresenterFactory and asks every provider again, so whether dependencies are
 * shared depends on how each Provider is scoped.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.leaderboard.GetLeaderboardRankForCurrentUserUseCase;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.navigators.PublishLeaderboardDialogNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardEntryPresenterFactory_Factory implements Factory<LeaderboardEntryPresenterFactory> {
  /**
   * Each provider field is final and set once in the constructor, and none is read until get()
   * runs.
   */
  private final Provider<GetLeaderboardRankForCurrentUserUseCase> leaderboardRankUseCaseProvider;

  private final Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider;

  private final Provider<PublishLeaderboardDialogNavigator> publishDialogNavigatorProvider;

  private final Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<TheirProfileNavigator> theirProfileNavigatorProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<LeaderboardEntryPresenter.Interactor> interactorProvider;

  public LeaderboardEntryPresenterFactory_Factory(
      Provider<GetLeaderboardRankForCurrentUserUseCase> leaderboardRankUseCaseProvider,
      Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider,
      Provider<PublishLeaderboardDialogNavigator> publishDialogNavigatorProvider,
      Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider,
      Provider<TheirProfileNavigator> theirProfileNavigatorProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<LeaderboardEntryPresenter.Interactor> interactorProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored silently and fails with a NullPointerException at the first get().
    assert leaderboardRankUseCaseProvider != null;
    this.leaderboardRankUseCaseProvider = leaderboardRankUseCaseProvider;
    assert createGameNavigatorProvider != null;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    assert publishDialogNavigatorProvider != null;
    this.publishDialogNavigatorProvider = publishDialogNavigatorProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert theirProfileNavigatorProvider != null;
    this.theirProfileNavigatorProvider = theirProfileNavigatorProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public final LeaderboardEntryPresenterFactory get() {
    // Calls each provider's get() in argument order, so a provider that throws stops construction
    // before the later providers are asked and no factory is returned.
    return new LeaderboardEntryPresenterFactory(
        leaderboardRankUseCaseProvider.get(),
        createGameNavigatorProvider.get(),
        publishDialogNavigatorProvider.get(),
        taxonomyHelperProvider.get(),
        theirProfileNavigatorProvider.get(),
        userCenterProvider.get(),
        interactorProvider.get());
  }

  public static Factory<LeaderboardEntryPresenterFactory> create(
      Provider<GetLeaderboardRankForCurrentUserUseCase> leaderboardRankUseCaseProvider,
      Provider<CreateGameAgainstUserDialogNavigator> createGameNavigatorProvider,
      Provider<PublishLeaderboardDialogNavigator> publishDialogNavigatorProvider,
      Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider,
      Provider<TheirProfileNavigator> theirProfileNavigatorProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<LeaderboardEntryPresenter.Interactor> interactorProvider) {
    // Behaves the same as calling the constructor directly, but hands the result back typed as the
    // Factory interface so callers depend only on that interface.
    return new LeaderboardEntryPresenterFactory_Factory(
        leaderboardRankUseCaseProvider,
        createGameNavigatorProvider,
        publishDialogNavigatorProvider,
        taxonomyHelperProvider,
        theirProfileNavigatorProvider,
        userCenterProvider,
        interactorProvider);
  }
}
