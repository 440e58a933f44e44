/*
 * Shows the match-of-the-day card dialog for a given DiscoverUser. execute builds a
 * W3MatchOfTheDayCardDialog from the navigator's stored dependencies, along with a game-creation
 * navigator and a profile navigator, both created for the current activity. It then gives the
 * dialog's window the DiscoverProfileBrowser animation style and shows the dialog. Nothing is
 * shown when getActivity() returns null.
 */
package com.meldelix.wwf3.navigators;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayCardDialog;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;

import javax.inject.Inject;

@AutoFactory
public class W3MatchOfTheDayCardNavigator extends BaseNavigator<DiscoverUser> {
    private final EventBus eventBus;
    private final MatchOfTheDayEOSConfig matchOfTheDayEOSConfig;
    private final W3MatchOfTheDayManager matchOfTheDayManager;
    private final CreateGameAgainstUserNavigatorFactory createGameAgainstUserNavigatorFactory;
    private final TheirProfileNavigatorFactory theirProfileNavigatorFactory;
    private EconomyEOSConfig economyEOSConfig;
    private final GetMatchOfTheDayMysteryBoxRewardTypeUseCase getMatchOfTheDayMysteryBoxRewardTypeUseCase;

    /**
     * The activity is handed only to BaseNavigator, and execute obtains it through getActivity().
     * The other seven dependencies are kept in fields for building the dialog.
     */
    @Inject
    public W3MatchOfTheDayCardNavigator(
            Words2UXBaseActivity baseActivity,
            @Provided EventBus eventBus,
            @Provided MatchOfTheDayEOSConfig matchOfTheDayEOSConfig,
            @Provided W3MatchOfTheDayManager matchOfTheDayManager,
            @Provided EconomyEOSConfig economyEOSConfig,
            @Provided GetMatchOfTheDayMysteryBoxRewardTypeUseCase getMatchOfTheDayMysteryBoxRewardTypeUseCase,
            @Provided CreateGameAgainstUserNavigatorFactory createGameAgainstUserNavigatorFactory,
            @Provided TheirProfileNavigatorFactory theirProfileNavigatorFactory) {
        super(baseActivity);
        this.eventBus = eventBus;
        this.matchOfTheDayEOSConfig = matchOfTheDayEOSConfig;
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.economyEOSConfig = economyEOSConfig;
        this.getMatchOfTheDayMysteryBoxRewardTypeUseCase = getMatchOfTheDayMysteryBoxRewardTypeUseCase;
        this.createGameAgainstUserNavigatorFactory = createGameAgainstUserNavigatorFactory;
        this.theirProfileNavigatorFactory = theirProfileNavigatorFactory;
    }

    /**
     * motdWinnerUser is passed to the dialog as it is. execute does not check it for null.
     */
    @Override
    public void execute(DiscoverUser motdWinnerUser) {
        Words2UXBaseActivity baseActivity = getActivity();
        // A null activity ends the call, so no dialog is built without a host.
        if (baseActivity == null) {
            return;
        }
        // New game-creation and profile navigators are created with the current activity on every
        // call, rather than being stored in fields.
        W3MatchOfTheDayCardDialog matchOfTheDayCardDialog = new W3MatchOfTheDayCardDialog(
                baseActivity,
                eventBus,
                matchOfTheDayEOSConfig,
                matchOfTheDayManager,
                createGameAgainstUserNavigatorFactory.create(baseActivity),
                theirProfileNavigatorFactory.create(baseActivity),
                getMatchOfTheDayMysteryBoxRewardTypeUseCase,
                economyEOSConfig,
                motdWinnerUser);
        // The animation style is set on the window attributes before show(), so it is already in
        // place when the dialog first appears.
        matchOfTheDayCardDialog.getWindow().getAttributes().windowAnimations = R.style.DiscoverProfileBrowser;
        matchOfTheDayCardDialog.show();
    }
}
