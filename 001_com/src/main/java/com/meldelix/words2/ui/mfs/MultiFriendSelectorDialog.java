package com.meldelix.words2.ui.mfs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.ui.ftuev3.FTUEV3FriendsListAdapter;
import com.meldelix.words2.ui.ftuev3.Words2Contact;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

/***************************************************************************************************
 * The MFS Dialog. This handles all the logic for fetching the FB Permission, displaying the
 * dialog, life cycle of the dialog and more.
 */
public class MultiFriendSelectorDialog extends Dialog implements FTUEV3FriendsListAdapter.FriendsListAdapterListener {
    /**
     * Facebook friend selector: asks for the friends permission when needed, lists friends in
     * sections, and sends invites.
     */
    FacebookManager facebookManager = W2ComponentProvider.get().provideFacebookManager();
    private TextView doneTextView;
    private ListView friendsListView;
    private Button checkAllButton;
    private Button sendButton;
    private int entryPoint;

    FTUEV3FriendsListAdapter adapter;
    ProgressBar progressBar;

    // constructor
    public MultiFriendSelectorDialog(Context context, boolean requireFBPermission, int scentryPoint, DialogInterface.OnDismissListener onDismiss) {
        super(context, R.style.Theme_PopUp);
        // Only an Activity context gets an owner; otherwise getOwnerActivity returns null for the
        // permission and invite calls.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        setContentView(R.layout.multi_friend_selector_dialog);

        entryPoint = scentryPoint;

        if (Words2Application.getInstance().isTablet()) {
            getWindow().setLayout(context.getResources().getDimensionPixelSize(R.dimen.tablet_mfs_width), context.getResources().getDimensionPixelSize(R.dimen.tablet_mfs_height));
        }

        friendsListView = (ListView) findViewById(R.id.listview_mfs);

        doneTextView = (TextView)findViewById(R.id.text_header_mfs_done);
        doneTextView.setOnClickListener(new MultiFriendSelectorDialog$1(this));

        // checkall handling.
        checkAllButton = (Button) findViewById(R.id.button_checkall);
        checkAllButton.setOnClickListener(new MultiFriendSelectorDialog$2(this));

        sendButton = (Button) findViewById(R.id.button_mfs_send);

        // set default button state
        sendButton.setEnabled(false);
        // Send starts disabled and dimmed until the adapter reports at least one friend checked.
        UIUtils.setViewAlpha(sendButton, 0.5f);

        sendButton.setOnClickListener(new MultiFriendSelectorDialog$3(this));

        // setup progress bar
        progressBar = (ProgressBar) findViewById(R.id.progress_mfs);
        progressBar.setVisibility(View.GONE);

        // do permissions req and load data.
        if (requireFBPermission) {
            progressBar.setVisibility(View.VISIBLE);
            // The friend list loads only after the permission callback, so the spinner shows until
            // then.
            facebookManager.requestPermission(getOwnerActivity(), "user_friends", new MultiFriendSelectorDialog$4(this));
        } else {
            loadFriends();
        }

        // set dialog listener if available, e.g. if the caller want to know when our dialog is dismissed.
        if (onDismiss != null) {
            setOnDismissListener(onDismiss);
        }
    }

    /**
     * Builds the friend list sections from the current Facebook user's friends and shows them.
     */
    final void loadFriends() {
        // Called from the constructor or from the invitable-friends callback; adapter stays null
        // until this runs.
        List<FacebookFriend> friends = facebookManager.getCurrentFacebookUser().getFacebookFriends();
        int numOfFriends = friends.size();
        // if there are no fb friends, show the share chooser unless the dialog was opened on load,
        // in which case the dialog is dismissed
        if (numOfFriends == 0) {
            // Entry point 0 ("on_load") dismisses on an empty list; any other entry point offers
            // the share chooser and keeps the dialog open.
            if (entryPoint != 0) {
                try {
                    SharingUtils.showSocialShareChooser(getContext(), getContext().getResources().getString(
                            R.string.persistent_invite_share,
                            Words2Application.getInstance().getUserCenter().getUser().getUsername(),
                            Words2Config.getSocialShareUrl()), BitmapFactory.decodeResource(getContext().getResources(),
                            R.drawable.icon), "friends_list", null, null, null);

                } catch (UserNotFoundException e) {
                    Words2Application.getInstance().caughtException(e);
                }
            } else {
                dismiss();
            }
        }

        // truncate if FB friends is more than our limit
        if(numOfFriends > Words2Config.getMFSFriendLimit()){
            // Keeps only the first limit friends; the sections and the check-all state work on
            // this shortened list.
            friends = friends.subList(0, Words2Config.getMFSFriendLimit());
        }

        // order the friend list
        List<Words2Contact> contacts = new ArrayList<>();
        List<Words2Contact> suggestedContacts = new ArrayList<>();
        List<Words2Contact> moreFriendsContacts = new ArrayList<>();

        // Form the different sections of Friend List.
        int noOfSuggested = Words2Config.getMFSNoOfSuggested();
        for (int i = 0; i < friends.size(); i++){
            Words2Contact contact = new Words2Contact(friends.get(i), false);
            // Sections form only when there are more than noOfSuggested+1 friends. For example,
            // with 3 suggested and 10 friends, indexes 0–2 are suggested, index 3 is "more
            // friends" and 4–9 are plain contacts. With 4 or fewer, all are plain contacts.
            if (i < noOfSuggested && friends.size() > (noOfSuggested+1)){
                suggestedContacts.add(contact);
            }
            else if(i < noOfSuggested+1 && friends.size() > (noOfSuggested+1)){
                moreFriendsContacts.add(contact);
             }
            else{
                contacts.add(contact);
            }
        }

        // Actual adapter building.
        adapter = new FTUEV3FriendsListAdapter(getContext(), R.layout.multi_friend_selector_item, contacts, true, true, null);

        if(moreFriendsContacts.size()>0){
            adapter.addSection(FTUEV3FriendsListAdapter.SectionType.SECTION_TYPE_NORMAL, FTUEV3FriendsListAdapter.SectionTag.SECTION_MORE_FRIENDS, getContext().getResources().getString(R.string.mfs_more_friends),moreFriendsContacts, true);
        }

        // Added after the "more friends" section; the order of addSection calls may set the
        // displayed order.
        if(suggestedContacts.size()>0){
            adapter.addSection(FTUEV3FriendsListAdapter.SectionType.SECTION_TYPE_NORMAL, FTUEV3FriendsListAdapter.SectionTag.SECTION_SUGGESTED, getContext().getResources().getString(R.string.mfs_suggested),suggestedContacts, true);
        }

        adapter.setListener(this);
        adapter.notifyDataSetChanged();

        if (friendsListView != null) {
            friendsListView.setAdapter(adapter);
        }

        boolean isCheckAll = Words2Config.getMFSAllCheckedOnLaunch();

        // Track open dialog event
        Words2ZTrackHelper.getInstance().countMFSClient(isCheckAll, getSourceName(), "viewed", numOfFriends);

        // MFS count
        Words2Application.getInstance().getMultiFriendSelectorManager().userCenter.getUserPreferences().incrementMFSSeenCount();

        if (isCheckAll) {
            // Applied last so the adapter listener updates the buttons for the checked state.
            adapter.toggleCheckAll();
        }
    }

    // Helper Functions
    /**
     * Return tracking text for the entry point the dialog was opened from
     *
     * @return text for the entry point, or null if the entry point is unknown
     */
    final String getSourceName() {
        // Must match the entry point values callers pass in; anything else is tracked as null.
        switch (entryPoint) {
            case 0:
                return "on_load";
            case 1:
                return "moves_list";
            case 2:
                return "gamecreate_screen";
            case 3:
                return "friends_flow";
        }

        return null;
    }

    // FriendListAdapter callbacks
    @Override
    public void OnInviteAnyCheckedChanged(boolean isAnyChecked, boolean isAllChecked, int checkedCount) {
        // Manage the visuals of header and button in case of all, any friend toggled.
        if (checkAllButton != null) {
            checkAllButton.setText(isAllChecked ? getContext().getResources().getString(R.string.mfs_uncheck_all)
                    : getContext().getResources().getString(R.string.mfs_check_all));
        }

        if (sendButton != null) {
            // Send stays enabled only while at least one friend is checked; its label shows either
            // "all" or the checked count.
            if (!isAnyChecked) {
                sendButton.setEnabled(false);
                UIUtils.setViewAlpha(sendButton, 0.5f);
                sendButton.setText(getContext().getResources().getString(R.string.mfs_choose_friends));
            } else {
                sendButton.setEnabled(true);
                UIUtils.setViewAlpha(sendButton, 1f);

                String text;
                if (isAllChecked) {
                    text = getContext().getResources().getString(R.string.mfs_send_all);
                } else {
                    text = String.format(getContext().getResources().getString(R.string.mfs_send_to_x), checkedCount);
                }

                sendButton.setText(text);
            }
        }
    }

    @Override
    public void onAvatarClicked(long userId) {
        // no op
    }
}
