/*
 * Builds a new Words2UXActivityNavigator on each get call, taking the activity from the stored
 * provider at that moment. Each navigator therefore binds whichever activity the provider supplies
 * then. create only wraps the provider.
 */
package com.meldelix.words2;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2UXActivityNavigator_Factory implements Factory<Words2UXActivityNavigator> {
    private final Provider<Words2UXBaseActivity> activityProvider;

    public Words2UXActivityNavigator_Factory(Provider<Words2UXBaseActivity> provider) {
        this.activityProvider = provider;
    }

    @Override
    public final Words2UXActivityNavigator get() {
        return new Words2UXActivityNavigator(this.activityProvider.get());
    }

    public static Factory<Words2UXActivityNavigator> create(Provider<Words2UXBaseActivity> provider) {
        return new Words2UXActivityNavigator_Factory(provider);
    }
}
