/*
 * Opens the profile card browser dialog for a DiscoverProfileCardData request. execute does
 * nothing when the activity is gone. Otherwise it records a Discover interaction for DISCOVER
 * requests, chooses the dialog constructor based on whether a user list is present, shows the
 * dialog, and then sends a view tracking event with the card user's id.
 */
package com.meldelix.words2.discover.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.discover.domain.DiscoverManager;

import javax.inject.Inject;

@AutoFactory
public class DiscoverProfileCardNavigator extends BaseNavigator<DiscoverProfileCardData> {

    private DiscoverManager discoverManager;
    private Words2ZTrackHelper trackHelper;

    @Inject
    public DiscoverProfileCardNavigator(Words2UXBaseActivity activity,
                                        @Provided DiscoverManager discoverManager,
                                        @Provided Words2ZTrackHelper trackHelper) {
        super(activity);
        this.discoverManager = discoverManager;
        this.trackHelper = trackHelper;
    }

    @Override
    public void execute(DiscoverProfileCardData discoverProfileCardData) {
        final Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            // Only Discover-originated requests log the interaction time and switch off widget
            // updates in the manager; every other entry point leaves both untouched.
            if (discoverProfileCardData.entryPoint() == DiscoverProfileCardData.EntryPoint.DISCOVER) {
                discoverManager.logLastInteractionTime();
                discoverManager.setShouldUpdateWidget(false);
            }

            DiscoverProfileCardBrowserDialog dialog;
            // A non-empty list opens the browser over that list, starting from the given user;
            // otherwise the dialog gets only the single user.
            if (!ListUtils.isEmpty(discoverProfileCardData.discoverUserList())) {
                dialog = new DiscoverProfileCardBrowserDialog(activity, discoverProfileCardData.discoverUser(), discoverProfileCardData.dialogListener(), discoverProfileCardData.discoverUserList());
            } else {
                dialog = new DiscoverProfileCardBrowserDialog(activity, discoverProfileCardData.discoverUser(), discoverProfileCardData.dialogListener());
            }

            dialog.show();

            // The tracking event is sent after show, and only when both the DiscoverUser and its
            // User exist. The id is sent as a decimal string, e.g. 1234 becomes "1234".
            if (discoverProfileCardData.discoverUser() != null && discoverProfileCardData.discoverUser().getUser() != null) {
                trackHelper.countFlowsTappableFriendsMiniProfile("view", null, String.valueOf(discoverProfileCardData.discoverUser().getUser().getUserId()));
            }
        }
    }
}
