/*
 * Callbacks a contact-access confirmation flow uses to report that access was turned off and to
 * ask for a cell redraw.
 */
package com.meldelix.words2.contacts.ui;

public interface AccessContactsListner
{
    void updateCellSafe();
    void onContactAcessDisabled();
}
