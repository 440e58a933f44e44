package com.meldelix.words2.ui.game;

public interface Words2GameFragment$AdTargetingParams {
    /**
     * Keys sent as interstitial targeting parameters; the ad network sees the string values, so
     * changing one changes what it receives.
     */
    String TIMESTAMP = "timestamp";
    String APP_VERSION = "appversion";
    String MILLENIAL = "Millennial";
    String MUTE = "mute";
    String WORDS = "words";
    String APPLICATION_LAST_WORDS_PLAYED = "application.lastWordsPlayed";
    String APPLICATION_ROUND_SCORE = "application.roundScore";
    String GAME_LANGUAGE = "game_language";
    String LAST_MOVE_WORD = "last_move_word";
    String LAST_MOVE_SCORE = "last_move_score";
}
