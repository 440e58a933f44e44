/*
 * Presenter for one friends-list cell, backed by a Facebook friend, a phone contact, a game user,
 * or nothing yet while a search runs. The constructor picks the display name and initial State
 * from whichever source is present, in that order of preference. Search code then moves the cell
 * through setSearchingState, setNoResultState or setSearchResultUser. The view holder reads the
 * getters to draw the cell and calls onFriendClicked or onAvatarClicked on taps. Those handlers
 * log analytics and then open a create-game dialog, a Facebook or SMS invite, a discover profile
 * card, or a profile screen, depending on the flags that the list set beforehand.
 */
package com.meldelix.wwf3.friendslist.ui;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.contacts.domain.Contact;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.discover.ui.DiscoverProfileCardData;
import com.meldelix.words2.discover.ui.DiscoverProfileSingleCardNavigator;
import com.meldelix.words2.discover.ui.DiscoverUserUtilities;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.smsinvite.ui.SmsInviteFriendNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.tappablefriends.domain.TappableFriendsEOSConfig;

public class W3FriendsListCellPresenter extends RecyclerViewPresenter<Void> implements DiscoverProfileCardBrowserDialog.Listener, W3FriendsListCellViewHolder.Presenter {
    /**
     * Set by the list; used only to choose the tracking label in onFriendClicked.
     */
    private boolean activelyPlaying;
    /**
     * When true, a tap starts a game; when false, a tap sends a Facebook or SMS invite.
     */
    private boolean appUser;
    /**
     * Outranks online and activelyPlaying when onFriendClicked chooses its tracking label.
     */
    private boolean badged;
    private Contact contact;
    private ConfigManager configManager;
    private DiscoverProfileSingleCardNavigator discoverProfileNavigator;
    private FacebookFriend facebookFriend;
    private FacebookInviteFriendNavigator facebookInviteNavigator;
    private FeaturedUserManager featuredUserManager;
    /**
     * Screen name passed as the first argument of each countFlowsCreateGame call.
     */
    private String fromScreen;
    private User gwfUser;
    private boolean lastInSection;
    /**
     * Lazily filled cache of displayName in lower case; setUsername does not reset it.
     */
    private String lowercaseDisplayName;
    private boolean newAndReturned;
    private boolean online;
    private boolean searchResult;
    private SmsInviteFriendNavigator smsInviteNavigator;
    @Nullable
    private String source;
    private TappableFriendsEOSConfig tappableFriendsConfig;
    private TheirProfileNavigator theirProfileNavigator;
    private Words2ZTrackHelper trackHelper;
    /**
     * Stays 0 until loadUserData or setUser runs, so cells built from a Facebook friend or contact
     * keep 0.
     */
    private long userId;
    private Words2UserCenter userCenter;
    private String displayName;
    /**
     * For contact cells this holds the contact's first phone number rather than last-played text.
     */
    private String lastPlayed;
    private CreateGameAgainstUserDialogNavigator createGameNavigator;
    private State state;

    public enum State {
        SEARCHING,
        NO_RESULT,
        USER,
        USER_SEARCH_RESULT
    }

    @Override // com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog.Listener
    public void onDiscoverProfileCardDismissed() {
    }

    @Override // com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog.Listener
    public void onDiscoverProfileCardGameStarted() {
    }

    @AutoFactory
    public W3FriendsListCellPresenter(User user, FacebookFriend facebookFriend, @Provided ConfigManager configManager, Contact contact, boolean appUser, @Provided CreateGameAgainstUserDialogNavigator createGameAgainstUserDialogNavigator, @Provided FacebookInviteFriendNavigator facebookInviteFriendNavigator, @Provided SmsInviteFriendNavigator smsInviteFriendNavigator, @Provided Words2UserCenter words2UserCenter, @Provided FeaturedUserManager featuredUserManager, @Provided Words2ZTrackHelper words2ZTrackHelper, @Provided TheirProfileNavigator theirProfileNavigator, @Provided DiscoverProfileSingleCardNavigator discoverProfileSingleCardNavigator, @Provided TappableFriendsEOSConfig tappableFriendsEOSConfig, String source) {
        // Registers W3FriendsListCellViewHolder as the holder type for this presenter.
        super(W3FriendsListCellViewHolder.class);
        this.showOverlayWhenOffline = false;
        this.createGameNavigator = createGameAgainstUserDialogNavigator;
        this.userCenter = words2UserCenter;
        this.featuredUserManager = featuredUserManager;
        this.facebookInviteNavigator = facebookInviteFriendNavigator;
        this.smsInviteNavigator = smsInviteFriendNavigator;
        this.trackHelper = words2ZTrackHelper;
        this.theirProfileNavigator = theirProfileNavigator;
        this.discoverProfileNavigator = discoverProfileSingleCardNavigator;
        this.tappableFriendsConfig = tappableFriendsEOSConfig;
        this.configManager = configManager;
        this.appUser = appUser;
        this.contact = contact;
        this.facebookFriend = facebookFriend;
        this.gwfUser = user;
        this.source = source;
        // The Facebook friend wins over a contact, and a contact wins over a user. A cell given no
        // source at all starts in SEARCHING.
        if (facebookFriend != null) {
            this.displayName = facebookFriend.getDisplayName();
            this.state = State.USER;
        } else if (contact != null) {
            this.displayName = contact.getContactName();
            // A contact with no phone numbers leaves lastPlayed null.
            if (!ListUtils.isEmpty(this.contact.getPhoneNumbers())) {
                this.lastPlayed = (String) this.contact.getPhoneNumbers().get(0);
            }
            this.state = State.USER;
        } else if (this.gwfUser != null) {
            // loadUserData also sets the state to USER and fills userId, last-played text, online
            // status and display name.
            loadUserData();
        } else {
            this.state = State.SEARCHING;
        }
    }

    @Override // com.meldelix.wwf3.friendslist.ui.W3FriendsListCellViewHolder.Presenter
    public State getState() {
        return this.state;
    }

    @Override // com.meldelix.wwf3.friendslist.ui.W3FriendsListCellViewHolder.Presenter
    public boolean isLastInSection() {
        return this.lastInSection;
    }

    @Override // com.meldelix.wwf3.friendslist.ui.W3FriendsListCellViewHolder.Presenter
    public String getName() {
        return this.displayName;
    }

    @Override // com.meldelix.wwf3.friendslist.ui.W3FriendsListCellViewHolder.Presenter
    public String getLastPlayed() {
        return this.lastPlayed;
    }

    @Override // com.meldelix.wwf3.friendslist.ui.W3FriendsListCellViewHolder.Presenter
    public boolean isSearchResult() {
        return this.searchResult;
    }

    @Override // com.meldelix.wwf3.friendslist.ui.W3FriendsListCellViewHolder.Presenter
    public boolean isAppUser() {
        return this.appUser;
    }

    @Override // com.meldelix.wwf3.friendslist.ui.W3FriendsListCellViewHolder.Presenter
    public boolean isOnline() {
        return this.online;
    }

    @Override // com.meldelix.wwf3.friendslist.ui.W3FriendsListCellViewHolder.Presenter
    public User getGWFUser() {
        return this.gwfUser;
    }

    @Override // com.meldelix.wwf3.friendslist.ui.W3FriendsListCellViewHolder.Presenter
    public FacebookFriend getFacebookFriend() {
        return this.facebookFriend;
    }

    /**
     * Computes the value on the first call and reuses it after that. displayName must be non-null
     * by then, or toLowerCase throws.
     */
    public String getDisplayNameLowercase() {
        if (this.lowercaseDisplayName == null) {
            this.lowercaseDisplayName = this.displayName.toLowerCase();
        }
        return this.lowercaseDisplayName;
    }

    public String getUsername() {
        return this.displayName;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setBadged(boolean badged) {
        this.badged = badged;
    }

    public void setIsActivelyPlaying(boolean activelyPlaying) {
        this.activelyPlaying = activelyPlaying;
    }

    public long getUserId() {
        return this.userId;
    }

    public boolean getBadged() {
        return this.badged;
    }

    public void setUsername(String username) {
        this.displayName = username;
    }

    /**
     * Unlike loadUserData, this refreshes userId, last-played text and online status but leaves
     * displayName and state as they were. The user must not be null.
     */
    public void setUser(User user) {
        this.gwfUser = user;
        this.userId = this.gwfUser.getUserId();
        this.lastPlayed = this.userCenter.getLastPlayedText(this.userId);
        this.online = this.userCenter.isCurrentlyOnline(this.userId);
    }

    public void setNoResultState() {
        this.state = State.NO_RESULT;
        updateCellSafe();
    }

    /**
     * Marks the cell as an app user and as a search result before loading the user's data, so a
     * later tap takes the game-creation path with search tracking.
     */
    public void setSearchResultUser(User user) {
        this.gwfUser = user;
        this.state = State.USER_SEARCH_RESULT;
        this.searchResult = true;
        this.appUser = true;
        loadUserData();
        updateCellSafe();
    }

    private void loadUserData() {
        this.userId = this.gwfUser.getUserId();
        this.lastPlayed = this.userCenter.getLastPlayedText(this.userId);
        this.online = this.userCenter.isCurrentlyOnline(this.userId);
        this.displayName = this.gwfUser.getDisplayName();
        this.state = State.USER;
    }

    public void setIsLastInSection(boolean lastInSection) {
        this.lastInSection = lastInSection;
    }

    public void setIsNewAndReturning(boolean newAndReturned) {
        this.newAndReturned = newAndReturned;
    }

    public void setIsSearchResult(boolean searchResult) {
        this.searchResult = searchResult;
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSearchingState() {
        this.state = State.SEARCHING;
        updateCellSafe();
    }

    /**
     * A NO_RESULT placeholder ignores taps. Other cells do the following: an app user gets one
     * analytics event and then a create-game dialog; a non-app Facebook friend gets a Facebook
     * invite; a non-app contact gets an SMS invite.
     */
    @Override // com.meldelix.wwf3.friendslist.ui.W3FriendsListCellViewHolder.Presenter
    public void onFriendClicked() {
        if (this.state == State.NO_RESULT) {
            return;
        }
        if (this.appUser) {
            String ztrackUserPresence = this.trackHelper.getZtrackUserPresence(this.userId);
            // The tracking label is picked in this order: ids for which isWordsCoachId holds get
            // "bot", then search results, then badged, online or actively playing cells, and
            // everything else gets "alpha".
            if (Words2Config.isWordsCoachId(this.userId)) {
                this.trackHelper.countFlowsCreateGame(this.fromScreen, "username", "clicked", "bot", null, null, String.valueOf(this.userId));
            } else if (this.searchResult) {
                this.trackHelper.countFlowsCreateGame(this.fromScreen, this.facebookFriend != null ? "alpha" : "username", "clicked", "search_result", ztrackUserPresence, null, String.valueOf(this.userId));
            } else if (this.badged || this.online || this.activelyPlaying) {
                // The label follows the same priority. For example, if both badged and online are
                // true, the label is "new_and_returned". The cell's adapter position is also sent.
                this.trackHelper.countFlowsCreateGame(this.fromScreen, null, "clicked", this.badged ? "new_and_returned" : this.online ? "online" : "actively_playing", ztrackUserPresence, String.valueOf(this.adapter.getIndexOfPresenter(this)), String.valueOf(this.userId));
            } else {
                this.trackHelper.countFlowsCreateGame(this.fromScreen, null, "clicked", "alpha", ztrackUserPresence, null, String.valueOf(this.userId));
            }
            // Facebook-friend cells use 10 for a search and 12 for new-and-returned, and otherwise
            // keep 9 with type Alpha. Other cells use 4 for a search, 8 for new-and-returned, and
            // otherwise 3. For example, a contactless search-result user gets AlphaSearch with 4.
            GameCreateType gameCreateType = GameCreateType.Alpha;
            int dialogType = 9;
            if (this.facebookFriend != null) {
                if (this.searchResult) {
                    gameCreateType = GameCreateType.AlphaSearch;
                    dialogType = 10;
                } else if (this.newAndReturned) {
                    gameCreateType = GameCreateType.NewAndReturned;
                    dialogType = 12;
                }
            } else if (this.searchResult) {
                gameCreateType = GameCreateType.AlphaSearch;
                dialogType = 4;
            } else if (this.newAndReturned) {
                gameCreateType = GameCreateType.NewAndReturned;
                dialogType = 8;
            } else {
                dialogType = 3;
            }
            // gwfUser is passed as it is; for an app-user Facebook friend created without a user,
            // it is null here.
            this.createGameNavigator.execute(CreateGameAgainstUserDialogData.create(this.gwfUser, dialogType, LocalizationEvent.Subtype.Versus_CreateGame, gameCreateType, this.source));
        } else if (this.facebookFriend != null) {
            this.trackHelper.countFlowsCreateGame(this.fromScreen, null, "clicked", "search_result", "fb_invite", null, null);
            this.facebookInviteNavigator.execute(this.facebookFriend);
        } else if (this.contact != null) {
            this.smsInviteNavigator.execute(this.contact);
        }
    }

    @Override // com.meldelix.wwf3.friendslist.ui.W3FriendsListCellViewHolder.Presenter
    public void onAvatarClicked() {
        // When tappable friends is on, the discover user is fetched asynchronously. A profile card
        // opens on success, nothing happens if the result is null, and the plain profile screen
        // opens on error. When it is off, the profile screen opens straight away.
        if (this.tappableFriendsConfig.isMasterOn()) {
            this.trackHelper.countFlowsTappableFriends("social", String.valueOf(this.userId));
            DiscoverUserUtilities.getSingleDiscoverUser(this.userCenter, this.featuredUserManager, this.userId, new AppModelCallback<DiscoverUser>() {
                @Override // com.meldelix.words2.base.appmodel.AppModelCallback
                public final void onComplete(DiscoverUser discoverUser) {
                    if (discoverUser != null) {
                        W3FriendsListCellPresenter.this.discoverProfileNavigator.execute(DiscoverProfileCardData.create(discoverUser, W3FriendsListCellPresenter.this, DiscoverProfileCardData.EntryPoint.FRIENDSLIST));
                    }
                }

                @Override // com.meldelix.words2.base.appmodel.AppModelCallback
                public final void onError(AppModelErrorCode appModelErrorCode, String message) {
                    W3FriendsListCellPresenter.this.theirProfileNavigator.execute(TheirProfileData.create(W3FriendsListCellPresenter.this.userId));
                }
            });
            return;
        }
        this.theirProfileNavigator.execute(TheirProfileData.create(this.userId));
    }

    @Override // com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog.Listener
    public void onDiscoverProfileCardStartGameRequested(long userId, DiscoverUser.SourceSetType sourceSetType) {
        this.trackHelper.countFlowsTappableFriendsMiniProfile("create_game", null, String.valueOf(userId));
        try {
            // Looks up the tapped card's user, not this cell's user, and opens the dialog with
            // fixed type 19 and source "discover". If the lookup fails, the exception is reported
            // and no dialog opens.
            this.createGameNavigator.execute(CreateGameAgainstUserDialogData.create(this.userCenter.getUser(userId), 19, LocalizationEvent.Subtype.Profile_CreateGame, GameCreateType.DiscoverProfileCard, "discover"));
        } catch (UserNotFoundException e) {
            Words3Application.getInstance().caughtException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Equality rests on userId alone, so any two presenters of this class with the same id
        // compare equal, whatever their source.
        return this.userId == ((W3FriendsListCellPresenter) obj).userId;
    }
}
