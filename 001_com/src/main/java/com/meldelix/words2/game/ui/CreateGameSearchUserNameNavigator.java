/*
 * Opens the username search dialog for starting a game with a chosen opponent and routes its
 * result. A created game is opened through GameNavigator, and a failure is handed to
 * CreateGameErrorDialogNavigator, whose user-not-found branch can start this search again.
 * Analytics events mark the dialog view and the success or failure of the search.
 */
package com.meldelix.words2.game.ui;

import android.app.Activity;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDialogPresenterData;
import com.meldelix.words2.usernamesearch.ui.UsernameSearchDialogView;

import javax.inject.Inject;

@AutoFactory
public class CreateGameSearchUserNameNavigator extends BaseNavigator<Void> {

  private CreateGameErrorDialogNavigator errorDialogNavigator;
  private GameNavigator gameNavigator;

  @Inject
  public CreateGameSearchUserNameNavigator(Words2UXBaseActivity activity, CreateGameErrorDialogNavigator errorDialogNavigator, GameNavigator gameNavigator) {
    super(activity);
    this.errorDialogNavigator = errorDialogNavigator;
    this.gameNavigator = gameNavigator;
  }
  @Override
  public void execute(Void params) {
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }

    // Set up the username search dialog
    String source = activity.getIntent().getStringExtra("SOURCE");
    if(source == null) {
        source = "";
    }

    Words2ZTrackHelper.getInstance()
            .countFlowsCreateGame("username_dialog",
            "viewed",
            null,
            source,
            null,
            null);

    UserNameSearchDialogPresenterData data = UserNameSearchDialogPresenterData
        .builder()
        .source(source)
            .gameCreateUserNameCallback(searchCallback)
        .build();
    UsernameSearchDialogView.create(activity, data).show();
  }

  /**
   * As a field initializer this callback exists before any dialog can call it. It reads
   * errorDialogNavigator and gameNavigator only when a result arrives, by which time the
   * constructor has set them.
   */
  private final AppModelCallback<Game> searchCallback = new AppModelCallback<Game>() {
    @Override
    public void onComplete(Game game) {
        Words2ZTrackHelper.getInstance()
                .countFlowsCreateGame("username_dialog",
                "result",
                "success",
                null,
                null,
                String.valueOf(game.getOpponentId()));

        gameNavigator.execute(game.getGameId());
    }

    @Override
    public void onError(AppModelErrorCode code, String message) {
        Words2ZTrackHelper.getInstance()
                .countFlowsCreateGame("username_dialog",
                "result",
                "fail",
                null,
                null,
                null);

        errorDialogNavigator.execute(CreateGameError.create(code, message));
    }
  };
}
