/*
 * Opens the single-card dialog for the given card data, using the activity held by BaseNavigator.
 * DiscoverProfileSingleCardNavigatorFactory builds instances: the caller passes the activity and
 * the factory supplies the DiscoverManager.
 */
package com.meldelix.words2.discover.ui;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.domain.DiscoverManager;

import javax.inject.Inject;

@AutoFactory
public class DiscoverProfileSingleCardNavigator extends BaseNavigator<DiscoverProfileCardData> {
    private DiscoverManager discoverManager;

    @Inject
    public DiscoverProfileSingleCardNavigator(@NonNull Words2UXBaseActivity activity, @Provided DiscoverManager discoverManager) {
        super(activity);
        this.discoverManager = discoverManager;
    }

    @Override
    public void execute(DiscoverProfileCardData discoverProfileCardData) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            discoverManager.logLastInteractionTime();
            discoverManager.setShouldUpdateWidget(false);
            new DiscoverProfileSingleCardDialog(activity, discoverProfileCardData.discoverUser(), discoverProfileCardData.dialogListener()).show();
        }
    }
}
