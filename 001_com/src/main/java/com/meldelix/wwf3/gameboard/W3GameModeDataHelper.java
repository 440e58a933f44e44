/*
 * Chooses the fragment helper for a board mode. It returns the party bridge delegate from the
 * application's Words3 component only when the mode is COOP or LIGHTNING_DUEL, the current game
 * manager is a CoopGameManager, and the Cocos2dx activity is a non-null Words3UXActivity. In every
 * other case it returns null.
 */
package com.meldelix.wwf3.gameboard;

import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.coop.ui.CoopGameManager;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.gameboard.IGameModeDataHelper;
import com.meldelix.wwf3.game.ui.W2GameFragmentHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

@Singleton
public class W3GameModeDataHelper implements IGameModeDataHelper {

    public GameCenter gameCenter;

    @Inject
    public W3GameModeDataHelper(GameCenter gameCenter) {
        this.gameCenter = gameCenter;
    }

    @Override
    public W2GameFragmentHelper getGameFragmentHelper(GameBoardMode gameBoardMode) {
        if (gameBoardMode == GameBoardMode.COOP
                || gameBoardMode == GameBoardMode.LIGHTNING_DUEL) {
            // The cast throws ClassCastException when the Cocos2dx activity is some other type;
            // this catch turns that, or any other exception from these calls, into null.
            try {
                if (gameCenter.getCurrentGameManager() instanceof CoopGameManager
                        && (Words3UXActivity) Cocos2dxHelper.getActivity() != null) {
                    return Words3Application.getInstance().getWords3DxComponent().providePartyBridgeDelegate();
                }
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
