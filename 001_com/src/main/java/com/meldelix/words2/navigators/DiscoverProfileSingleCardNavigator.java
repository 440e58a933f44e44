/*
 * Shows the single match-of-the-day profile card dialog for the user and listener in the given
 * data. It first logs the interaction time and disables widget updates on the discover manager. A
 * null activity skips everything, including the manager calls.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.discover.MatchOfTheDayProfileCardDialog;

import javax.inject.Inject;

public class DiscoverProfileSingleCardNavigator extends BaseNavigator<DiscoverProfileCardData> {
    private DiscoverManager discoverManager;

    @Inject
    public DiscoverProfileSingleCardNavigator(Words2UXBaseActivity activity, DiscoverManager discoverManager) {
        super(activity);
        this.discoverManager = discoverManager;
    }

    @Override
    public void execute(DiscoverProfileCardData data) {
        Words2UXBaseActivity activity = getActivity();

        if (null != activity) {
            discoverManager.logLastInteractionTime();
            discoverManager.setShouldUpdateWidget(false);

            // The data argument is read only after the activity check, so it is ignored when no
            // activity is available.
            new MatchOfTheDayProfileCardDialog(activity, data.discoverUser(), data.dialogListener()).show();
        }
    }
}
