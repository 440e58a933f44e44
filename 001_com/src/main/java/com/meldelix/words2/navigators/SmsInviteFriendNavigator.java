/*
 * Sends an SMS invitation to a single contact on behalf of the signed-in user. It looks up the
 * current user, builds the invite text from the username and the configured invite link, wraps the
 * contact in a one-item list and passes it to SmsInviteManager with the activity. Nothing is sent
 * when the activity is gone or no user is found.
 */
package com.meldelix.words2.navigators;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SmsInviteFriendNavigator  extends BaseNavigator<Contact>
{
    private SmsInviteManager smsInviteManager;

    @Inject
    public SmsInviteFriendNavigator(Words2UXBaseActivity activity, SmsInviteManager smsInviteManager)
    {
        super(activity);
        this.smsInviteManager = smsInviteManager;
    }

    @Override
    public void execute(Contact contact)
    {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null)
        {
            // Starts as null so that a UserNotFoundException, caught below, leaves no user and the
            // send is skipped.
            User user = null;
            try
            {
                user = Words2Application.getInstance().getUserCenter().getUser();
            }
            catch (UserNotFoundException e)
            {
            }
            // A null user, whether from the exception or a null return, means no invitation is
            // sent.
            if (user != null)
            {
                // The text uses the application context, and its format arguments are the username
                // followed by the invite link.
                String aText = Words2Application.getInstance().getApplicationContext().
                        getString(R.string.sms_invite_text, user.getUsername(), Words2Config.getSmsInviteLink());

                // sendSmsMessages takes a list, so the single contact is wrapped in a new one-item
                // list.
                List<Contact> contacts = new ArrayList<Contact>();
                contacts.add(contact);
                smsInviteManager.sendSmsMessages(activity, contacts, aText);
            }
        }
    }

}
