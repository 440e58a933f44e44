/*
 * Debug checkbox that passes its checked state to the contacts manager's SMS-unlock setting.
 * Unlike the force-number toggle, it does not read the manager's current value when constructed.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.contacts;

import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugUnlockSMSPresenter extends DebugMenuCheckboxPresenter {

    private W2ContactsManager manager;

    @Inject
    DebugUnlockSMSPresenter(
            final W2ContactsManager manager)
    {
        super(R.string.debug_contacts_unlock_sms);
        this.manager = manager;
    }

    @Override
    public void onCheckboxChanged(final boolean isChecked)
    {
        // Each change is forwarded straight to the manager, with no dialog and no other side
        // effect.
        manager.setDebugUnlockSMS(isChecked);
    }
}
