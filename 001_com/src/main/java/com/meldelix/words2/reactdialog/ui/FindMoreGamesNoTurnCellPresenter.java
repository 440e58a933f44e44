/*
 * Builds a list cell for a suggested friend by reusing the react cell presenter and changing only
 * its cell type and subtitle text. The subtitle depends on how many games the friend has played.
 */
package com.meldelix.words2.reactdialog.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class FindMoreGamesNoTurnCellPresenter extends FindMoreGamesReactCellPresenter{

    @Inject
    public FindMoreGamesNoTurnCellPresenter(@Provided Words2UserCenter userCenter,
                                            @Provided CreateGameAgainstUserNavigator gameNavigator,
                                            @Provided FindMoreGamesDialogPresenter.FindMoreGamesDialogType dialogType,
                                            ReactNoTurnSuggestedFriend friend,
                                            boolean isTablet) {

        super(userCenter, gameNavigator, dialogType, friend, isTablet);

        // Set before setValues() so that call sees NOTURN as the cell type.
        cellType = FindMoreGamesCellPresenter.FindMoreGamesCellType.NOTURN;
        setValues();
    }

    @Override
    protected String getDescription() {
        int gamesPlayed = friend.getPlayedGames();

        // Zero has its own string instead of going through the plural resource. With 3 games,
        // getQuantityString gets 3 both as the plural count and as the format argument.
        if (gamesPlayed == 0) {
            return context.getResources().getString(R.string.noturn_cell_subtitle_0_games);
        } else {
            return context.getResources().getQuantityString(R.plurals.noturn_cell_subtitle_x_games, gamesPlayed, gamesPlayed);
        }
    }
}
