/*
 * Dagger factory that builds a TopStreaksCellPresenterFactory. It holds the five injected
 * dependencies as providers, not as values. Those same providers are handed to the new factory on
 * each get(), so resolving them is left to the point where a cell presenter is actually created.
 * StreakUser is not among them, because that argument is supplied per call rather than by
 * injection.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.game.domain.GetGameIdWithStreakUserUseCase;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory for {@link TopStreaksCellPresenterFactory}.
 * @see TopStreaksCellPresenterFactory
 */
public final class TopStreaksCellPresenterFactory_Factory implements Factory<TopStreaksCellPresenterFactory> {
  /**
   * Each field keeps a Provider, not a resolved instance; nothing is fetched from it in this
   * class.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<GetGameIdWithStreakUserUseCase> getGameIdUseCaseProvider;

  private final Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameDialogNavigatorFactoryProvider;

  private final Provider<StreaksTaxonomyHelper> taxonomyHelperProvider;

  public TopStreaksCellPresenterFactory_Factory(Provider<Words2UserCenter> userCenterProvider,
                                                Provider<GameNavigator> gameNavigatorProvider,
                                                Provider<GetGameIdWithStreakUserUseCase> getGameIdUseCaseProvider,
                                                Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameDialogNavigatorFactoryProvider,
                                                Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    this.userCenterProvider = userCenterProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.getGameIdUseCaseProvider = getGameIdUseCaseProvider;
    this.createGameDialogNavigatorFactoryProvider = createGameDialogNavigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Builds a new TopStreaksCellPresenterFactory on every call and caches nothing. The providers
   * are passed in the order the factory's constructor expects.
   */
  @Override
  public TopStreaksCellPresenterFactory get() {
    return new TopStreaksCellPresenterFactory(
            userCenterProvider, gameNavigatorProvider, getGameIdUseCaseProvider, createGameDialogNavigatorFactoryProvider, taxonomyHelperProvider);
  }

  /**
   * Static entry point equivalent to the constructor; it takes the same five providers in the same
   * order.
   */
  public static Factory<TopStreaksCellPresenterFactory> create(
          Provider<Words2UserCenter> userCenterProvider,
          Provider<GameNavigator> gameNavigatorProvider,
          Provider<GetGameIdWithStreakUserUseCase> getGameIdUseCaseProvider,
          Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameDialogNavigatorFactoryProvider,
          Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    return new TopStreaksCellPresenterFactory_Factory(
            userCenterProvider, gameNavigatorProvider, getGameIdUseCaseProvider, createGameDialogNavigatorFactoryProvider, taxonomyHelperProvider);
  }
}
