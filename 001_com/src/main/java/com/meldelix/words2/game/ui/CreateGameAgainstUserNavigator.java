/*
 * Creates a game against a chosen opponent and routes the result: on success it opens the new
 * game, and on failure it shows a create-game error dialog. execute builds one callback and then
 * asks GameCreateManager to create the game, by plain user id or by account id depending on the
 * nav data's flag. The callback records a tracking count for either result, reports Motd creations
 * to the match-of-the-day helper, and may show a lapser invite dialog before opening the game.
 */
package com.meldelix.words2.game.ui;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import javax.inject.Inject;

/**
 * Navigator to create game against user
 */
@AutoFactory
public class CreateGameAgainstUserNavigator extends BaseNavigator<CreateGameAgainstUserData> {
    //
    // Private Members
    //
    private GameNavigatorFactory gameNavigatorFactory;
    private CreateGameErrorDialogNavigatorFactory errorDialogNavigatorFactory;
    private W2LapserInviteManager lapserInviteManager;
    private MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final GameCreateManager gameCreateManager;

    //
    // Constructors
    //

    @Inject
    public CreateGameAgainstUserNavigator(Words2UXBaseActivity activity,
                                          @Provided GameNavigatorFactory gameNavigatorFactory,
                                          @Provided CreateGameErrorDialogNavigatorFactory errorDialogNavigatorFactory,
                                          @Provided W2LapserInviteManager lapserInviteManager,
                                          @Provided MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                          @Provided GameCreateManager gameCreateManager) {
        super(activity);
        this.gameNavigatorFactory = gameNavigatorFactory;
        this.errorDialogNavigatorFactory = errorDialogNavigatorFactory;
        this.lapserInviteManager = lapserInviteManager;
        this.taxonomyHelper = taxonomyHelper;
        this.gameCreateManager = gameCreateManager;
    }

    //
    // BaseNavigator Overrides
    //

    @Override
    public void execute(final CreateGameAgainstUserData data) {

        try {
            // Captured as a final local so both callback methods can read the source tag after
            // execute returns.
            final String source = data.source();

            AppModelCallback<Game> callback = new AppModelCallback<Game>() {
                @Override
                public final void onComplete(Game game) {
                    // Success is counted with the opponent id as a string. The source may be null
                    // when the nav data had none.
                    Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result",
                            "success", source, null, String.valueOf(game.getOpponentId()) );
                    // Only Motd creations are reported to the taxonomy helper, with the target
                    // user id, language code and new game id as strings.
                    if (data.createType() == GameCreateType.Motd) {
                        CreateGameAgainstUserNavigator.this.taxonomyHelper.trackCreateGameCell(String.valueOf(data.userId()), data.gameLanguage().toLanguageCode(), String.valueOf(game.getGameId()));
                    }
                    // The game navigator is built before the lapser check so the same instance
                    // opens the game in both branches.
                    final GameNavigator navigator = CreateGameAgainstUserNavigator.this.gameNavigatorFactory.create(getActivity());
                    // When the lapser dialog is due, the game opens only in the dialog's
                    // completion callback; otherwise it opens at once.
                    if (CreateGameAgainstUserNavigator.this.lapserInviteManager.shouldShowDialog(game, true)) {
                        CreateGameAgainstUserNavigator.this.lapserInviteManager.showLapserInviteDialog(new SimpleAppModelCallback<Void>() {
                            @Override
                            public final void onComplete(Void o) {
                                navigator.execute(game.getGameId());
                            }
                        });
                    } else {
                        // Open the game
                        navigator.execute(game.getGameId());
                    }
                }

                @Override
                public final void onError(AppModelErrorCode errorCode, String errorMessage) {
                    // Failure is counted without an opponent id. The error code and message are
                    // then wrapped in a CreateGameError for the error dialog.
                    Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result",
                            "fail", source, null, null);
                    CreateGameErrorDialogNavigator navigator = CreateGameAgainstUserNavigator.this.errorDialogNavigatorFactory.create(getActivity());
                    navigator.execute(CreateGameError.create(errorCode, errorMessage));
                }
            };

            // The flag chooses the create call: false treats userId as a plain user id and true
            // treats it as an account id. The same callback serves both calls.
            if (!data.useMeldelixAccountId()) {
                this.gameCreateManager.
                        createGameAgainstUser(data.userId(), data.createType(), callback, data.gameLanguage());
            } else {
                this.gameCreateManager.createGameAgainstUserWithMeldelixAccountId(data.userId(), data.createType(), callback, data.gameLanguage());
            }
        } catch (UserNotFoundException e) {
            // A UserNotFoundException thrown by the create calls is reported, and execute ends
            // here.
            Words2Application.getInstance().caughtException(e);
        }

    }
}
