/*
 * Presents one friends-list row that may stand for a game user, a Facebook friend or a phone
 * contact, and turns a tap on it into either a create-game flow or an invite. The constructor
 * picks the row's name and state from whichever source is non-null, checked in the order Facebook
 * friend, contact, user, and falls back to SEARCHING when none is given. Later setters move the
 * row among the searching, no-result and search-result states and then call the inherited
 * updateCellSafe. onFriendClicked reads the flags set through these setters to choose a tracking
 * label, tutorial id and GameCreateType before handing off to one of the injected navigators.
 */
package com.meldelix.words2.friendslist.ui;


import com.meldelix.words2.ui.friendslist.FriendsListCellViewHolder;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.contacts.domain.Contact;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.smsinvite.ui.SmsInviteFriendNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;

public class FriendsListCellPresenter extends RecyclerViewPresenter<Void> implements FriendsListCellViewHolder.Presenter {

    public enum State {
        SEARCHING,
        NO_RESULT,
        USER,
        USER_SEARCH_RESULT
    }
    private State state;
    private String name;
    /**
     * Set only from a User, through loadUserData or setUser; it stays 0 for Facebook and contact
     * rows, and equals compares by it.
     */
    private long userId;
    private boolean appUser;
    private boolean badged;
    /**
     * For contact rows this holds the first phone number rather than a last-played text.
     */
    private String lastPlayed;
    private boolean newAndReturned;
    private boolean lastInSection;
    private Contact contact;
    private boolean online;
    private boolean searchResult;
    private boolean activelyPlaying;
    private FacebookFriend facebookFriend;
    private User user; // GWF User
    @Nullable private String source;
    private CreateGameAgainstUserDialogNavigator createGameNavigator;
    private FacebookInviteFriendNavigator inviteFriendNavigator;
    private SmsInviteFriendNavigator smsInviteNavigator;
    /**
     * Computed from name on first request and then kept.
     */
    private String displayNameLowercase;
    private Words2UserCenter userCenter;
    private Words2ZTrackHelper ztrackHelper;

    public FriendsListCellPresenter(User gwfUser,
                                    FacebookFriend facebookFriend,
                                    Contact contact,
                                    boolean isAppUser,
                                    CreateGameAgainstUserDialogNavigator createGameNavigator,
                                    FacebookInviteFriendNavigator inviteFriendNavigator,
                                    SmsInviteFriendNavigator smsInviteNavigator,
                                    Words2UserCenter userCenter,
                                    Words2ZTrackHelper ztrackHelper,
                                    String source) {
        super(FriendsListCellViewHolder.class);

        showOverlayWhenOffline = false;

        this.userCenter = userCenter;
        this.createGameNavigator = createGameNavigator;
        this.inviteFriendNavigator = inviteFriendNavigator;
        this.smsInviteNavigator = smsInviteNavigator;
        this.ztrackHelper = ztrackHelper;

        this.appUser = isAppUser;
        this.contact = contact;
        this.facebookFriend = facebookFriend;
        this.user = gwfUser;
        this.source = source;

        // Source order matters: a Facebook friend wins over a contact, and a contact over a user.
        // A row given both a contact and a user therefore takes the contact's name and never loads
        // user data here.
        if (this.facebookFriend != null) {
            this.name = facebookFriend.getDisplayName();
            this.state = State.USER;
        } else if (this.contact != null) {
            this.name = contact.getContactName();
            // Only the first number is kept, and only when ListUtils reports the list non-empty;
            // otherwise lastPlayed stays null.
            if (!ListUtils.isEmpty(this.contact.getPhoneNumbers())) {
                this.lastPlayed = this.contact.getPhoneNumbers().get(0);
            }
            this.state = State.USER;
        } else if (this.user != null) {
            loadUserData();
        } else {
            this.state = State.SEARCHING;
        }
    }

    public State getState() { return state; }

    public boolean isLastInSection() { return lastInSection; }

    public String getName() { return name; }

    public String getLastPlayed() { return lastPlayed; }

    public boolean isSearchResult() { return searchResult; }

    public boolean isAppUser() { return appUser; }

    public boolean isOnline() { return online; }

    public User getGWFUser() { return user; }

    public FacebookFriend getFacebookFriend() { return facebookFriend; }

    /**
     * Requires user and userCenter to be non-null. Fills the id, last-played text, presence and
     * name from them and marks the row USER.
     */
    private void loadUserData() {
        this.userId = this.user.getUserId();
        this.lastPlayed = this.userCenter.getLastPlayedText(this.userId);
        this.online = this.userCenter.isCurrentlyOnline(this.userId);

        this.name = this.user.getDisplayName();
        this.state = State.USER;
    }

    public void setIsLastInSection(boolean isLastInSection) {
        this.lastInSection = isLastInSection;
    }

    public void setIsNewAndReturning(boolean isNewAndReturning) {
        this.newAndReturned = isNewAndReturning;
    }

    public void setIsSearchResult(boolean isSearchResult) {
        this.searchResult = isSearchResult;
    }

    public void setSource(String source) { this.source = source; }

    /**
     **************************************************
     * FriendsListCellPresenter Methods
     **************************************************
     */

    public void onFriendClicked() {
        // A no-result placeholder has nothing to act on, so taps on it do nothing.
        if (this.state == State.NO_RESULT) {
            return;
        }

        // App users go to game creation. Other rows fall through to a Facebook invite or, failing
        // that, an SMS invite, and a row with neither source does nothing.
        if (this.appUser) {
            String presence = Words2ZTrackHelper.getInstance().getZtrackUserPresence(userId);
            // The tracking label is chosen in priority order: coach bot, then search result, then
            // badged, online or actively playing, else alpha. For example, a badged row that is
            // also online is tracked as new_and_returned.
            if (Words2Config.isWordsCoachId(userId)) {
                Words2ZTrackHelper.getInstance().countFlowsCreateGame("play_now_cell", "clicked", "bot", null, null, String.valueOf(userId));
            } else if (this.searchResult) {
                Words2ZTrackHelper.getInstance().countFlowsCreateGame("play_now_cell", "clicked", "search_result", presence, null, String.valueOf(userId));
            } else if (this.badged || this.online || this.activelyPlaying) {
                String zuid = presence;
                // The presenter's index in its adapter, sent as a string.
                String offsetPxFromZuid = String.valueOf(FriendsListCellPresenter.this.adapter.getIndexOfPresenter(this));
                String version = W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();

                String value = this.badged ? "new_and_returned" : (this.online ? "online" : "actively_playing");
                Words2ZTrackHelper.getInstance().countFlowsCreateGame("play_now_cell", "clicked", value, zuid, offsetPxFromZuid, version);
            } else {
                String zuidOrName = presence;
                String offsetPx = String.valueOf(FriendsListCellPresenter.this.adapter.getIndexOfPresenter(this));
                String version = W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();
                Words2ZTrackHelper.getInstance().countFlowsCreateGame("play_now_cell", "clicked", "alpha", zuidOrName, offsetPx, version);
            }

            GameCreateType type;
            int    tutorialId;

            // Tutorial ids depend on whether the app-user row also has a Facebook friend. Search,
            // new-and-returned and alpha map to 10, 12 and 9 with one, and to 4, 8 and 3 without;
            // for example, a non-Facebook search result gets AlphaSearch with id 4.
            if (this.facebookFriend != null) {
                if (this.searchResult) {
                    type = GameCreateType.AlphaSearch;
                    tutorialId = 10;
                } else if (this.newAndReturned) {
                    type = GameCreateType.NewAndReturned;
                    tutorialId = 12;
                } else {
                    type = GameCreateType.Alpha;
                    tutorialId = 9;
                }
            } else { // app user not mined from fb
                if (this.searchResult) {
                    type = GameCreateType.AlphaSearch;
                    tutorialId = 4;
                } else if (this.newAndReturned) {
                    type = GameCreateType.NewAndReturned;
                    tutorialId = 8;
                } else {
                    type = GameCreateType.Alpha;
                    tutorialId = 3;
                }
            }
            // Passes this.user exactly as given to the constructor or a later setter, together
            // with source, which may be null.
            CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(this.user, tutorialId, LocalizationEvent.Subtype.Versus_CreateGame, type, this.source);
            this.createGameNavigator.execute(data);
            return;
        }

        // Non-app Facebook friends are invited through Facebook after a tracking event; contacts
        // get an SMS invite with no tracking call.
        if (this.facebookFriend != null) {
            this.ztrackHelper.countFlowsCreateGame("invite_cell", "clicked", "cell", "facebook", null, null);
            this.inviteFriendNavigator.execute(facebookFriend);
            return;
        }

        if (this.contact != null) {
            this.smsInviteNavigator.execute(contact);
            return;
        }
    }

    /**
     * Requires name to be set. A row built with no source has a null name until setUsername runs
     * or a user is loaded, and once cached, the lowercase value does not follow later setUsername
     * calls.
     */
    public String getDisplayNameLowercase() {
        if (this.displayNameLowercase == null) {
            this.displayNameLowercase = this.name.toLowerCase();
        }
        return this.displayNameLowercase;
    }

    public String getUsername() {
        return name;
    }

    public String getDisplayName() { return name; }

    public void setBadged(boolean badged)                   { this.badged = badged; }
    public void setIsActivelyPlaying(boolean isPlaying)     { this.activelyPlaying = isPlaying; }
    public long getUserId()                                 { return this.userId; }
    public boolean getBadged()                              { return this.badged; }

    /**
     **************************************************
     * Setters
     **************************************************
     */

    public void setUsername(String username) {
        this.name = username;
    }

    /**
     * Unlike loadUserData, this leaves name and state unchanged, so the row keeps its Facebook or
     * contact name while gaining the user's id, last-played text and presence. gwUser must be
     * non-null.
     */
    public void setUser(User gwUser) {
        this.user = gwUser;
        this.userId = this.user.getUserId();
        this.lastPlayed = this.userCenter.getLastPlayedText(this.userId);
        this.online = this.userCenter.isCurrentlyOnline(this.userId);
    }

    /**
     * After this, onFriendClicked ignores taps on the row.
     */
    public void setNoResultState() {
        this.state = State.NO_RESULT;
        updateCellSafe();
    }

    /**
     * Sets appUser, so a tap on this row leads to game creation and is tracked with the
     * search_result label.
     */
    public void setSearchResultUser(User gwUser) {
        this.user = gwUser;

        this.state = State.USER_SEARCH_RESULT;
        this.searchResult = true;
        this.appUser = true;

        this.loadUserData();

        updateCellSafe();
    }

    // Set presenter to search state as there may be subsequent searches
    // with text.
    public void setSearchingState() {
        this.state = State.SEARCHING;
        updateCellSafe();
    }

    /**
     **************************************************
     * Object Methods
     **************************************************
     */

    public boolean equals(Object other) {
        // Two presenters are equal when they share a userId. Every row without a loaded user keeps
        // userId 0, so all such Facebook and contact rows compare equal to one another.
        if (this == other) return true;
        if (other == null) return false;
        if (getClass() != other.getClass()) return false;

        FriendsListCellPresenter otherPresenter = (FriendsListCellPresenter) other;
        return this.userId == otherPresenter.userId;
    }
}
