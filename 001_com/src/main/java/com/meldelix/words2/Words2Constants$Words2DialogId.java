package com.meldelix.words2;

import com.meldelix.wfframework.Constants.DialogId;

/**
 * Words2 dialog identifiers.
 */
public enum Words2Constants$Words2DialogId
{

    /** Coach retired dialog. */
    GameFragment_CoachRetired,
    /** Too many offline games dialog. */
    GameFragment_TooManyOfflineGames,
    /** Corrupt gameboard dialog. */
    GameFragment_CorruptGameboard,
    /** Generic dialog. */
    GameFragment_Generic,
    /**
     * Reordering or inserting constants shifts every later dialogOrdinal(), so any stored or
     * compared ids change with it.
     */
    ;

    /**
     * Offsets the ordinals so they don't conflict with base classes.
     * @return the offset ordinal.
     */
    public final int dialogOrdinal()
    {
        // Starts numbering right after the base dialog ids; with 10 base ids,
        // GameFragment_CoachRetired is 10 and GameFragment_Generic is 13.
        return ordinal() + Constants.DialogId.dialogCount();
    }

    /**
     * Returns the number of dialogIds defined in this class plus the base ones.
     *
     * @return The number of valid dialogIds.
     */
    public static int dialogCount()
    {
        // Returns the four constants here plus the base count, for example 14 when there are 10
        // base dialogs.
        return Words2Constants$Words2DialogId.values().length + Constants.DialogId.dialogCount();
    }
}
