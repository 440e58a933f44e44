/*
 * Static helpers for dictionary support. A language is supported when it is not UNSUPPORTED and
 * appears in the localization manager's list of dictionary languages. The current game is checked
 * by looking up its language through the application's GameCenter, and word validity is delegated
 * to GameLogicCallbacks.
 */
package com.meldelix.wwf3.dictionary.ui;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.Words3Application;

/**
 * A convenience class for various utilities and helper methods for the Dictionary widget
 */
public class W3DictionaryUtils {

    /**
     * Returns false when there is no current game, or when looking up the current game id throws
     * GameNotFoundException, which is swallowed.
     */
    public static boolean doesCurrentGameLanguageHaveDictionarySupport() {
        boolean currentLanguageHasSupport = false;
        try {
            GameCenter gameCenter = Words3Application.getInstance().getGameCenter();
            if (gameCenter.hasCurrentGame()) {
                GameLanguage currentLanguage = gameCenter.getGame(gameCenter.getCurrentGameManager().getGameId()).getGameLanguage();
                currentLanguageHasSupport = doesLanguageHaveDictionarySupport(currentLanguage);
            }
        }
        catch (GameNotFoundException e) {
        }
        return currentLanguageHasSupport;
    }

    public static boolean doesLanguageHaveDictionarySupport(GameLanguage language) {
        // UNSUPPORTED is rejected before the localization list is consulted, so it is never
        // reported as supported.
        if (language == GameLanguage.UNSUPPORTED) {
            return false;
        }
        return LocalizationManager.getLanguagesWithDictionarySupport().contains(language);
    }

    public static boolean isValidWord(String word) {
        return GameLogicCallbacks.isValidWord(word);
    }
}
