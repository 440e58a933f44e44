/*
 * Navigator that shows the match-of-the-day card. Given card data, it builds a
 * MatchOfTheDayCardDialog from the injected managers, new create-game and profile navigators bound
 * to the current activity, and the card's DiscoverUser. It then shows the dialog with the
 * DiscoverProfileBrowser window animation. Nothing is shown when the base navigator has no
 * activity.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class MatchOfTheDayCardNavigator extends BaseNavigator<MatchOfTheDayCardData> {

    private final Words2Application application;
    private final EventBus eventBus;
    private final MatchOfTheDayEOSConfig eosConfig;
    private final MatchOfTheDayManager matchOfTheDayManager;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory;
    private final TheirProfileNavigatorFactory theirProfileNavigatorFactory;
    private final UserStatsManager userStatsManager;

    @Inject
    public MatchOfTheDayCardNavigator(Words2UXBaseActivity activity,
                                      @Provided Words2Application application,
                                      @Provided EventBus eventBus,
                                      @Provided MatchOfTheDayEOSConfig eosConfig,
                                      @Provided MatchOfTheDayManager matchOfTheDayManager,
                                      @Provided MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                      @Provided CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory,
                                      @Provided TheirProfileNavigatorFactory theirProfileNavigatorFactory,
                                      @Provided UserStatsManager userStatsManager) {
        super(activity);

        this.application = application;
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.taxonomyHelper = taxonomyHelper;
        this.createGameNavigatorFactory = createGameNavigatorFactory;
        this.theirProfileNavigatorFactory = theirProfileNavigatorFactory;
        this.userStatsManager = userStatsManager;
    }

    @Override
    public void execute(MatchOfTheDayCardData data) {

        // The activity comes from BaseNavigator and may be null, in which case execute does
        // nothing and reports nothing.
        Words2UXBaseActivity activity = getActivity();

        if (activity != null) {
            // Child navigators are created on each call from their factories and bound to this
            // activity, so the dialog's game-start and profile actions open from it.
            MatchOfTheDayCardDialog dialog = new MatchOfTheDayCardDialog(
                    activity,
                    this.application,
                    this.eventBus,
                    this.eosConfig,
                    this.matchOfTheDayManager,
                    this.taxonomyHelper,
                    createGameNavigatorFactory.create(activity),
                    theirProfileNavigatorFactory.create(activity),
                    userStatsManager,
                    data.discoverUser()
            );

            // The animation style is set on the window attributes before show, so it applies when
            // the window is first added.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DiscoverProfileBrowser;
            dialog.show();
        }
    }
}
