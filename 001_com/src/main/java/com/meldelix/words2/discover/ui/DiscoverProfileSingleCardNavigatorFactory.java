/*
 * Builds a DiscoverProfileSingleCardNavigator for an activity the caller passes in. The
 * DiscoverManager comes from the provider at each create call, not when the factory is built.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.domain.DiscoverManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DiscoverProfileSingleCardNavigatorFactory {
  private final Provider<DiscoverManager> discoverManagerProvider;

  @Inject
  public DiscoverProfileSingleCardNavigatorFactory(Provider<DiscoverManager> discoverManagerProvider) {
    this.discoverManagerProvider = discoverManagerProvider;
  }

  public final DiscoverProfileSingleCardNavigator create(Words2UXBaseActivity activity) {
    return new DiscoverProfileSingleCardNavigator(
    activity, 
    discoverManagerProvider.get()
    );
  }
}
