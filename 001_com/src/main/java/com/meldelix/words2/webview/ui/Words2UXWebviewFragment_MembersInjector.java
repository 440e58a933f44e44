/*
 * Fills the two injectable fields of a Words2UXWebviewFragment from two Providers. The create
 * method wraps the providers. On each call, injectMembers takes one value from each provider, the
 * deep-link manager first and then the navigator factory. It hands each value to a static setter
 * that writes it straight into the fragment's field. The static setters can also be called
 * directly with ready values.
 */
package com.meldelix.words2.webview.ui;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXWebviewFragment_MembersInjector implements MembersInjector<Words2UXWebviewFragment> {
  private final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  private final Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider;

  public Words2UXWebviewFragment_MembersInjector(Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  public static MembersInjector<Words2UXWebviewFragment> create(Provider<W2DeepLinkManager> deepLinkManagerProvider, Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider) {
      return new Words2UXWebviewFragment_MembersInjector(deepLinkManagerProvider, navigatorFactoryProvider);
  }

  @Override
  public final void injectMembers(Words2UXWebviewFragment instance) {
    injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectMWords2UXActivityNavigatorFactory(instance, navigatorFactoryProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so the fragment's field must stay
   * non-private for this class to reach it.
   */
  public static void injectMDeepLinkManager(Words2UXWebviewFragment instance, W2DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }

  public static void injectMWords2UXActivityNavigatorFactory(Words2UXWebviewFragment instance, Words2UXActivityNavigatorFactory activityNavigatorFactory) {
    instance.activityNavigatorFactory = activityNavigatorFactory;
  }
}
