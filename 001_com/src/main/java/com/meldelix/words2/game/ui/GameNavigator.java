/*
 * Makes a game current through GameCenter and, when that succeeds, brings the game on screen.
 * execute hands the game id and one shared callback to GameCenter. The callback signals that
 * navigation is complete and applies the chat flag to the returned game manager. It then either
 * tells the current Words2UXActivity that the game started or starts the game list activity with
 * the game id.
 */
package com.meldelix.words2.game.ui;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * This navigator sets the current game and then shows it, either through the current
 * Words2UXActivity or by starting the game list activity.
 */
@AutoFactory
public class GameNavigator extends BaseNavigator<Long> {
    /**
     * One callback object serves every execute on this navigator, and it reads showChat and the
     * activity when it completes, not when execute runs.
     */
    private final AppModelCallback<IGameManager> gameCallback = new AppModelCallback<IGameManager>() {
        @Override
        public void onError(AppModelErrorCode errorCode, String errorMessage) {
            // An error only ends the navigation; nothing is shown.
            notifyNavigationComplete();
        }

        @Override
        public void onComplete(IGameManager model) {
            notifyNavigationComplete();

            Words2UXBaseActivity activity = getActivity();
            // Navigation is reported complete before this check, so it counts as complete even
            // when the activity is gone or no game manager came back; only the screen change is
            // skipped.
            if (activity == null || model == null) {
                return;
            }

            model.setShouldShowChat(showChat);

            if (activity instanceof Words2UXActivity) {
                Words2UXActivity w2activity = (Words2UXActivity) activity;
                w2activity.onGameStarted();
            } else {
                Intent gameListIntent = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
                // CLEAR_TOP with SINGLE_TOP reuses an existing game list activity and clears
                // activities above it, and NEW_TASK allows starting it in a new task. The extras
                // carry an origin marker and the game id.
                gameListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                gameListIntent.putExtra("FROM_GAME_NAVIGATOR", true);
                gameListIntent.putExtra("GAME_ID", model.getGameId());
                activity.startActivity(gameListIntent);
                // The launching activity's simple class name selects the solo ladder enter and
                // exit animation.
                if (activity.getClass().getSimpleName().equals("W3SoloSeriesActivity")) {
                    activity.overridePendingTransition(R.anim.solo_ladder_enter, R.anim.solo_ladder_exit);
                }
            }
        }
    };

    /**
     * Read only inside the callback, so setShowChat must run before GameCenter completes for the
     * value to apply.
     */
    private boolean showChat = false;

    private GameCenter gameCenter;

    @Inject
    public GameNavigator(
            Words2UXBaseActivity context,
            @Provided GameCenter gameCenter) {
        super(context);

        this.gameCenter = gameCenter;
    }

    @Override
    /**
     * Execute this navigator with the id of the game.
     */
    public void execute(Long gameId) {
        gameCenter.setCurrentGame(gameId, gameCallback);
    }

    public void setShowChat(boolean shouldShowChat) {
        showChat = shouldShowChat;
    }
}
