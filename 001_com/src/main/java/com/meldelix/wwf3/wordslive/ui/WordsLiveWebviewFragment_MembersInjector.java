/*
 * Injects the WordsLive web view fragment's fields for Dagger. The deep link manager is set on the
 * parent fragment through that fragment's own injector. The JavaScript object factory,
 * WordsLiveManager and taxonomy helper are then assigned to the fragment's package-visible fields.
 * The static inject methods let other code set a single field without building a whole injector.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.wwf3.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewFragment_MembersInjector;
import com.meldelix.wwf3.wordslive.domain.WordsLiveJavaScriptObjectFactory;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds nothing except the five providers, so one injector can serve any number of fragment
 * instances.
 */
public final class WordsLiveWebviewFragment_MembersInjector implements MembersInjector<WordsLiveWebviewFragment> {
  private final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  private final Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider;

  private final Provider<WordsLiveJavaScriptObjectFactory> javaScriptObjectFactoryProvider;

  private final Provider<WordsLiveManager> wordsLiveManagerProvider;

  private final Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider;

  /**
   * The providers are stored as given; nothing is resolved until injectMembers runs.
   */
  public WordsLiveWebviewFragment_MembersInjector(
      Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider,
      Provider<WordsLiveJavaScriptObjectFactory> javaScriptObjectFactoryProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.javaScriptObjectFactoryProvider = javaScriptObjectFactoryProvider;
    this.wordsLiveManagerProvider = wordsLiveManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  public static MembersInjector<WordsLiveWebviewFragment> create(
      Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider,
      Provider<WordsLiveJavaScriptObjectFactory> javaScriptObjectFactoryProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider) {
    // Equivalent to calling the constructor, with the arguments passed in the same order.
    return new WordsLiveWebviewFragment_MembersInjector(deepLinkManagerProvider, navigatorFactoryProvider, javaScriptObjectFactoryProvider, wordsLiveManagerProvider, taxonomyHelperProvider);
  }

  @Override
  public void injectMembers(WordsLiveWebviewFragment instance) {
    // Superclass fields are set first, then the fragment's own. Each provider is asked once per
    // call, so injecting twice may hand over new instances. The built parent fragment has no
    // navigator factory field, so navigatorFactoryProvider is not read.
    Words2UXWebviewFragment_MembersInjector.injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectMWordsLiveJavaScriptObjectFactory(instance, javaScriptObjectFactoryProvider.get());
    injectMWordsLiveManager(instance, wordsLiveManagerProvider.get());
    injectMTaxonomyHelper(instance, taxonomyHelperProvider.get());
  }

  public static void injectMWordsLiveJavaScriptObjectFactory(WordsLiveWebviewFragment instance,
      WordsLiveJavaScriptObjectFactory mWordsLiveJavaScriptObjectFactory) {
    // Assigns the field directly, which works because this class shares the fragment's package. A
    // null argument is stored as is.
    instance.javaScriptObjectFactory = mWordsLiveJavaScriptObjectFactory;
  }

  public static void injectMWordsLiveManager(WordsLiveWebviewFragment instance,
      WordsLiveManager mWordsLiveManager) {
    // The fragment's onPause, onResume, onBackPressed and closeWebView all call this manager, so
    // it must be set before any of them runs.
    instance.wordsLiveManager = mWordsLiveManager;
  }

  public static void injectMTaxonomyHelper(WordsLiveWebviewFragment instance,
      WordsLiveTaxonomyHelper mTaxonomyHelper) {
    // The fragment's onViewCreated and onDestroy use this helper to track entering and leaving the
    // web view.
    instance.taxonomyHelper = mTaxonomyHelper;
  }
}
