/*
 * Drives a contact picker that sends SMS invites, SMS referrals or email referrals. Construction
 * disables the send button and submits the populate task that loads contacts in the background.
 * Each search text change schedules a filter pass on a Timer, delayed for non-empty queries, which
 * shows the filtered list when done. Cell taps keep selectedContacts and the send button in step.
 * After a send, onResume unselects everything and clears the search.
 */
package com.meldelix.words2.ui.smsinvite;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.manager.TaskManager.Priority;
import com.meldelix.toybox.manager.TaskManager.Strategy;
import com.meldelix.toybox.manager.TaskManager.TaskToken;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter$HeaderStyle;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmsInviteContactPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TextHeaderPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Words2SmsInvitePresenter extends BaseFragmentPresenter<SmsInviteView> implements SmsInvitePresenter
{
    SmsInviteManager smsInviteManager;
    /**
     * Holds every loaded contact, while filteredContacts holds the current search subset; both are
     * replaced from background threads and read on the UI thread.
     */
    List<SmsInviteContactPresenter> contactPresenters;
    List<SmsInviteContactPresenter> filteredContacts;
    /**
     * Kept apart from the filtered list, so a selection survives changes to the search text.
     */
    private List<SmsInviteContactPresenter> selectedContacts;
    
    /**
     * The timer is created on the first search; searchTask is the most recently scheduled filter
     * pass.
     */
    private Timer searchTimer;
    private TimerTask searchTask;

    private static final String logTag = Words2SmsInvitePresenter.class.getSimpleName();
    
    //On resume if this is true we clear all state and data so the user can begin a fresh select flow
    private boolean clearOnResume = false;
    
    /**
     * The view must be non-null, since it is used right away.
     */
    public Words2SmsInvitePresenter(SmsInviteView view, SmsInviteManager smsManager)
    {
        super(view);
        this.smsInviteManager = smsManager;
        this.selectedContacts = new ArrayList<SmsInviteContactPresenter>();
        this.view.disableSendButton();
        // populateTask is already set here, because field initializers run after super(view) and
        // before the rest of this body.
        loadContactList();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // clearOnResume is set only after a send in onSendClicked, so returning to the screen
        // starts a fresh selection.
        if(clearOnResume)
        {
            //we are reseting state
            if (!ListUtils.isEmpty(contactPresenters))
            {
                for(SmsInviteContactPresenter presenter : contactPresenters)
                {
                    presenter.setSelected(false);
                }
            }
            selectedContacts.clear();
            this.view.clearSearchText();
            clearOnResume = false; //reset flag
        }
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
    }
    
    @Override
    public void onDestroy()
    {
        // The timer is null if no search text was ever entered.
        if(searchTimer != null)
        {
            searchTimer.cancel();
        }
        
        // Build a list of recipient emails or phone numbers so we can use it for tracking.
        List<Contact> recipients = new ArrayList<>(selectedContacts.size());
        for(SmsInviteContactPresenter contactPresenter : selectedContacts)
        {
            recipients.add(contactPresenter.getContact());
        }

        // log referral tracking
        if (this.view.getSendType() == SmsInviteActivity$SEND_TYPE.EMAIL_REFERRAL) {
            // Only the two referral types log here; SMS_INVITE logs nothing on destroy.
            Words2ZTrackHelper.getInstance().countFlowsReferrals("invite_dialog", "click_send", null, "email", String.valueOf(recipients.size()));
        } else if (this.view.getSendType() == SmsInviteActivity$SEND_TYPE.SMS_REFERRAL) {
            Words2ZTrackHelper.getInstance().countFlowsReferrals("invite_dialog", "click_send", null, "sms", String.valueOf(recipients.size()));
        }
        
        super.onDestroy();
    }
    
    @Override
    public Activity getActivity()
    {
        return this.view.getActivity();
    }
    
    // Loads the contacts in the background and shows them when done
    final TaskManager.TaskToken populateTask = new TaskManager.TaskToken<List<SmsInviteContactPresenter>>("Populate Contacts", TaskManager.Priority.NORM, TaskManager.Strategy.POOL, new Words2SmsInvitePresenter$1(this));
    
    /**
     * Shows the loading spinner and submits the task that loads the contact list.
     * When it finishes, the contacts or the empty view are shown unless the screen is paused.
     */
    protected void loadContactList()
    {
        // The spinner is shown before the task is submitted, so it stays visible until the result
        // handler dismisses it.
        this.view.showLoadingSpinner();
        populateTask.submit();
    }
    
    /**
     * The count goes to the button, so three selected contacts enable it with 3; zero disables it.
     */
    final void updateSendButton()
    {
        if(selectedContacts.size() > 0)
        {
            this.view.enableSendButton(selectedContacts.size());
        }
        else
        {
            this.view.disableSendButton();
        }
    }
    
    @Override
    public void onSmsInviteCellSelected(SmsInviteContactPresenter contactPresenter)
    {
        // Toggles the current state: tapping a selected cell unselects it.
        boolean isSelected = !contactPresenter.isSelected();
        contactPresenter.setSelected(isSelected);
        if(isSelected)
        {
            // The contains check stops the same presenter from being added twice.
            if(!selectedContacts.contains(contactPresenter))
            {
                selectedContacts.add(contactPresenter);
            }
        }
        else
        {
            // Removing a presenter that is not in the list leaves it unchanged.
            selectedContacts.remove(contactPresenter);
        }
        
        this.view.updateSmsInviteContactCell(contactPresenter);
        
        //update send button
        updateSendButton();
    }
    
    @Override
    public void onSendClicked()
    {
        User user = null;
        try 
        {
            user = Words2Application.getInstance().getUserCenter().getUser();
        } 
        catch (UserNotFoundException e) 
        {
            Log.e(logTag, "No current user", e);
        }
        // Without a current user the error is logged, nothing is sent and clearOnResume stays
        // false.
        if( user != null)
        {
            Context appContext = Words2Application.getInstance().getApplicationContext();
            String message = null;
            // SMS_INVITE uses the invite link from config; SMS_REFERRAL and any other type use the
            // referrals link with SMS or email wording.
            if (this.view.getSendType() == SmsInviteActivity$SEND_TYPE.SMS_INVITE) 
            {
                message = appContext.getString(R.string.sms_invite_text, user.getUsername(), Words2Config.getSmsInviteLink());
            }
            else
            {
                W2ReferralsManager referralsManager = W2ComponentProvider.get().provideReferralsManager();
                if (this.view.getSendType() == SmsInviteActivity$SEND_TYPE.SMS_REFERRAL)
                {
                    message = appContext.getString(R.string.referrals_smslink_subject, user.getUsername(), referralsManager.getReferralsLink());
                }
                else
                {
                    message = appContext.getString(R.string.referrals_email_subject, user.getUsername(), referralsManager.getReferralsLink());
                }
            }

            // Build a list of recipient emails or phone numbers.
            List<Contact> recipients = new ArrayList<>(selectedContacts.size());
            for(SmsInviteContactPresenter contactPresenter : selectedContacts)
            {
                recipients.add(contactPresenter.getContact());
            }

            // Email goes out only for EMAIL_REFERRAL; SMS_REFERRAL and every other type send SMS.
            if (this.view.getSendType() == SmsInviteActivity$SEND_TYPE.EMAIL_REFERRAL) 
            {
                // Send email
                smsInviteManager.sendEmailMessages(this.getActivity(), recipients, message);
                Words2ZTrackHelper.getInstance().countFlowsReferrals("invite_dialog", "click_send", null, "email",
                        String.valueOf(recipients.size()));
            } 
            else if (this.view.getSendType() == SmsInviteActivity$SEND_TYPE.SMS_REFERRAL)
            {
                // Send SMS
                smsInviteManager.sendSmsMessages(this.getActivity(), recipients, message);
                Words2ZTrackHelper.getInstance().countFlowsReferrals("invite_dialog", "click_send", null, "sms",
                        String.valueOf(recipients.size()));
            }
            else 
            {
                smsInviteManager.sendSmsMessages(this.getActivity(), recipients, message);
                // selectedContacts.size() equals recipients.size(), since the list was built from
                // it just above.
                Words2ZTrackHelper.getInstance().countFlowsSmsInviteSendClicked(this.view.getTrackingPhylum(), selectedContacts.size());
            }
            
            //on resume clear
            clearOnResume = true;
        }
    }

    @Override
    public void onSearchTextChanged(final String query)
    {
        // The cancel button is shown only while the query is non-empty.
        if(TextUtils.isEmpty(query))
        {
            this.view.hideSearchCancelButton();
        }
        else
        {
            this.view.showSearchCancelButton();
        }
        // Cancelling drops the previous query's pending pass; a pass already running is not
        // interrupted and can still post its list.
        if(searchTask != null)
        {
            searchTask.cancel();
        }
        searchTask = new Words2SmsInvitePresenter$3(this, query);
        if(searchTimer == null)
        {
            searchTimer = new Timer();
        }
        else
        {
            //clean up and remove all cancelled tasks.
            searchTimer.purge();
        }
        // Empty queries filter at once; other queries wait 500 ms, so typing "j", "jo" and "joh"
        // within that time runs only the "joh" pass.
        searchTimer.schedule(searchTask, TextUtils.isEmpty(query) ? 0 : 500);
    }
    
    /**
     * Builds a list as A B C D ...
     * Each set of letters has a header starting with the letter then after that
     * it is filled with the SmsInviteContactPresenters
     */
    static List<RecyclerViewPresenter> buildListWithHeaders(@NonNull List<SmsInviteContactPresenter> members)
    {
        // Headers follow input order rather than sorting, so the names Ann, Bob, Al give A, Ann,
        // B, Bob, A, Al.
        List<RecyclerViewPresenter> cellPresenters = new ArrayList<RecyclerViewPresenter>(members.size());
        // Starting with a space means a name beginning with a space gets no header of its own at
        // the start.
        char currentLetter = ' ';
        for(SmsInviteContactPresenter member : members)
        {
            String currentName = member.getName();
            // Null or empty names get no header and join the current group; the comparison is
            // case-sensitive, so "a" and "A" get separate headers.
            if(!TextUtils.isEmpty(currentName) && currentName.charAt(0) != currentLetter)
            {
                currentLetter = currentName.charAt(0);
                cellPresenters.add(new TextHeaderPresenter(HeaderPresenter$HeaderStyle.SMS_INVITE, Character.toString(currentLetter)));
            }
            cellPresenters.add(member);
        }
        return cellPresenters;
    }
}
