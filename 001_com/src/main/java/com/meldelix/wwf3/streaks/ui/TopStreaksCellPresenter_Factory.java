/*
 * Dagger factory for TopStreaksCellPresenter itself. Unlike the AutoFactory path, here the
 * StreakUser also comes from a provider rather than from a caller argument. Each get() resolves
 * all six providers and passes the results straight into the presenter's constructor. That
 * constructor immediately reads the user and queries the user center, so the streak user must be
 * available whenever get() runs.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.game.domain.GetGameIdWithStreakUserUseCase;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.streaks.domain.StreakUser;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory for {@link TopStreaksCellPresenter}.
 * @see TopStreaksCellPresenter
 */
public final class TopStreaksCellPresenter_Factory implements Factory<TopStreaksCellPresenter> {
  /**
   * StreakUser comes from the object graph here, so whatever binding supplies it decides which
   * user the built presenter shows.
   */
  private final Provider<StreakUser> streakUserProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<GetGameIdWithStreakUserUseCase> getGameIdUseCaseProvider;

  private final Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameDialogNavigatorFactoryProvider;

  /**
   * Providers are stored unresolved; values are fetched only inside get().
   */
  private final Provider<StreaksTaxonomyHelper> taxonomyHelperProvider;

  public TopStreaksCellPresenter_Factory(Provider<StreakUser> streakUserProvider,
                                         Provider<Words2UserCenter> userCenterProvider,
                                         Provider<GameNavigator> gameNavigatorProvider,
                                         Provider<GetGameIdWithStreakUserUseCase> getGameIdUseCaseProvider,
                                         Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameDialogNavigatorFactoryProvider,
                                         Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    this.streakUserProvider = streakUserProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.getGameIdUseCaseProvider = getGameIdUseCaseProvider;
    this.createGameDialogNavigatorFactoryProvider = createGameDialogNavigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Each call resolves every provider again and builds a new presenter, so two calls produce
   * independent presenters. The argument order must match the presenter constructor's parameter
   * order.
   */
  @Override
  public TopStreaksCellPresenter get() {
    return new TopStreaksCellPresenter(
            streakUserProvider.get(), userCenterProvider.get(), gameNavigatorProvider.get(), getGameIdUseCaseProvider.get(), createGameDialogNavigatorFactoryProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Static wrapper around the constructor, taking the same six providers in the same order.
   */
  public static Factory<TopStreaksCellPresenter> create(Provider<StreakUser> streakUserProvider,
                                                        Provider<Words2UserCenter> userCenterProvider,
                                                        Provider<GameNavigator> gameNavigatorProvider,
                                                        Provider<GetGameIdWithStreakUserUseCase> getGameIdUseCaseProvider,
                                                        Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameDialogNavigatorFactoryProvider,
                                                        Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    return new TopStreaksCellPresenter_Factory(
            streakUserProvider, userCenterProvider, gameNavigatorProvider, getGameIdUseCaseProvider, createGameDialogNavigatorFactoryProvider, taxonomyHelperProvider);
  }
}
