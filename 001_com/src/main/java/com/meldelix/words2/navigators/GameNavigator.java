/*
 * Switches the game center to a given game ID and reacts when the switch finishes. execute passes
 * the ID and a single shared callback to setCurrentGame. On success the callback either tells the
 * current Words2UXActivity that the game started or launches the game list activity with the game
 * ID. On error it re-enables game list input.
 */
package com.meldelix.words2.navigators;

import android.content.Intent;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.words2.ActivityManager.ActivityIdentifier;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.Words2UXActivity;

import javax.inject.Inject;

public class GameNavigator extends BaseNavigator<Long> {
    private final AppModelCallback<IGameManager> callback = new AppModelCallback<IGameManager>() {
        @Override
        public final void onError(AppModelErrorCode error, String message) {
            // getActivity is called when the callback fires rather than being captured in execute.
            Words2UXBaseActivity activity = GameNavigator.this.getActivity();
            if (activity != null && (activity instanceof Words2UXActivity)) {
                activity.enableGamelistButtonInput();
            }
        }

        @Override
        public final void onComplete(IGameManager iGameManager) {
            Words2UXBaseActivity activity = GameNavigator.this.getActivity();
            // A null game manager or a missing activity ends the flow silently.
            if (activity != null && iGameManager != null) {
                if (activity instanceof Words2UXActivity) {
                    ((Words2UXActivity) activity).onGameStarted();
                    // Returning here means the game list activity is launched only from other
                    // activity types.
                    return;
                }
                Intent intent = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityIdentifier.GameList));
                // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(872415232);
                intent.putExtra("FROM_GAME_NAVIGATOR", true);
                // The game ID comes from the returned manager, not from the ID passed to execute.
                intent.putExtra("GAME_ID", iGameManager.getGameId());
                activity.startActivity(intent);
            }
        }
    };
    private Words2GameCenter gameCenter;

    @Inject
    public GameNavigator(Words2UXBaseActivity activity, Words2GameCenter gameCenter) {
        super(activity);
        this.gameCenter = gameCenter;
    }

    @Override
    public void execute(Long data) {
        this.gameCenter.setCurrentGame(data, this.callback);
    }
}
