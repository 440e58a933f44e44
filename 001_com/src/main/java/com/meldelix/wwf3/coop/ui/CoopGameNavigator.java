/*
 * Starts a coop game by putting a new coop-mode game manager into GameCenter. It then either tells
 * the current Words2UXActivity that the game started, or launches the game list activity with
 * extras marking a coop game reached from this navigator. AutoFactory generates
 * CoopGameNavigatorFactory for this class.
 */
package com.meldelix.wwf3.coop.ui;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.game.data.GameBoardMode;

import javax.inject.Inject;

@AutoFactory
public class CoopGameNavigator extends BaseNavigator<CoopParty> {
    private GameCenter mGameCenter;

    @Inject
    public CoopGameNavigator(Words2UXBaseActivity activity, @Provided GameCenter gameCenter) {
        super(activity);
        mGameCenter = gameCenter;
    }

    @Override
    public void execute(CoopParty party) {
        Words2UXBaseActivity fromActivity = getActivity();
        // The manager is set before any navigation, even when there is no activity, so the next
        // screen finds a CoopGameManager as the current manager.
        mGameCenter.setCurrentGameManager(new CoopGameManager(GameBoardMode.COOP));

        if (fromActivity != null) {
            if (fromActivity instanceof Words2UXActivity) {
                ((Words2UXActivity)fromActivity).onGameStarted();
            } else {
                // The target class comes from the application's activity manager for the GameList
                // identifier. CLEAR_TOP together with SINGLE_TOP reuses an instance already on the
                // stack instead of adding a new one.
                Intent intent = new Intent(fromActivity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Pass stuff to GameListActivity to tell it we just navigated here.
                intent.putExtra("FROM_GAME_NAVIGATOR", true);
                intent.putExtra("IS_COOP_GAME", true);
                fromActivity.startActivity(intent);
            }
        }
    }
}
