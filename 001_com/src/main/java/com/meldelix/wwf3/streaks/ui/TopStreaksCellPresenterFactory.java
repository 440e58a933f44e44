package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.game.domain.GetGameIdWithStreakUserUseCase;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.streaks.domain.StreakUser;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link TopStreaksCellPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class TopStreaksCellPresenterFactory {
  /**
   * Providers are kept instead of instances, so each create() call asks for its dependencies
   * afresh.
   */
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<GameNavigator> gameNavigatorProvider;
  private final Provider<GetGameIdWithStreakUserUseCase> getGameIdUseCaseProvider;
  private final Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameDialogNavigatorFactoryProvider;
  private final Provider<StreaksTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public TopStreaksCellPresenterFactory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<GetGameIdWithStreakUserUseCase> getGameIdUseCaseProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameDialogNavigatorFactoryProvider,
      Provider<StreaksTaxonomyHelper> taxonomyHelperProvider) {
    // A null provider fails when the factory is built, and the index is the parameter position 1
    // to 5.
    this.userCenterProvider = checkNotNull(userCenterProvider, 1);
    this.gameNavigatorProvider = checkNotNull(gameNavigatorProvider, 2);
    this.getGameIdUseCaseProvider = checkNotNull(getGameIdUseCaseProvider, 3);
    this.createGameDialogNavigatorFactoryProvider = checkNotNull(createGameDialogNavigatorFactoryProvider, 4);
    this.taxonomyHelperProvider = checkNotNull(taxonomyHelperProvider, 5);
  }

  /**
   * streakUser comes first here and takes index 1, so the provided values take 2 to 6. A
   * provider's index in create() is one more than in the constructor.
   */
  public TopStreaksCellPresenter create(StreakUser streakUser) {
    return new TopStreaksCellPresenter(checkNotNull(streakUser, 1),
        checkNotNull(userCenterProvider.get(), 2),
        checkNotNull(gameNavigatorProvider.get(), 3),
        checkNotNull(getGameIdUseCaseProvider.get(), 4),
        checkNotNull(createGameDialogNavigatorFactoryProvider.get(), 5),
        checkNotNull(taxonomyHelperProvider.get(), 6));
  }

  /**
   * Returns the reference unchanged for inline use; the index only appears in the message.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
