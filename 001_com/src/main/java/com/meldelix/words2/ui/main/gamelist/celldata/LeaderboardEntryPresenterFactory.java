/*
 * Holds the collaborators shared by every leaderboard row and builds one LeaderboardEntryPresenter
 * per LeaderboardEntryData. Dagger injects the rank use case, the navigators, the taxonomy helper,
 * the user center and the interactor once. create passes all of them plus the row's data to the
 * presenter constructor, so every row made by one factory shares the same instances and the same
 * interactor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.leaderboard.GetLeaderboardRankForCurrentUserUseCase;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.navigators.PublishLeaderboardDialogNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardTaxonomyHelper;

import javax.inject.Inject;

public class LeaderboardEntryPresenterFactory {

    private GetLeaderboardRankForCurrentUserUseCase rankUseCase;
    private CreateGameAgainstUserDialogNavigator createGameNavigator;
    private PublishLeaderboardDialogNavigator publishLeaderboardNavigator;
    private LeaderboardTaxonomyHelper taxonomyHelper;
    private TheirProfileNavigator theirProfileNavigator;
    private Words2UserCenter userCenter;
    /**
     * The interactor that every created row forwards social-share taps to.
     */
    private LeaderboardEntryPresenter.Interactor interactor;


    @Inject
    public LeaderboardEntryPresenterFactory(GetLeaderboardRankForCurrentUserUseCase rankUseCase,
                                            CreateGameAgainstUserDialogNavigator createGameNavigator,
                                            PublishLeaderboardDialogNavigator publishLeaderboardNavigator,
                                            LeaderboardTaxonomyHelper taxonomyHelper,
                                            TheirProfileNavigator theirProfileNavigator,
                                            Words2UserCenter userCenter,
                                            LeaderboardEntryPresenter.Interactor interactor) {

        this.rankUseCase = rankUseCase;
        this.createGameNavigator = createGameNavigator;
        this.publishLeaderboardNavigator = publishLeaderboardNavigator;
        this.theirProfileNavigator = theirProfileNavigator;
        this.taxonomyHelper = taxonomyHelper;
        this.userCenter = userCenter;
        this.interactor = interactor;
    }


    public LeaderboardEntryPresenter create(LeaderboardEntryData data) {
        // Returns a new presenter on each call. The caller sets the first and last flags
        // afterwards through setIsFirst and setIsLast.
        return new LeaderboardEntryPresenter(rankUseCase, createGameNavigator, publishLeaderboardNavigator, taxonomyHelper, theirProfileNavigator, userCenter, interactor, data);
    }
}
