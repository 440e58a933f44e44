/*
 * Fills the fragment's deepLinkManager field. injectMembers asks deepLinkManagerProvider for a
 * value on each call and hands it to the static injectMDeepLinkManager, which assigns the public
 * field directly. create is a factory equivalent to calling the constructor.
 */
package com.meldelix.wwf3.webview.ui;

import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXWebviewFragment_MembersInjector implements MembersInjector<Words2UXWebviewFragment> {
  public final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  public Words2UXWebviewFragment_MembersInjector(
      Provider<W2DeepLinkManager> deepLinkManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static MembersInjector<Words2UXWebviewFragment> create(
      Provider<W2DeepLinkManager> deepLinkManagerProvider) {
    return new Words2UXWebviewFragment_MembersInjector(deepLinkManagerProvider);
  }

  @Override
  public void injectMembers(Words2UXWebviewFragment instance) {
    injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  public static void injectMDeepLinkManager(Words2UXWebviewFragment instance,
      W2DeepLinkManager mDeepLinkManager) {
    // Callers can also use this directly to set the field without a provider.
    instance.deepLinkManager = mDeepLinkManager;
  }
}
