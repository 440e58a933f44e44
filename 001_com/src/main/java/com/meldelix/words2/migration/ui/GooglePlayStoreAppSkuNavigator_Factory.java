/*
 * Dagger factory that builds GooglePlayStoreAppSkuNavigator from a provider of the activity, which
 * is kept as its only state.
 */
package com.meldelix.words2.migration.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePlayStoreAppSkuNavigator_Factory implements Factory<GooglePlayStoreAppSkuNavigator> {
    /**
     * Only the provider is stored, not an activity, so building this factory does not need an
     * activity to exist yet.
     */
    private final Provider<Words2UXBaseActivity> activityProvider;

    public GooglePlayStoreAppSkuNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public final GooglePlayStoreAppSkuNavigator get() {
        // The activity is taken from the provider on every call, so each navigator gets whatever
        // activity the provider yields at that moment.
        return new GooglePlayStoreAppSkuNavigator(this.activityProvider.get());
    }

    public static Factory<GooglePlayStoreAppSkuNavigator> create(Provider<Words2UXBaseActivity> activityProvider2) {
        return new GooglePlayStoreAppSkuNavigator_Factory(activityProvider2);
    }
}
