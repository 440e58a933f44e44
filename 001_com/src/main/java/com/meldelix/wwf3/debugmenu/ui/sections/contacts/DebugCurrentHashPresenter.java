/*
 * Shows the contacts manager's current uploaded hash as a text row, read once in the constructor,
 * so the row keeps that value for this instance's lifetime.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.contacts;

import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;

import javax.inject.Inject;

public class DebugCurrentHashPresenter extends DebugMenuTextViewPresenter {

    @Inject
    DebugCurrentHashPresenter(
            final W2ContactsManager manager)
    {
        setText(manager.getCurrentUploadedHash());
    }
}
