package com.meldelix.words2.reactdialog.domain;

/**
 * This is to be used for dialogs like requests & no turn reminders, to set the data for the suggestion cells.
 * By implementing this interface, we mark the data model to be used by those dialogs
 */
public interface FindMoreGamesFriend {
}
