/*
 * Stateless injectable factory that builds a new GooglePlayStoreAppSkuNavigator for whatever
 * activity the caller passes, one per create call.
 */
package com.meldelix.words2.migration.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class GooglePlayStoreAppSkuNavigatorFactory {

    @Inject
    public GooglePlayStoreAppSkuNavigatorFactory() {
    }

    public final GooglePlayStoreAppSkuNavigator create(Words2UXBaseActivity activity) {
        return new GooglePlayStoreAppSkuNavigator(activity);
    }
}
