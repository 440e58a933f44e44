/*
 * Shows the profile card browser dialog for the user and listener carried in the given data.
 * Before showing it, the navigator logs the interaction time and turns off widget updates on the
 * discover manager. Without an activity it does nothing, including skipping those two manager
 * calls.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog;

import javax.inject.Inject;

public class DiscoverProfileCardNavigator extends BaseNavigator<DiscoverProfileCardData> {

    private DiscoverManager discoverManager;

    @Inject
    public DiscoverProfileCardNavigator(Words2UXBaseActivity activity, DiscoverManager discoverManager) {
        super(activity);
        this.discoverManager = discoverManager;
    }

    @Override
    public void execute(DiscoverProfileCardData discoverProfileCardData) {
        Words2UXBaseActivity activity = getActivity();

        if (null != activity) {
            discoverManager.logLastInteractionTime();
            discoverManager.setShouldUpdateWidget(false);

            // The data is read only here, so the null-activity path never touches it.
            new DiscoverProfileCardBrowserDialog(activity, discoverProfileCardData.discoverUser(), discoverProfileCardData.dialogListener()).show();
        }
    }
}
