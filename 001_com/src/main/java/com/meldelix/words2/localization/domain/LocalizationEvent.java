/*
 * Carries a localization event on the event bus: the chosen language, a fallback language, the
 * create-game entry point that raised it and the board mode. Only fallbackLanguage is final; the
 * other fields are public and can be reassigned after construction.
 */
package com.meldelix.words2.localization.domain;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;

public class LocalizationEvent extends Event {

    public GameLanguage language;
    public final GameLanguage fallbackLanguage;
    public Subtype subtype;
    public GameBoardMode boardMode;

    /**
     * Entry points from which a create-game flow can raise the event; None marks events not tied
     * to one, such as the default-language event.
     */
    public enum Subtype
    {
        Versus_CreateGame,
        Recommended_CreateGame,
        Leaderboard_CreateGame,
        SmartMatch_CreateGame,
        Soloplay_CreateGame,
        Profile_CreateGame,
        Discover_CreateGame,
        Discover_Alpha_CreateGame,
        Discover_Secondary_CreateGame,
        DiscoverProfileCard_CreateGame,
        DiscoverProfileCard_Alpha_CreateGame,
        DiscoverProfileCard_Secondary_CreateGame,
        EntryNotif_CreateGame,
        FAB_Soloplay_CreateGame,
        Discover_New_CreateGame,
        Discover_React_CreateGame,
        DiscoverProfileCard_New_CreateGame,
        DiscoverProfileCard_React_CreateGame,
        DeepLink_CreateGame,
        None
    }

    /**
     * The argument order differs: fallbackLanguage comes first here but last in the five-argument
     * constructor. The event is built with LOC_DEFAULT_LANGUAGE_SET, Subtype.None and
     * GameBoardMode.INVALID.
     */
    public static LocalizationEvent createEventDefaultLanguageSet(GameLanguage fallbackLanguage, GameLanguage language) {
        return new LocalizationEvent(Type.LOC_DEFAULT_LANGUAGE_SET, language, Subtype.None, GameBoardMode.INVALID, fallbackLanguage);
    }

    public LocalizationEvent(Type type, GameLanguage language, Subtype subtype, GameBoardMode boardMode) {
        super(type);

        this.language = language;
        this.subtype = subtype;
        this.boardMode = boardMode;
        // Events built without a fallback get GameLanguage.UNSUPPORTED.
        fallbackLanguage = GameLanguage.UNSUPPORTED; // Default fallback language
    }

    public LocalizationEvent(Type type, GameLanguage language, Subtype subtype, GameBoardMode boardMode, GameLanguage fallbackLanguage) {
        super(type);

        this.language = language;
        this.subtype = subtype;
        this.boardMode = boardMode;
        this.fallbackLanguage = fallbackLanguage;
    }
}
