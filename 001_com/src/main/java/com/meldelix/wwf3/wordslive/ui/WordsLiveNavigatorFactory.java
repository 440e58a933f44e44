package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.webview.ui.WebViewNavigatorFactory;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link WordsLiveNavigator} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class WordsLiveNavigatorFactory {
  /**
   * These are Providers, not instances: each create() asks every one afresh, so the binding's
   * scope decides whether navigators share a manager.
   */
  private final Provider<WordsLiveManager> wordsLiveManagerProvider;
  private final Provider<WordsLiveEOSConfig> eosConfigProvider;
  private final Provider<WebViewNavigatorFactory> webViewNavigatorFactoryProvider;
  private final Provider<WordsLiveFTUENavigatorFactory> ftueNavigatorFactoryProvider;
  private final Provider<MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider;

  @Inject
  public WordsLiveNavigatorFactory(
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<WebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<WordsLiveFTUENavigatorFactory> ftueNavigatorFactoryProvider,
      Provider<MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider) {
    // These argument indices count the constructor's parameters from 1. create() numbers its own
    // arguments, with the activity as 1.
    this.wordsLiveManagerProvider = checkNotNull(wordsLiveManagerProvider, 1);
    this.eosConfigProvider = checkNotNull(eosConfigProvider, 2);
    this.webViewNavigatorFactoryProvider = checkNotNull(webViewNavigatorFactoryProvider, 3);
    this.ftueNavigatorFactoryProvider = checkNotNull(ftueNavigatorFactoryProvider, 4);
    this.multiplierEventChallengeManagerProvider = checkNotNull(multiplierEventChallengeManagerProvider, 5);
  }

  /**
   * Throws NullPointerException naming the index if the activity or any provided dependency is
   * null. No argument here is nullable.
   */
  public WordsLiveNavigator create(Words2UXBaseActivity activity) {
    return new WordsLiveNavigator(checkNotNull(activity, 1),
        checkNotNull(wordsLiveManagerProvider.get(), 2),
        checkNotNull(eosConfigProvider.get(), 3),
        checkNotNull(webViewNavigatorFactoryProvider.get(), 4),
        checkNotNull(ftueNavigatorFactoryProvider.get(), 5),
        checkNotNull(multiplierEventChallengeManagerProvider.get(), 6));
  }

  /**
   * Returns the reference unchanged so the check can sit inline in an assignment or an argument
   * list.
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
