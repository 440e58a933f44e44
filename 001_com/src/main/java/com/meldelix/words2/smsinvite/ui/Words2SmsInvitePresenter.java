/*
 * Presents the invite contact picker: contacts load on a task-manager worker, the user toggles and
 * searches them, and the chosen ones get an invite or referral message by SMS or email. Loading
 * starts in the constructor; a result that arrives while the fragment is hidden waits in
 * pendingContacts until onEnterFragment. Searches run on a Timer thread after a 500 ms pause, or
 * at once for empty text, and post back to the UI thread. The view's send mode picks both the
 * contact source and the channel, and a send marks the screen for reset on its next enter.
 */
package com.meldelix.words2.smsinvite.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.common.recyclerview.HeaderPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.contacts.domain.Contact;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.smsinvite.SmsInviteContactPresenter;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.taskmanager.domain.TaskManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Word with Friends presenter for the SmsInvite screen.
 *
 */

public class Words2SmsInvitePresenter extends BaseFragmentPresenter<SmsInviteView> implements SmsInvitePresenter {

    /**
     * Tag for the error logged when sending finds no signed-in user.
     */
    private static final String logTag = "Words2SmsInvitePresenter";

    /**
     * Set by a send in onSendClicked; the next onEnterFragment then deselects every contact,
     * empties the selection and clears the search box.
     */
    private boolean needsReset;
    /**
     * Loaded contacts that arrived while the fragment was hidden; shown on the next enter.
     */
    private List<SmsInviteContactPresenter> pendingContacts;
    private SmsInviteManager smsInviteManager;
    /**
     * Every loaded contact, assigned on the loading worker; null until loading finishes, which the
     * search filter treats as an empty list.
     */
    private List<SmsInviteContactPresenter> allContactPresenters;
    /**
     * Contacts the user has ticked, in tap order and without duplicates; its size drives the send
     * button and the send count.
     */
    private List<SmsInviteContactPresenter> selectedContactPresenters;
    /**
     * Current search result, replaced by a new list on each search run; starts as a copy of all
     * contacts when loading ends.
     */
    private List<SmsInviteContactPresenter> filteredContactPresenters;
    /**
     * Created on the first search and reused; cancelled in onDestroy, which also drops any search
     * still waiting.
     */
    private Timer searchTimer;
    /**
     * Last scheduled search, kept so a newer keystroke can cancel it before it runs.
     */
    private TimerTask searchTimerTask;

    /**
     * The send button starts disabled because nothing is selected yet, and loading starts right
     * away with the spinner showing.
     */
    public Words2SmsInvitePresenter(SmsInviteView fragmentView,
                                    SmsInviteManager smsInviteManager) {
        super(fragmentView);
        this.smsInviteManager = smsInviteManager;
        this.selectedContactPresenters = new ArrayList<>();
        view.disableSendButton();
        loadContactList();
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // Shows a load result that was held back while the fragment was hidden, then clears it so
        // it is shown only once.
        if (this.pendingContacts != null) {
            List<SmsInviteContactPresenter> contacts = this.pendingContacts;
            this.pendingContacts = null;
            view.dismissLoadingSpinner();
            if (!ListUtils.isEmpty(contacts)) {
                view.showContactListView(buildRecyclerViewPresenters(contacts));
            } else {
                view.showNoContactsView();
            }
        }
        // After a send, returns the screen to its starting state so the next send begins with no
        // selection.
        if (this.needsReset) {
            if (!ListUtils.isEmpty(this.allContactPresenters)) {
                for (SmsInviteContactPresenter contactPresenter : this.allContactPresenters) {
                    contactPresenter.setSelected(false);
                }
            }
            this.selectedContactPresenters.clear();
            view.clearSearchText();
            this.needsReset = false;
        }
    }

    @Override
    public void onDestroy() {

        // Stops the search timer so no filter task runs after teardown.
        if (this.searchTimer != null) {
            this.searchTimer.cancel();
        }

        // Reports how many contacts are selected at teardown, only for the two referral modes; the
        // plain SMS invite mode logs nothing here.
        ArrayList<Contact> contacts = new ArrayList<>(this.selectedContactPresenters.size());

        for (SmsInviteContactPresenter presenter: this.selectedContactPresenters) {
            contacts.add(presenter.getContact());
        }

        if (view.getSendType() == SmsInviteActivity.SEND_TYPE.EMAIL_REFERRAL) {
            Words2ZTrackHelper.getInstance().countFlowsReferrals("invite_dialog",
                                                         "click_send",
                                                         null,
                                                         "email",
                                                         String.valueOf(contacts.size()));

        } else if (view.getSendType() == SmsInviteActivity.SEND_TYPE.SMS_REFERRAL) {
            Words2ZTrackHelper.getInstance().countFlowsReferrals("invite_dialog",
                                                         "click_send",
                                                         null,
                                                         "sms",
                                                         String.valueOf(contacts.size()));
        }

        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return view.getActivity();
    }

    /**
     * Loads contacts for the current send mode, submitted at normal priority with the pool
     * strategy; run does the loading and receiveTaskTokenResult handles the result.
     */
    private final TaskManager.TaskToken populateContactsTask = new TaskManager.TaskToken<List<SmsInviteContactPresenter>>("Populate Contacts",
                                                                                                                            TaskManager.Priority.NORM,
                                                                                                                            TaskManager.Strategy.POOL,
                                                                                                                            new TaskManager.RunnableReceiver() {

        @Override
        public void run() {

            // taskStart and taskEnd bracket the work; taskEnd is handed the list of all contact
            // presenters.
            populateContactsTask.taskStart();

            List<Contact> smsContacts;
            // Email contacts are used when the mode is EMAIL_REFERRAL and also when the view is
            // already null; any other mode reads SMS contacts.
            if (view != null && view.getSendType() != SmsInviteActivity.SEND_TYPE.EMAIL_REFERRAL) {
                smsContacts = smsInviteManager.getSmsContacts();
            } else {
                List<Contact> emailContacts = smsInviteManager.getEmailContacts();
                smsContacts = new ArrayList<>();
                for (Contact e : emailContacts) {
                    // Contacts without any email address are dropped, and only the first address
                    // is checked against the filtered domains.
                    if (!ListUtils.isEmpty(e.getEmailAddresses())) {
                        List<String> emails = e.getEmailAddresses();
                        String email0 = emails.get(0);
                        boolean isFilteredDomain = false;
                        for (String domain : Words2Config.getReferralsFilteredDomains()) {
                            if (email0.endsWith(domain)) {
                                isFilteredDomain = true;
                            }
                        }
                        if (!isFilteredDomain) {
                            smsContacts.add(e);
                        }
                    }
                }
            }

            // Both lists are replaced rather than appended to, so a new load never mixes with an
            // older one; the filtered list starts as a full copy.
            allContactPresenters = new ArrayList<>(smsContacts.size());
            for (Contact contact : smsContacts) {
                allContactPresenters.add(new SmsInviteContactPresenter(contact));
            }

            filteredContactPresenters = new ArrayList<>();
            filteredContactPresenters.addAll(allContactPresenters);

            populateContactsTask.taskEnd(allContactPresenters);
        }

        @Override
        public void receiveTaskTokenResult(TaskManager.TaskToken token) {
            // Only a result carrying this task's token id is handled; a null result makes no UI
            // change, so the spinner stays up.
            if (token.getTokenId() == populateContactsTask.getTokenId()) {
                final List<SmsInviteContactPresenter> contacts = (List<SmsInviteContactPresenter>) token.getReturnObject();
                if (contacts != null) {
                    UIUtils.runOnUIThreadImmediate(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment can be hidden before loading finishes, so the UI update
                            // is kept until the fragment is entered again.
                            if (!Words2SmsInvitePresenter.this.isVisible()) {
                                // Fragment is not visible, keep the result for the next enter
                                pendingContacts = contacts;
                                return;
                            }
                            view.dismissLoadingSpinner();
                            if (!ListUtils.isEmpty(contacts)) {
                                view.showContactListView(buildRecyclerViewPresenters(contacts));
                            } else {
                                view.showNoContactsView();
                            }
                        }
                    });
                }
            }
        }
    });

    /**
     * Spinner first, then submit, so the spinner is up before the worker can finish and dismiss
     * it.
     */
    protected void loadContactList() {
        view.showLoadingSpinner();
        this.populateContactsTask.submit();
    }

    /**
     * Called after each toggle and after each search result is shown; for example three selected
     * contacts call enableSendButton(3).
     */
    final void updateSendButtonState() {

        // Enable the send button if they have selected at least 1 user to send a message to
        if (this.selectedContactPresenters.size() > 0) {
            view.enableSendButton(this.selectedContactPresenters.size());
        } else {
            view.disableSendButton();
        }
    }

    @Override
    public void onSmsInviteCellSelected(SmsInviteContactPresenter presenter) {

        // Flips the cell's state: a selected contact becomes unselected and vice versa.
        boolean isSelected = !presenter.isSelected();
        presenter.setSelected(isSelected);

        if (isSelected) {
            // The contains check keeps the list free of duplicates; removing a contact that is not
            // in it changes nothing.
            if (!this.selectedContactPresenters.contains(presenter)) {
                this.selectedContactPresenters.add(presenter);
            }
        } else {
            this.selectedContactPresenters.remove(presenter);
        }

        // Redraws only the tapped cell, then recomputes the button from the new selection size.
        view.updateSmsInviteContactCell(presenter);
        updateSendButtonState();
    }

    @Override
    public void onSendClicked() {

        // With no signed-in user the error is logged and the method returns having sent nothing
        // and without setting needsReset.
        User currentUser = null;
        try {
            currentUser = Words2Application.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            Log.e(logTag, "No current user", e);
        }

        if (currentUser != null) {

            Context appContext = Words2Application.getInstance().getApplicationContext();
            String smsText;
            // SMS_INVITE uses the invite text and link; both referral modes use the referral
            // message with the link from the referrals manager.
            if (view.getSendType() == SmsInviteActivity.SEND_TYPE.SMS_INVITE) {
                smsText = appContext.getString(R.string.sms_invite_text,
                        currentUser.getUsername(),
                        Words2Config.getSmsInviteLink());
            } else {
                W2ReferralsManager referralsManager = W2ComponentProvider.get().provideReferralsManager();
                view.getSendType();
                smsText = appContext.getString(R.string.referrals_message,
                        currentUser.getUsername(),
                        referralsManager.getReferralsLink());
            }

            // Contacts are sent in the order they were selected.
            List<Contact> contacts = new ArrayList<>(this.selectedContactPresenters.size());
            for (SmsInviteContactPresenter presenter: this.selectedContactPresenters) {
                contacts.add(presenter.getContact());
            }

            // EMAIL_REFERRAL sends by email; SMS_REFERRAL and SMS_INVITE both send by SMS and
            // differ only in the message and the tracking call.
            if (view.getSendType() == SmsInviteActivity.SEND_TYPE.EMAIL_REFERRAL) {
                smsInviteManager.sendEmailMessages(getActivity(), contacts, smsText);
                Words2ZTrackHelper.getInstance().countFlowsReferrals("invite_dialog",
                                                             "click_send",
                                                             null,
                                                             "email",
                                                             String.valueOf(contacts.size()));
            } else if (view.getSendType() == SmsInviteActivity.SEND_TYPE.SMS_REFERRAL) {
                smsInviteManager.sendSmsMessages(getActivity(), contacts, smsText);
                Words2ZTrackHelper.getInstance().countFlowsReferrals("invite_dialog",
                                                             "click_send",
                                                             null,
                                                             "sms",
                                                             String.valueOf(contacts.size()));
            } else {
                smsInviteManager.sendSmsMessages(getActivity(), contacts, smsText);
                Words2ZTrackHelper.getInstance().countFlowsSmsInviteSendClicked(view.getTrackingPhylum(), this.selectedContactPresenters.size());
            }

            // Selection and search are not cleared now but on the next onEnterFragment.
            this.needsReset = true;
        }
    }

    @Override
    public void onSearchTextChanged(final String text) {

        // The cancel button is shown only while there is text to clear.
        if (TextUtils.isEmpty(text)) {
            view.hideSearchCancelButton();
        } else {
            view.showSearchCancelButton();
        }

        // Rate-limit the search to avoid doing too much processing
        if (this.searchTimerTask != null) {
            // Cancels the previous search if it has not run yet, so rapid typing filters only for
            // the latest text.
            this.searchTimerTask.cancel();
        }

        this.searchTimerTask = new TimerTask() {
            @Override
            public void run() {

                // Make a copy of the original list so that we don't lose contacts
                if (TextUtils.isEmpty(text)) {
                    filteredContactPresenters = new ArrayList<>();
                    if (!ListUtils.isEmpty(allContactPresenters)) {
                        filteredContactPresenters.addAll(allContactPresenters);
                    }
                } else {
                    filteredContactPresenters = new ArrayList<>();
                    if (!ListUtils.isEmpty(allContactPresenters)) {
                        for (SmsInviteContactPresenter smsInviteContactPresenter : allContactPresenters) {
                            // Case-insensitive substring match on the name: a query LA matches a
                            // name Alan, since alan contains la.
                            String friendName = smsInviteContactPresenter.getName().toLowerCase();
                            String searchText = text.toLowerCase();
                            if (friendName.contains(searchText)) {
                                filteredContactPresenters.add(smsInviteContactPresenter);
                            }
                        }
                    }
                }

                // Built on the timer thread; only the finished list is passed to the UI thread.
                final List<RecyclerViewPresenter> list = buildRecyclerViewPresenters(filteredContactPresenters);
                UIUtils.runOnUIThreadImmediate(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike load results, a search result for a hidden fragment is dropped
                        // rather than kept for later.
                        if (!Words2SmsInvitePresenter.this.isVisible()) {
                            // Fragment is not visible, skip the update
                            return;
                        }
                        view.showContactListView(list);
                        updateSendButtonState();
                    }
                });
            }
        };

        // The timer is created lazily; on later calls purge removes cancelled tasks from its
        // queue.
        if (this.searchTimer == null) {
            this.searchTimer = new Timer();
        } else {
            this.searchTimer.purge();
        }

        // Empty text runs at once; other text waits 500 ms, so typing again within 500 ms replaces
        // the pending search.
        this.searchTimer.schedule(this.searchTimerTask, TextUtils.isEmpty(text) ? 0 : 500);
    }

    /** Convert contact presenters to recycler view presenters and add headers/section letters */
    private static List<RecyclerViewPresenter> buildRecyclerViewPresenters(@NonNull List<SmsInviteContactPresenter> smsInviteContactPresenters) {
        List<RecyclerViewPresenter> recyclerViewPresenters = new ArrayList<>(smsInviteContactPresenters.size());
        // Starts as a space, so the first non-empty name always gets a header unless that name
        // itself starts with a space.
        char sectionLetter = ' ';
        for (SmsInviteContactPresenter smsInviteContactPresenter : smsInviteContactPresenters) {
            String name = smsInviteContactPresenter.getName();
            // A header is added whenever a name's first character differs from the last header's,
            // so ordered input gives one header per letter: Amy, Ann, Bob yields A, Amy, Ann, B,
            // Bob. The check is case-sensitive, unordered input can repeat a letter, and an empty
            // name gets no header and stays under the previous one.
            if (!TextUtils.isEmpty(name) && name.charAt(0) != sectionLetter) {
                sectionLetter = name.charAt(0);
                recyclerViewPresenters.add(new TextHeaderPresenter(HeaderPresenter.HeaderStyle.SMS_INVITE, Character.toString(sectionLetter)));
            }
            recyclerViewPresenters.add(smsInviteContactPresenter);
        }
        return recyclerViewPresenters;
    }
}
