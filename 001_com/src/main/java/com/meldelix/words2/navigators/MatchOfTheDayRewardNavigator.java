/*
 * Shows the match-of-the-day reward dialog. The injected application, EOS config and taxonomy
 * helper are stored once and handed to a new MatchOfTheDayRewardDialog on each execute call. The
 * Void argument carries no data and can only be null.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.gameslist.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.matchoftheday.MatchOfTheDayRewardDialog;

import javax.inject.Inject;

public class MatchOfTheDayRewardNavigator extends BaseNavigator<Void> {
    private final Words2Application application;
    private final MatchOfTheDayEOSConfig eosConfig;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;

    @Inject
    public MatchOfTheDayRewardNavigator(Words2UXBaseActivity activity, Words2Application application, MatchOfTheDayEOSConfig eosConfig, MatchOfTheDayTaxonomyHelper taxonomyHelper) {
        super(activity);

        this.application = application;
        this.eosConfig = eosConfig;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void execute(Void aVoid) {
        Words2UXBaseActivity activity = getActivity();
        // The dialog is built on the activity, so it is skipped entirely when getActivity returns
        // null.
        if (activity != null) {
            new MatchOfTheDayRewardDialog(activity, application, eosConfig, taxonomyHelper).show();
        }
    }
}
