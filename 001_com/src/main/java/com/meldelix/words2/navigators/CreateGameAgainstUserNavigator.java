/*
 * Creates a game against a given user and then sends the player onward. execute passes the
 * opponent id, create type and language to gameCenter.createGameAgainstUser along with a callback.
 * On success the callback records analytics, may show the lapser invite dialog, and opens the game
 * through GameNavigator. On failure it records a failed flow and passes the error to
 * CreateGameErrorDialogNavigator. The cellPosition field, set through setExtraData, adds grid-cell
 * tracking whenever it is not -1.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.gameslist.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;

import javax.inject.Inject;

public class CreateGameAgainstUserNavigator extends BaseNavigator<CreateGameAgainstUserData> {

    private GameCenter gameCenter;
    GameNavigator gameNavigator;
    CreateGameErrorDialogNavigator errorDialogNavigator;
    W2LapserInviteManager lapserInviteManager;
    W2ReactUXTaxonomyHelper reactUXTaxonomyHelper;
    MatchOfTheDayTaxonomyHelper matchOfTheDayTaxonomyHelper;
    /**
     * -1 means there is no cell to track. setExtraData must run before execute to take effect, and
     * the value is never reset, so it also applies to later executes on this instance.
     */
    int cellPosition = -1;

    @Inject
    public CreateGameAgainstUserNavigator(Words2UXBaseActivity activity,
        GameCenter gameCenter,
        GameNavigator gameNavigator,
        CreateGameErrorDialogNavigator errorDialogNavigator,
        W2LapserInviteManager lapserInviteManager,
        W2ReactUXTaxonomyHelper reactUXTaxonomyHelper,
        MatchOfTheDayTaxonomyHelper matchOfTheDayTaxonomyHelper) {
        super(activity);
        this.gameCenter = gameCenter;
        this.gameNavigator = gameNavigator;
        this.errorDialogNavigator = errorDialogNavigator;
        this.lapserInviteManager = lapserInviteManager;
        this.reactUXTaxonomyHelper = reactUXTaxonomyHelper;
        this.matchOfTheDayTaxonomyHelper = matchOfTheDayTaxonomyHelper;
    }

    public void setExtraData(int cellPosition) {
        this.cellPosition = cellPosition;
    }

    /**
     * Creates a new game against another user represented by the userId.
     *
     * @param data CreateGameAgainstUserData
     */
    @Override
    public void execute(CreateGameAgainstUserData data) {
        try {
            final String source = data.source();
            gameCenter.createGameAgainstUser(data.userId(), data.createType(), new AppModelCallback<Game>() {
                @Override
                public void onComplete(Game game) {
                    // The opponent id logged here comes from the returned game, not from the
                    // request.
                    Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "success", source, null, String.valueOf(game.getOpponentId()));
                    if(cellPosition != -1) {
                        reactUXTaxonomyHelper.trackCreateGameCell(cellPosition, String.valueOf(data.userId()), data.gameLanguage().toLanguageCode(), String.valueOf(game.getGameId()));
                    }
                    // Only Match of the Day creations get this second tracking call, with the user
                    // id, language code and game id.
                    if(data.createType() == GameCreateType.MatchOfTheDay) {
                        matchOfTheDayTaxonomyHelper.trackCreateGameCell(String.valueOf(data.userId()), data.gameLanguage().toLanguageCode(), String.valueOf(game.getGameId()));
                    }
                    // When the lapser invite dialog is shown, the game opens only after that
                    // dialog completes; its onError is empty, so no navigation follows an error.
                    if (lapserInviteManager.shouldShowDialog(game)) {
                        lapserInviteManager.showLapserInviteDialog(new AppModelCallback<Void>() {
                            @Override
                            public void onComplete(Void result) {
                                gameNavigator.execute(game.getGameId());
                            }

                            @Override
                            public void onError(AppModelErrorCode errorCode, String errorMsg) {
                            }
                        });
                    } else {
                        gameNavigator.execute(game.getGameId());
                    }
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String errorMsg) {
                    // A failure logs the flow with no opponent id, then shows the error dialog
                    // built from the code and the message.
                    Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "fail", source, null, null);
                    errorDialogNavigator.execute(CreateGameError.create(errorCode, errorMsg));
                }
            }, ThreadMode.BackgroundThreadCallbackToUI, data.gameLanguage());
        } catch (UserNotFoundException e) {
            // A UserNotFoundException thrown while starting the request is only reported to the
            // application's caughtException; no error dialog is shown and no flow is logged.
            Words2Application.getInstance().caughtException(e);
        }
    }
}
