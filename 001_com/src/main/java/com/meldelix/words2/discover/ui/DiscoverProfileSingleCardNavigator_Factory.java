/*
 * Dagger Factory for DiscoverProfileSingleCardNavigator that gets both the activity and the
 * DiscoverManager from providers. The static create method simply calls the constructor.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.domain.DiscoverManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverProfileSingleCardNavigator_Factory implements Factory<DiscoverProfileSingleCardNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  public DiscoverProfileSingleCardNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    this.activityProvider = activityProvider;
    this.discoverManagerProvider = discoverManagerProvider;
  }

  @Override
  public DiscoverProfileSingleCardNavigator get() {
    return new DiscoverProfileSingleCardNavigator(
        activityProvider.get(), discoverManagerProvider.get());
  }

  public static Factory<DiscoverProfileSingleCardNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    return new DiscoverProfileSingleCardNavigator_Factory(activityProvider, discoverManagerProvider);
  }
}
