package com.meldelix.words2.events;
import com.meldelix.wfframework.datamodel.Game;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wfframework.datamodel.Game.GameBoardMode;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;

/**
 * Localization event; language, subtype and boardMode stay mutable after construction, while
 * defaultLanguage is fixed.
 */
public class LocalizationEvent extends Event {

    public Game.GameLanguage language;
    public final Game.GameLanguage defaultLanguage;
    public LocalizationEvent$Subtype subtype;
    public Game.GameBoardMode boardMode;

    /**
     * Creates an event signalling that the default language was set
     */
    public static LocalizationEvent createEventDefaultLanguageSet(Game.GameLanguage defaultLanguage, Game.GameLanguage systemDefaultLanguage) {
        // The argument order is swapped on purpose: systemDefaultLanguage goes into language and
        // defaultLanguage into defaultLanguage. Subtype None and board mode INVALID mark that no
        // game context applies.
        return new LocalizationEvent(Event.Type.LOC_DEFAULT_LANGUAGE_SET, systemDefaultLanguage, LocalizationEvent$Subtype.None, Game.GameBoardMode.INVALID, defaultLanguage);
    }

    /**
     * Localization event constructor
     * @param type           Event type
     * @param language       Game language
     * @param subtype        Event sub-type
     * @param boardMode      Board mode
     */
    public LocalizationEvent(Event.Type type, Game.GameLanguage language, LocalizationEvent$Subtype subtype, Game.GameBoardMode boardMode) {
        super(type);
        this.language       = language;
        this.subtype        = subtype;
        this.boardMode      = boardMode;
        // Events built through this constructor always report UNSUPPORTED as the default language.
        this.defaultLanguage = Game.GameLanguage.UNSUPPORTED;
    }

    public LocalizationEvent(Event.Type type, Game.GameLanguage language, LocalizationEvent$Subtype subtype, Game.GameBoardMode boardMode, Game.GameLanguage defaultLanguage) {
        super(type);
        this.language = language;
        this.subtype = subtype;
        this.boardMode = boardMode;
        this.defaultLanguage = defaultLanguage;
    }
}
