/*
 * Dagger factory that builds a WordsLiveFTUEPresenter from twelve providers, one per constructor
 * argument. The constructor and create only store the providers; nothing is resolved until get.
 * Each get calls every provider once, in the presenter constructor's parameter order, and returns
 * a new presenter. Whether the view or navigator data is shared between presenters depends on the
 * providers passed in, not on this class.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveFTUEPresenter_Factory implements Factory<WordsLiveFTUEPresenter> {
  /**
   * Providers are held rather than values, so each get receives whatever instance the graph
   * supplies at that moment.
   */
  private final Provider<WordsLiveFTUEView> viewProvider;

  /**
   * The presenter branches on flowContext from this data, so the data it supplies must carry a
   * flow.
   */
  private final Provider<WordsLiveFTUENavigatorData> navigatorDataProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Supplies the manager whose popup and FTUE flags the presenter sets.
   */
  private final Provider<WordsLiveManager> wordsLiveManagerProvider;

  private final Provider<WordsLiveEOSConfig> eosConfigProvider;

  private final Provider<WebViewNavigator> webViewNavigatorProvider;

  private final Provider<WordsLiveNavigator> navigatorProvider;

  private final Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider;

  /**
   * The presenter constructor asks this manager for its active challenge, so it must be ready by
   * the time get runs.
   */
  private final Provider<MultiplierEventChallengeManager> challengeManagerProvider;

  /**
   * Each provider is stored unchanged and resolved later in get.
   */
  public WordsLiveFTUEPresenter_Factory(
      Provider<WordsLiveFTUEView> viewProvider,
      Provider<WordsLiveFTUENavigatorData> navigatorDataProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<WordsLiveNavigator> navigatorProvider,
      Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider,
      Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider,
      Provider<MultiplierEventChallengeManager> challengeManagerProvider) {
    this.viewProvider = viewProvider;
    this.navigatorDataProvider = navigatorDataProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.wordsLiveManagerProvider = wordsLiveManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.webViewNavigatorProvider = webViewNavigatorProvider;
    this.navigatorProvider = navigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.challengeManagerProvider = challengeManagerProvider;
  }

  @Override
  public WordsLiveFTUEPresenter get() {
    // Arguments must stay in the presenter constructor's order; because that constructor reads the
    // active challenge, each get captures the challenge active at that call.
    return new WordsLiveFTUEPresenter(
        viewProvider.get(),
        navigatorDataProvider.get(),
        dialogMvpManagerProvider.get(),
        eventBusProvider.get(),
        memoryLeakMonitorProvider.get(),
        wordsLiveManagerProvider.get(),
        eosConfigProvider.get(),
        webViewNavigatorProvider.get(),
        navigatorProvider.get(),
        taxonomyHelperProvider.get(),
        imageLoaderManagerProvider.get(),
        challengeManagerProvider.get());
  }

  /**
   * Static entry point taking the same twelve providers; each call makes a new factory.
   */
  public static Factory<WordsLiveFTUEPresenter> create(
      Provider<WordsLiveFTUEView> viewProvider,
      Provider<WordsLiveFTUENavigatorData> navigatorDataProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<WordsLiveNavigator> navigatorProvider,
      Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider,
      Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider,
      Provider<MultiplierEventChallengeManager> challengeManagerProvider) {
    return new WordsLiveFTUEPresenter_Factory(
        viewProvider,
        navigatorDataProvider,
        dialogMvpManagerProvider,
        eventBusProvider,
        memoryLeakMonitorProvider,
        wordsLiveManagerProvider,
        eosConfigProvider,
        webViewNavigatorProvider,
        navigatorProvider,
        taxonomyHelperProvider,
        imageLoaderManagerProvider,
        challengeManagerProvider);
  }
}
