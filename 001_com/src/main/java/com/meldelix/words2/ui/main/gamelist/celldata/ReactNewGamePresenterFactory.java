package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.navigators.CreateGameAgainstUserNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link ReactNewGamePresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class ReactNewGamePresenterFactory {
  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;
  private final Provider<W2ReactUXEOSConfig> uxEosConfigProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2Application> applicationProvider;

  @Inject
  public ReactNewGamePresenterFactory(
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<W2ReactUXEOSConfig> uxEosConfigProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider) {
    // Indices 1 to 5 count this constructor's parameters. A null provider fails here, when the
    // factory is built, rather than at the first create.
    this.createGameNavigatorProvider = checkNotNull(createGameNavigatorProvider, 1);
    this.uxEosConfigProvider = checkNotNull(uxEosConfigProvider, 2);
    this.userCenterProvider = checkNotNull(userCenterProvider, 3);
    this.exceptionLoggerProvider = checkNotNull(exceptionLoggerProvider, 4);
    this.applicationProvider = checkNotNull(applicationProvider, 5);
  }

  /**
   * Each call takes new values from every provider, so how long a dependency lives is set by the
   * injection graph, not here. A null from any provider throws before the presenter is built.
   */
  public ReactNewGamePresenter create(ReactNoTurnSuggestedFriend suggestedFriend, int position) {
    // Null-check indices count the presenter constructor's arguments from 1. Index 2 is the int
    // position, which cannot be null, so the dependencies start at 3. For example, index 5 means
    // the user center provider returned null.
    return new ReactNewGamePresenter(checkNotNull(suggestedFriend, 1), position,
        checkNotNull(createGameNavigatorProvider.get(), 3), checkNotNull(uxEosConfigProvider.get(), 4),
        checkNotNull(userCenterProvider.get(), 5), checkNotNull(exceptionLoggerProvider.get(), 6),
        checkNotNull(applicationProvider.get(), 7));
  }

  /**
   * Returns the reference unchanged so checks can wrap arguments inline. The message carries only
   * the index, so the index must match the argument's place in the call.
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
