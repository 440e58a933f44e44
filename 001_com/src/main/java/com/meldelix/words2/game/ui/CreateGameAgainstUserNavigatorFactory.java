package com.meldelix.words2.game.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link CreateGameAgainstUserNavigator} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class CreateGameAgainstUserNavigatorFactory {
  /**
   * Providers are kept instead of instances, so each dependency is looked up when create() runs
   * rather than when this factory is built.
   */
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
  private final Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider;
  private final Provider<W2LapserInviteManager> lapserInviteManagerProvider;
  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<GameCreateManager> gameCreateManagerProvider;

  @Inject
  public CreateGameAgainstUserNavigatorFactory(
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,
      Provider<W2LapserInviteManager> lapserInviteManagerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {
    // The number in a failure message is the 1-based position in this constructor's parameter
    // list.
    this.gameNavigatorFactoryProvider = checkNotNull(gameNavigatorFactoryProvider, 1);
    this.errorDialogNavigatorFactoryProvider = checkNotNull(errorDialogNavigatorFactoryProvider, 2);
    this.lapserInviteManagerProvider = checkNotNull(lapserInviteManagerProvider, 3);
    this.taxonomyHelperProvider = checkNotNull(taxonomyHelperProvider, 4);
    this.gameCreateManagerProvider = checkNotNull(gameCreateManagerProvider, 5);
  }

  /**
   * Each call asks every Provider again. Whether that gives a fresh object or a shared one depends
   * on how the binding is scoped.
   */
  public CreateGameAgainstUserNavigator create(Words2UXBaseActivity activity) {
    // Here the numbers count the navigator constructor's arguments: the caller's activity is 1 and
    // the provided ones are 2 to 6.
    return new CreateGameAgainstUserNavigator(checkNotNull(activity, 1), checkNotNull(gameNavigatorFactoryProvider.get(), 2), checkNotNull(errorDialogNavigatorFactoryProvider.get(), 3), checkNotNull(lapserInviteManagerProvider.get(), 4), checkNotNull(taxonomyHelperProvider.get(), 5), checkNotNull(gameCreateManagerProvider.get(), 6));
  }

  /**
   * Returns the reference unchanged so a check can wrap an argument inline. A null fails at once
   * with NullPointerException instead of reaching the created object.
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
