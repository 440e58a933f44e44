/*
 * Sends the in-app invite text to a single contact through SmsInviteManager. The text is built
 * from the signed-in user's username and the configured invite link. If the activity is null or no
 * user is signed in, execute returns without sending anything and without reporting it.
 */
package com.meldelix.words2.smsinvite.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.contacts.domain.Contact;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This navigator takes in a contact and sends an sms invite message to it.
 */
public class SmsInviteFriendNavigator extends BaseNavigator<Contact> {
    private SmsInviteManager smsInviteManager;

    @Inject
    public SmsInviteFriendNavigator(Words2UXBaseActivity activity,
                                    SmsInviteManager smsInviteManager) {
        super(activity);
        this.smsInviteManager = smsInviteManager;
    }

    @Override
    public void execute(Contact contact) {
        Words2UXBaseActivity activity = getActivity();
        // A null activity ends the call with no message sent.
        if (activity == null) {
            return;
        }

        // A missing user is swallowed here and leaves currentUser null, which skips the send
        // below.
        User currentUser = null;
        try {
            currentUser = Words2Application.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            // no currentUser
        }

        if (currentUser != null) {
            String smsText = Words2Application.getInstance()
                                              .getApplicationContext()
                                              .getString(R.string.sms_invite_text,
                                                         currentUser.getUsername(),
                                                         Words2Config.getSmsInviteLink());

            // The manager takes a list, so the one contact is wrapped in a fresh one-element list.
            List<Contact> contacts = new ArrayList<>();
            contacts.add(contact);
            smsInviteManager.sendSmsMessages(activity, contacts, smsText);
        }
    }
}
