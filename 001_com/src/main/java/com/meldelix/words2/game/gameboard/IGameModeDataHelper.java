/*
 * Declares a lookup that returns a W2GameFragmentHelper for a given GameBoardMode.
 */
package com.meldelix.words2.game.gameboard;

import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.ui.W2GameFragmentHelper;

public interface IGameModeDataHelper {
    W2GameFragmentHelper getGameFragmentHelper(GameBoardMode mode);
}
