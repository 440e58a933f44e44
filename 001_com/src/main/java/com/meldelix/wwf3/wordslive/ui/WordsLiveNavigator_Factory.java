/*
 * Builds WordsLiveNavigator instances for Dagger by keeping one Provider for each navigator
 * constructor argument. The static create method and the public constructor produce the same
 * factory. Nothing is resolved until get runs, which asks all six providers and passes their
 * values in the order the navigator's constructor takes them.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.webview.ui.WebViewNavigatorFactory;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no navigator between calls, so each get returns a new one. Whether the dependencies are
 * shared across navigators depends only on the providers passed in.
 */
public final class WordsLiveNavigator_Factory implements Factory<WordsLiveNavigator> {
  /**
   * The providers are stored as given and none is checked for null here, so a null provider fails
   * only when get dereferences it.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<WordsLiveManager> wordsLiveManagerProvider;

  private final Provider<WordsLiveEOSConfig> eosConfigProvider;

  private final Provider<WebViewNavigatorFactory> webViewNavigatorFactoryProvider;

  private final Provider<WordsLiveFTUENavigatorFactory> ftueNavigatorFactoryProvider;

  private final Provider<MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider;

  public WordsLiveNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<WebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<WordsLiveFTUENavigatorFactory> ftueNavigatorFactoryProvider,
      Provider<MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider) {
    this.activityProvider = activityProvider;
    this.wordsLiveManagerProvider = wordsLiveManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.webViewNavigatorFactoryProvider = webViewNavigatorFactoryProvider;
    this.ftueNavigatorFactoryProvider = ftueNavigatorFactoryProvider;
    this.multiplierEventChallengeManagerProvider = multiplierEventChallengeManagerProvider;
  }

  @Override
  public WordsLiveNavigator get() {
    // Every provider is read on each call, in argument order. If one of them throws, no navigator
    // is created and the providers after it are not asked.
    return new WordsLiveNavigator(activityProvider.get(), wordsLiveManagerProvider.get(), eosConfigProvider.get(), webViewNavigatorFactoryProvider.get(), ftueNavigatorFactoryProvider.get(), multiplierEventChallengeManagerProvider.get());
  }

  public static Factory<WordsLiveNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<WebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<WordsLiveFTUENavigatorFactory> ftueNavigatorFactoryProvider,
      Provider<MultiplierEventChallengeManager> multiplierEventChallengeManagerProvider) {
    // Only wraps the six providers; no dependency is resolved at this point.
    return new WordsLiveNavigator_Factory(activityProvider, wordsLiveManagerProvider, eosConfigProvider, webViewNavigatorFactoryProvider, ftueNavigatorFactoryProvider, multiplierEventChallengeManagerProvider);
  }
}
