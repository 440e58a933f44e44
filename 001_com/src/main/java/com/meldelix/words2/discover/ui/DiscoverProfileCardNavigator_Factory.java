/*
 * Supplies DiscoverProfileCardNavigator through the dagger Factory interface. Unlike the navigator
 * factory, it also resolves the activity from a provider. Each get asks all three providers for
 * values and constructs a new navigator, so a Words2UXBaseActivity must be available in the graph
 * wherever this is used.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.domain.DiscoverManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverProfileCardNavigator_Factory implements Factory<DiscoverProfileCardNavigator> {
    /**
     * Activity source; DiscoverProfileCardNavigatorFactory takes the activity as a create argument
     * instead.
     */
    private final Provider<Words2UXBaseActivity> activityProvider;
    private final Provider<DiscoverManager> discoverManagerProvider;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;

    public DiscoverProfileCardNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<DiscoverManager> discoverManagerProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
        this.activityProvider = activityProvider;
        this.discoverManagerProvider = discoverManagerProvider;
        this.trackHelperProvider = trackHelperProvider;
    }

    @Override
    public final DiscoverProfileCardNavigator get() {
        return new DiscoverProfileCardNavigator(this.activityProvider.get(), this.discoverManagerProvider.get(), this.trackHelperProvider.get());
    }

    /**
     * Static route to the constructor; it only stores the three providers and resolves nothing
     * until get runs.
     */
    public static Factory<DiscoverProfileCardNavigator> create(Provider<Words2UXBaseActivity> activityProvider, Provider<DiscoverManager> discoverManagerProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
        return new DiscoverProfileCardNavigator_Factory(activityProvider, discoverManagerProvider, trackHelperProvider);
    }
}
