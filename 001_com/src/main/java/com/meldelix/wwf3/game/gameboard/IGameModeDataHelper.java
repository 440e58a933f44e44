/*
 * Maps a game board mode to the fragment helper used for it.
 */
package com.meldelix.wwf3.game.gameboard;

import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.ui.W2GameFragmentHelper;

public interface IGameModeDataHelper {
    W2GameFragmentHelper getGameFragmentHelper(GameBoardMode gameBoardMode);
}
