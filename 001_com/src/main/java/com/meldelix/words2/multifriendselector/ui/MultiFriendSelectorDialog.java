/*
 * Dialog that lists the user's inviteable Facebook friends with checkboxes and sends game invites
 * to the checked ones. When the caller says permission is needed, the constructor first requests
 * user_friends, fetches friends with a spinner showing and then calls loadFriends. Otherwise it
 * calls loadFriends at once on the friends already cached on the current Facebook user.
 * loadFriends caps the list, splits it into suggested, more and main sections of one adapter,
 * records a view and bumps the seen count. The adapter reports check changes through
 * OnInviteAnyCheckedChanged, which keeps the check-all and send buttons in step. A successful send
 * records the invitees as excluded; a failed one decrements the seen count.
 */
package com.meldelix.words2.multifriendselector.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.wwf3.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookPermissionListener;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListAdapter;
import com.meldelix.words2.ftuev3.ui.Words2Contact;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class MultiFriendSelectorDialog extends Dialog implements FTUEV3FriendsListAdapter.FriendsListAdapterListener {
    private Button checkAllButton;
    private TextView doneHeader;
    /**
     * Created only in loadFriends, so it is null until friends have loaded; handlers that check it
     * for null cover the time while permission or the fetch is pending.
     */
    FTUEV3FriendsListAdapter friendsAdapter;
    private ListView friendsListView;
    /**
     * Caller-supplied origin code; getTrackingSource maps 0 to 3 to tracking labels, and 0 also
     * suppresses the share fallback when there are no friends.
     */
    private int source;
    ProgressBar progressBar;
    private Button sendButton;
    /**
     * Taken from the component provider at construction rather than injected.
     */
    private FacebookManager facebookManager = W2ComponentProvider.get().provideFacebookManager();

    /**
     * Required by the adapter listener; avatar clicks do nothing here.
     */
    @Override
    public void onAvatarClicked(long id) {
    }

    public MultiFriendSelectorDialog(Context context, boolean needsPermission, int source, DialogInterface.OnDismissListener onDismissListener) {
        super(context, R.style.Theme_PopUp);
        // Only an Activity context sets an owner activity; the permission request and the invite
        // send both use getOwnerActivity, which is null otherwise.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        setContentView(R.layout.multi_friend_selector_dialog);
        this.source = source;
        // On tablets the window gets fixed dimensions instead of the theme's layout.
        if (Words2Application.getInstance().isTablet()) {
            getWindow().setLayout(context.getResources().getDimensionPixelSize(R.dimen.tablet_mfs_width), context.getResources().getDimensionPixelSize(R.dimen.tablet_mfs_height));
        }
        this.friendsListView = (ListView) findViewById(R.id.listview_mfs);
        this.doneHeader = (TextView) findViewById(R.id.text_header_mfs_done);
        this.doneHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done is tracked as a click with a count of zero before dismissing, and the
                // dismiss also runs the listener passed by the caller.
                Words2ZTrackHelper.getInstance().countMFSClient(true, MultiFriendSelectorDialog.this.getTrackingSource(), "clicked_done", 0);
                MultiFriendSelectorDialog.this.dismiss();
            }
        });
        this.checkAllButton = (Button) findViewById(R.id.button_checkall);
        this.checkAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MultiFriendSelectorDialog.this.friendsAdapter != null) {
                    MultiFriendSelectorDialog.this.friendsAdapter.toggleCheckAll();
                }
            }
        });
        this.sendButton = (Button) findViewById(R.id.button_mfs_send);
        // Send starts disabled and half transparent; OnInviteAnyCheckedChanged enables it once
        // anything is checked.
        this.sendButton.setEnabled(false);
        UIUtils.setViewAlpha(this.sendButton, 0.5f);
        this.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tokens are captured now, so the success handler records exactly the friends
                // this send went to.
                final List<String> checkedFriendsTokens = MultiFriendSelectorDialog.this.friendsAdapter.getCheckedFriendsTokens();
                FacebookListener inviteListener = new FacebookListener() {
                    @Override
                    public void onSuccess() {
                        // Stores these tokens with the cooldown expiry, so later getExcludedIDs
                        // calls return them.
                        Words2Application.getInstance().getMultiFriendSelectorManager().addExcludedIDsToList(checkedFriendsTokens);
                        Words2ZTrackHelper.getInstance().countMFSDialog(true, MultiFriendSelectorDialog.this.friendsAdapter.getNumChecked());
                    }

                    @Override
                    public void onFailure() {
                        Words2ZTrackHelper.getInstance().countMFSDialog(false, MultiFriendSelectorDialog.this.friendsAdapter.getNumChecked());
                        // A failed send undoes the seen count added when the list loaded.
                        Words2Application.getInstance().getMultiFriendSelectorManager().decrementMFSSeenCount();
                    }
                };
                // Nothing is sent or tracked when no friend is checked.
                if (MultiFriendSelectorDialog.this.friendsAdapter != null && !ListUtils.isEmpty(checkedFriendsTokens)) {
                    MultiFriendSelectorDialog.this.facebookManager.inviteFriends(MultiFriendSelectorDialog.this.getOwnerActivity(), checkedFriendsTokens, Words2Application.getInstance().getApplicationName(), String.format(MultiFriendSelectorDialog.this.getContext().getString(R.string.invite_FB_message), Words2Application.getInstance().getApplicationName()), inviteListener);
                    // Tracked right after the send starts, whatever its later outcome.
                    Words2ZTrackHelper.getInstance().countMFSClient(MultiFriendSelectorDialog.this.friendsAdapter.isAllChecked(), MultiFriendSelectorDialog.this.getTrackingSource(), "clicked_invite", MultiFriendSelectorDialog.this.friendsAdapter.getNumChecked());
                }
            }
        });
        this.progressBar = (ProgressBar) findViewById(R.id.progress_mfs);
        // The spinner shows only while the permission request and friend fetch are in flight.
        this.progressBar.setVisibility(View.GONE);
        // The permission request is asynchronous, so the dialog can be shown with only the spinner
        // until friends arrive.
        if (needsPermission) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.facebookManager.requestPermission(getOwnerActivity(), "user_friends", new FacebookPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    // Even with permission granted, an invalid session closes the dialog instead
                    // of fetching.
                    if (MultiFriendSelectorDialog.this.facebookManager.isSessionValid()) {
                        MultiFriendSelectorDialog.this.facebookManager.getInviteableFriends(new FacebookListener() {
                            @Override
                            public void onSuccess() {
                                if (MultiFriendSelectorDialog.this.progressBar != null) {
                                    MultiFriendSelectorDialog.this.progressBar.setVisibility(View.GONE);
                                }
                                MultiFriendSelectorDialog.this.loadFriends();
                            }

                            @Override
                            public void onFailure() {
                                // On fetch failure only the spinner is hidden; the dialog stays
                                // open with no list.
                                if (MultiFriendSelectorDialog.this.progressBar != null) {
                                    MultiFriendSelectorDialog.this.progressBar.setVisibility(View.GONE);
                                }
                            }
                        }, Words2Application.getInstance().getMultiFriendSelectorManager().getExcludedIDs());
                    } else {
                        MultiFriendSelectorDialog.this.dismiss();
                    }
                }

                @Override
                public void onPermissionRefused() {
                    // Refusal and errors both just close the dialog.
                    MultiFriendSelectorDialog.this.dismiss();
                }

                @Override
                public void onError(String message) {
                    MultiFriendSelectorDialog.this.dismiss();
                }
            });
        } else {
            loadFriends();
        }
        // Lets the caller, such as the manager, clear its showing flag when this dialog closes.
        if (onDismissListener != null) {
            setOnDismissListener(onDismissListener);
        }
    }

    /**
     * Builds the list from the friends cached on the current Facebook user, so it must run after a
     * friend fetch has filled that cache.
     */
    void loadFriends() {
        List<FacebookFriend> facebookFriends = this.facebookManager.getCurrentFacebookUser().getFacebookFriends();
        int size = facebookFriends.size();
        // With no friends, source 0 closes the dialog and any other source opens the share
        // chooser; either way the rest of the method still runs on the empty list.
        if (size == 0) {
            if (this.source != 0) {
                try {
                    Resources resources = getContext().getResources();
                    SharingUtils.showSocialShareChooser(getContext(), resources.getString(R.string.persistent_invite_share, Words2Application.getInstance().getUserCenter().getUser().getUsername(), Words2Config.getSocialShareUrl()), BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon), "friends_list", null, null, null);
                } catch (UserNotFoundException e) {
                    Words2Application.getInstance().caughtException(e);
                }
            } else {
                dismiss();
            }
        }
        // Keeps the first configured-limit friends as a subList view: 120 friends with a limit of
        // 100 keeps indices 0 to 99. size keeps the uncapped count.
        if (size > Words2Config.getMFSFriendLimit()) {
            facebookFriends = facebookFriends.subList(0, Words2Config.getMFSFriendLimit());
        }
        List<Words2Contact> mainFriends = new ArrayList<>();
        List<Words2Contact> suggestedFriends = new ArrayList<>();
        List<Words2Contact> moreFriends = new ArrayList<>();
        int mFSNoOfSuggested = Words2Config.getMFSNoOfSuggested();
        int i = 0;
        // With enough friends, the first ones are suggested, the next one goes to "more friends", the rest to the main list.
        for (FacebookFriend facebookFriend : facebookFriends) {
            Words2Contact words2Contact = new Words2Contact(facebookFriend, false);
            // Example with 3 suggested and 10 friends: indices 0 to 2 go to suggested, 3 to more,
            // 4 to 9 to main; with 4 or fewer friends all go to main.
            if (i < mFSNoOfSuggested && facebookFriends.size() > mFSNoOfSuggested + 1) {
                suggestedFriends.add(words2Contact);
            } else if (i < mFSNoOfSuggested + 1 && facebookFriends.size() > mFSNoOfSuggested + 1) {
                moreFriends.add(words2Contact);
            } else {
                mainFriends.add(words2Contact);
            }
            i++;
        }
        // Main friends form the adapter's base list; the more and suggested sections are added to
        // the same adapter only when non-empty, more first.
        this.friendsAdapter = new FTUEV3FriendsListAdapter(getContext(), R.layout.multi_friend_selector_item, mainFriends, true, true, null);
        if (moreFriends.size() > 0) {
            FTUEV3FriendsListAdapter moreFriendsAdapter = this.friendsAdapter;
            FTUEV3FriendsListAdapter.SectionType sectionType = FTUEV3FriendsListAdapter.SectionType.SECTION_TYPE_NORMAL;
            FTUEV3FriendsListAdapter.SectionTag sectionTag = FTUEV3FriendsListAdapter.SectionTag.SECTION_MORE_FRIENDS;
            moreFriendsAdapter.addSection(sectionType, sectionTag, getContext().getResources().getString(R.string.mfs_more_friends), moreFriends, true);
        }
        if (suggestedFriends.size() > 0) {
            FTUEV3FriendsListAdapter suggestedAdapter = this.friendsAdapter;
            FTUEV3FriendsListAdapter.SectionType suggestedSectionType = FTUEV3FriendsListAdapter.SectionType.SECTION_TYPE_NORMAL;
            FTUEV3FriendsListAdapter.SectionTag suggestedSectionTag = FTUEV3FriendsListAdapter.SectionTag.SECTION_SUGGESTED;
            suggestedAdapter.addSection(suggestedSectionType, suggestedSectionTag, getContext().getResources().getString(R.string.mfs_suggested), suggestedFriends, true);
        }
        // The listener is set before the optional check-all toggle at the end of this method runs.
        this.friendsAdapter.setListener(this);
        this.friendsAdapter.notifyDataSetChanged();
        ListView listView = this.friendsListView;
        if (listView != null) {
            listView.setAdapter(this.friendsAdapter);
        }
        boolean mFSAllCheckedOnLaunch = Words2Config.getMFSAllCheckedOnLaunch();
        // Reports the uncapped friend count, not the number shown.
        Words2ZTrackHelper.getInstance().countMFSClient(mFSAllCheckedOnLaunch, getTrackingSource(), "viewed", size);
        // Counted once per load, matched by the decrement on a failed send.
        Words2Application.getInstance().getMultiFriendSelectorManager().incrementMFSSeenCount();
        if (mFSAllCheckedOnLaunch) {
            this.friendsAdapter.toggleCheckAll();
        }
    }

    @Override
    public void OnInviteAnyCheckedChanged(boolean anyChecked, boolean allChecked, int numChecked) {
        String string;
        if (this.checkAllButton != null) {
            if (allChecked) {
                string = getContext().getResources().getString(R.string.mfs_uncheck_all);
            } else {
                string = getContext().getResources().getString(R.string.mfs_check_all);
            }
            this.checkAllButton.setText(string);
        }
        if (this.sendButton != null) {
            String sendText;
            // Nothing checked: send is disabled, dimmed and shows the prompt; the early return
            // skips the count text.
            if (!anyChecked) {
                this.sendButton.setEnabled(false);
                UIUtils.setViewAlpha(this.sendButton, 0.5f);
                this.sendButton.setText(getContext().getResources().getString(R.string.mfs_choose_friends));
                return;
            }
            this.sendButton.setEnabled(true);
            UIUtils.setViewAlpha(this.sendButton, 1.0f);
            Button button = this.sendButton;
            if (allChecked) {
                sendText = getContext().getResources().getString(R.string.mfs_send_all);
            } else {
                String sendToFormat = getContext().getResources().getString(R.string.mfs_send_to_x);
                // Example: with 5 checked the send-to format is filled with 5.
                sendText = String.format(sendToFormat, Integer.valueOf(numChecked));
            }
            button.setText(sendText);
        }
    }

    /**
     * Maps source codes 0 to 3 to tracking labels; any other value gives null.
     */
    private String getTrackingSource() {
        int i = this.source;
        if (i == 0) {
            return "on_load";
        }
        if (i == 1) {
            return "moves_list";
        }
        if (i == 2) {
            return "gamecreate_screen";
        }
        if (i != 3) {
            return null;
        }
        return "friends_flow";
    }
}
