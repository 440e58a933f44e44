/*
 * Creates a DiscoverProfileCardNavigator for a given activity. The caller passes in the activity,
 * while the DiscoverManager and tracking helper come from the injected providers, which are
 * queried on each create call. This lets one factory instance serve navigators for different
 * activities.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.domain.DiscoverManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DiscoverProfileCardNavigatorFactory {
    private final Provider<DiscoverManager> discoverManagerProvider;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;

    @Inject
    public DiscoverProfileCardNavigatorFactory(Provider<DiscoverManager> discoverManagerProvider,
            Provider<Words2ZTrackHelper> trackHelperProvider) {
        this.discoverManagerProvider = discoverManagerProvider;
        this.trackHelperProvider = trackHelperProvider;
    }

    public final DiscoverProfileCardNavigator create(Words2UXBaseActivity activity) {
        return new DiscoverProfileCardNavigator(activity, this.discoverManagerProvider.get(), this.trackHelperProvider.get());
    }
}
