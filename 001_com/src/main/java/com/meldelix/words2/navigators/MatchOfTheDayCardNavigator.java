/*
 * Opens the match-of-the-day card dialog for one discovered user. The navigator receives every
 * collaborator the dialog needs once, through its injected constructor. execute passes all of
 * them, together with the user taken from the MatchOfTheDayCardData, into a new
 * MatchOfTheDayCardDialog, sets the dialog's window animation and shows it. Each call creates a
 * fresh dialog, and nothing happens when the activity is gone.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.gameslist.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayCardDialog;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class MatchOfTheDayCardNavigator extends BaseNavigator<MatchOfTheDayCardData> {
    private final Words2Application application;
    private final EventBus eventBus;
    private final MatchOfTheDayEOSConfig eosConfig;
    private final MatchOfTheDayManager manager;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    /**
     * These collaborators are passed unchanged to the dialog; this class never calls them itself.
     */
    private final CreateGameAgainstUserNavigator createGameAgainstUserNavigator;
    private final TheirProfileNavigator theirProfileNavigator;
    private final UserStatsManager userStatsManager;

    @Inject
    public MatchOfTheDayCardNavigator(Words2UXBaseActivity activity, Words2Application application, EventBus eventBus, MatchOfTheDayEOSConfig eosConfig, MatchOfTheDayManager manager, MatchOfTheDayTaxonomyHelper taxonomyHelper, CreateGameAgainstUserNavigator createGameAgainstUserNavigator, TheirProfileNavigator theirProfileNavigator, UserStatsManager userStatsManager) {
        super(activity);

        this.application = application;
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.manager = manager;
        this.taxonomyHelper = taxonomyHelper;
        this.createGameAgainstUserNavigator = createGameAgainstUserNavigator;
        this.theirProfileNavigator = theirProfileNavigator;
        this.userStatsManager = userStatsManager;
    }

    @Override
    public void execute(MatchOfTheDayCardData data) {
        Words2UXBaseActivity activity = getActivity();
        // With no activity the method returns without reading data, so a null data argument fails
        // only when an activity is present.
        if (activity != null) {
            MatchOfTheDayCardDialog dialog = new MatchOfTheDayCardDialog(activity, application, eventBus, eosConfig, manager, taxonomyHelper, createGameAgainstUserNavigator, theirProfileNavigator, userStatsManager, data.discoverUser());
            // The animation style is set on the window's attributes before show, so it already
            // applies when the dialog opens.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DiscoverProfileBrowser;
            dialog.show();
        }
    }
}
