/*
 * Two kinds of rematch cell in the game list: completed games and results.
 */
package com.meldelix.words2.ui.main.gamelist;

public enum GamelistFragmentListener$GamelistRematchCellType {
    COMPLETED_GAMES,
    RESULTS
}
