package com.meldelix.words2.ui.game;

import java.util.List;

/**
 * Host of the game fragment; the fragment calls these on the UI thread, apart from the dictionary
 * and invalid-word calls, which it posts to the UI thread itself.
 */
public interface Words2GameFragment$IWords2GameboardListener extends Words2BaseGameFragment$IGameFragmentListener {

    boolean showGameBoard(Words2BaseGameFragment inGameFragment);

    boolean hideGameBoard(Words2BaseGameFragment inGameFragment);

    /**
     * Checked before each chat event is forwarded to native code.
     */
    boolean shouldUpdateChatNotifications();

    void enableTabletRightRail();

    void disableTabletRightRail();

    void updateTabletRightRail();

    void enableGamelistButtonInput();

    void onMainSceneReady();

    void showDictionary(Words2BaseGameFragment inGameFragment, String inWord, int inInvalidPosition, String inInferredTestIds);

    void showInvalidWordSubmission(Words2BaseGameFragment inGameFragment, List<String> inInvalidWords, String inBoardForWordRef, long inRoundNumber);

    boolean onShowProfile(Words2BaseGameFragment inGameFragment, long inPlayerId);
}
