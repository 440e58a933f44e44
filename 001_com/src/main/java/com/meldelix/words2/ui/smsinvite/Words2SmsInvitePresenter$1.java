/*
 * Runs as the background body of the populate task and also receives that task's result. run()
 * picks contacts by send type and wraps each one in a cell presenter. It stores them in
 * contactPresenters, resets filteredContacts to the full set and ends the task with the list.
 * receiveTaskTokenResult checks the token id and a non-null result, then posts the UI update that
 * shows the list.
 */
package com.meldelix.words2.ui.smsinvite;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.manager.TaskManager.RunnableReceiver;
import com.meldelix.toybox.manager.TaskManager.TaskToken;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.ui.main.gamelist.celldata.SmsInviteContactPresenter;
import com.meldelix.words2.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

final class Words2SmsInvitePresenter$1 extends TaskManager.RunnableReceiver
{
    final Words2SmsInvitePresenter presenter;
    
    Words2SmsInvitePresenter$1(final Words2SmsInvitePresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        // The taskStart and taskEnd calls bracket all the work, so the result is reported only
        // after both presenter lists are fully built.
        this.presenter.populateTask.taskStart();
        List<Contact> contacts = null;
        // SMS contacts are used only when a view exists and the type is not EMAIL_REFERRAL; a null
        // view falls through to the email branch.
        if (this.presenter.view != null && ((SmsInviteView)this.presenter.view).getSendType() != SmsInviteActivity$SEND_TYPE.EMAIL_REFERRAL) {
            contacts = this.presenter.smsInviteManager.getSmsContacts();
        }
        else {
            contacts = new ArrayList<Contact>();
            final List<Contact> emailContacts = this.presenter.smsInviteManager.getEmailContacts();
            for (final Contact contact : emailContacts) {
                // Contacts without any email address are dropped, and only the first address is
                // compared against the filtered domains.
                if (!ListUtils.isEmpty(contact.getEmailAddresses())) {
                    final String s = (String) contact.getEmailAddresses().get(0);
                    // if email does not match any of the filtered domains, add to contacts
                    boolean b = false;
                    // The loop does not stop early: once one suffix matches, b stays true and the
                    // contact is skipped.
                    for (final String suffix : Words2Config.getReferralsFilteredDomains()) {
                        if (s.endsWith(suffix)) {
                            b = true;
                        }
                    }
                    if (!b) {
                        contacts.add(contact);
                    }
                }
            }
        }
        this.presenter.contactPresenters = new ArrayList<SmsInviteContactPresenter>(contacts.size());
        for (final Contact contact2 : contacts) {
            this.presenter.contactPresenters.add(new SmsInviteContactPresenter(contact2));
        }
        //sync the filtered list
        this.presenter.filteredContacts = new ArrayList<SmsInviteContactPresenter>();
        // The filtered list starts as a full copy so that an empty search shows every contact.
        this.presenter.filteredContacts.addAll(this.presenter.contactPresenters);
        this.presenter.populateTask.taskEnd(this.presenter.contactPresenters);
    }
    
    @Override
    public final void receiveTaskTokenResult(final TaskManager.TaskToken taskToken) {
        // Results from other task tokens are ignored.
        if (taskToken.getTokenId() == this.presenter.populateTask.getTokenId()) {
            final List returnObject = (List) taskToken.getReturnObject();
            // A null result posts nothing, so the spinner stays visible.
            if (returnObject != null) {
                UIUtils.runOnUIThreadImmediate(new Words2SmsInvitePresenter$1$1(this, returnObject));
            }
        }
    }
}
