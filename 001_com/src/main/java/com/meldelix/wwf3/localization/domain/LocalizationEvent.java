/*
 * Attaches a language, a game-creation subtype and a board mode to an event type, so that
 * listeners on the event bus can read them from public fields. The static factory builds the
 * default-language-set event. It fills the subtype with None and the board mode with INVALID,
 * because neither applies to a language change.
 */
package com.meldelix.wwf3.localization.domain;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.wwf3.game.data.GameLanguage;

/*
  Event used to notify UI/data layers of localization updates.
*/
public class LocalizationEvent extends Event {
    public GameLanguage language;
    public Subtype subtype;
    public GameBoardMode boardMode;

    public LocalizationEvent(Event.Type type, GameLanguage language, Subtype subtype, GameBoardMode boardMode, GameLanguage language1)
    {
      super(type);
      this.language = language;
      this.subtype = subtype;
      this.boardMode = boardMode;
    }

    /**
     * LocalizationManager.setDefaultLanguage calls this after storing the user's default language.
     * The caller must dispatch the returned event itself.
     */
    public static LocalizationEvent createEventDefaultLanguageSet(GameLanguage deviceUiLanguage, GameLanguage language)
    {
      LocalizationEvent localizationEvent = new LocalizationEvent(
          Event.Type.LOC_DEFAULT_LANGUAGE_SET,
          language,
          LocalizationEvent.Subtype.None,
          GameBoardMode.INVALID,
          deviceUiLanguage);
      return localizationEvent;
    }

    /** Source from which a game creation was started. */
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
        /**
         * None marks events that do not come from game creation, as in the default-language
         * factory above.
         */
        None,
    }
}
