package com.meldelix.words2;

import com.meldelix.wfframework.Constants.DialogId;

/**
 * Example dialog identifiers.
 */
public enum Words2Constants$ExampleDialogId
{
    /** Loading game fragment ad dialog. */
    ExampleGameFragment_LoadingAd(0),
    /**
     * The int passed to each constant is ignored by the constructor; ordinal() decides the dialog
     * id.
     */
    ;

    Words2Constants$ExampleDialogId(int i) {}

    /**
     * Offsets the ordinals so they don't conflict with base classes.
     * @return the offset ordinal.
     */
    public final int dialogOrdinal()
    {
        // Ids sit after the base ones, so with, say, 10 base dialogs the first constant here gets
        // id 10.
        return ordinal() + Constants.DialogId.dialogCount();
    }

    /**
     * Returns the number of dialogIds defined in this class plus the base ones.
     *
     * @return The number of valid dialogIds.
     */
    public static int dialogCount()
    {
        // Counts these constants plus the base count, which is one past the highest
        // dialogOrdinal().
        return Words2Constants$ExampleDialogId.values().length + Constants.DialogId.dialogCount();
    }
}
