/*
 * Builds a friends screen as a list of row presenters and runs an incremental username search over
 * it. The constructor registers for two Facebook events and a connectivity listener, then calls
 * loadFriends, which may fetch inviteable Facebook friends before buildFriendsLists gathers
 * Facebook friends, app friends, contacts and recent opponents on a pool thread. Each build
 * refills the app and Facebook row lists, publishes a new allPresenters pool and calls
 * updateFriendsList, which groups app friends under letter headers for the view.
 * onSearchTextChanged filters that pool in the background, then after a delay asks the user center
 * for an exact username match, caching answers in usersByName. Results from older text are dropped
 * by comparing each task's captured text with the current searchText field.
 */
package com.meldelix.wwf3.friendslist.ui;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;
import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.wwf3.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.friendslist.ui.AlphaHeaderPresenter;
import com.meldelix.words2.friendslist.ui.FriendsListInviteFriendsPresenter;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.socialscreen.ui.W3EmptySearchResultsPresenter;
import com.meldelix.wwf3.socialscreen.ui.W3FacebookSection;
import com.meldelix.wwf3.socialscreen.ui.W3ReferralsCellSocialPresenter;
import com.meldelix.wwf3.socialscreen.ui.W3ReferralsSection;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class W3FriendsListPresenter extends BaseFragmentPresenter<W3FriendsListView> implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener
{
    /**
     * Set false at the start of each build and true once the lists are refilled; while false,
     * updateFriendsList produces only a full-screen loading row.
     */
    private boolean friendsLoaded;
    private String source;

    boolean addSpacers;

    boolean upperCaseHeaders;

    boolean hasSearchHeader;

    /**
     * Latest text from the search box, or null after search is opened or cancelled; background
     * tasks and delayed lookups compare their own captured text with this field to decide whether
     * their result is still wanted.
     */
    String searchText;
    /**
     * One shared row standing for a server-side username match; it is appended after local matches
     * and moved between searching, no-result and found states.
     */
    W3FriendsListCellPresenter searchCellPresenter;

    /**
     * Created on first use inside onPostExecute, which AsyncTask runs on the UI thread, so the
     * no-argument Handler posts its delayed lookups to that thread.
     */
    Handler handler;
    /**
     * Delay in milliseconds before typed text is sent to the server; the constructor sets it to
     * 1000.
     */
    long searchDelayMillis;

    /**
     * Pool read by search; volatile so a search thread sees the list most recently assigned by a
     * build thread.
     */
    volatile ArrayList<W3FriendsListCellPresenter> allPresenters = new ArrayList<>();
    /**
     * Rows for app friends, contacts and recent opponents, sorted by display name near the end of
     * each build; updateFriendsList relies on that order to place letter headers.
     */
    private ArrayList<W3FriendsListCellPresenter> appFriendPresenters = new ArrayList<>();
    /**
     * Rows for every Facebook friend, cleared and refilled each build; updateFriendsList does not
     * read this list, it only feeds the search pool.
     */
    private ArrayList<W3FriendsListCellPresenter> facebookFriendPresenters = new ArrayList<>();

    /**
     * Lets only one build run at a time; a build requested while another runs is dropped, not
     * queued.
     */
    private AtomicBoolean isBuilding = new AtomicBoolean(false);
    
    Words2Application application;
    Words2UserCenter userCenter;
    private FacebookManager facebookManager;
    private W2ReferralsManager referralsManager;
    private W2ContactsManager contactsManager;
    private Words2ConnectivityManager connectivityManager;
    private OfflineDialogNavigator offlineDialogNavigator;
    private Words2ZTrackHelper trackHelper;
    private W2SpacerPresenterFactory spacerPresenterFactory;

    private W3ReferralsCellPresenterFactory referralsCellPresenterFactory;
    private W3FriendsListCellPresenterFactory cellPresenterFactory;

    private W3FacebookSection facebookSection;
    private W3ReferralsSection referralsSection;
    private W3ReferralsCellSocialPresenter referralsCellSocialPresenter;

    private ExceptionLogger exceptionLogger;
    private FriendsListInviteFriendsPresenter inviteFriendsPresenter;
    private W3EmptySearchResultsPresenter emptySearchResultsPresenter;

    /**
     * Server search answers keyed by the search text exactly as typed, so "Bob" and "bob" are
     * looked up and stored separately.
     */
    Map<String,User> usersByName = new HashMap<>();

    private EventBus eventBus;

    @Inject
    public W3FriendsListPresenter(Words2Application application,
                                  ExceptionLogger exceptionLogger,
                                  W3FriendsListView view,
                                  Words2UserCenter userCenter,
                                  FacebookManager facebookManager,
                                  W2ReferralsManager referralsManager,
                                  W3ReferralsSection referralsSection,
                                  FriendsListInviteFriendsPresenter inviteFriendsPresenter,
                                  W3EmptySearchResultsPresenter emptySearchResultsPresenter,
                                  W3ReferralsCellSocialPresenter referralsCellSocialPresenter,
                                  W3ReferralsCellPresenterFactory referralsCellPresenterFactory,
                                  W3FriendsListCellPresenterFactory cellPresenterFactory,
                                  W3FacebookSection facebookSection,
                                  W2ContactsManager contactsManager,
                                  Words2ConnectivityManager connectivityManager,
                                  OfflineDialogNavigator offlineDialogNavigator,
                                  Words2ZTrackHelper trackHelper,
                                  EventBus eventBus,
                                  @Named("add_spacers") boolean addSpacers,
                                  @Named("has_search_header") boolean hasSearchHeader,
                                  @Named("upper_case_headers") boolean upperCaseHeaders,
                                  @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory)
    {
        super(view);
        this.application = application;
        this.exceptionLogger = exceptionLogger;
        this.hasSearchHeader = hasSearchHeader;
        this.spacerPresenterFactory = spacerPresenterFactory;
        this.addSpacers = addSpacers;
        this.upperCaseHeaders = upperCaseHeaders;

        this.userCenter = userCenter;
        this.facebookManager = facebookManager;
        this.referralsManager = referralsManager;
        this.facebookSection = facebookSection;
        this.facebookSection.setFromScreen("friends");
        this.referralsSection = referralsSection;
        this.referralsSection.setFromScreen("friends");
        this.contactsManager = contactsManager;
        this.trackHelper = trackHelper;

        // The header is set before any friend data exists, so the screen has a title during the
        // first load.
        W3FriendsListPresenter.this.view.setHeaderText(R.string.create_friends);
        W3FriendsListPresenter.this.view.showHeader();

        this.connectivityManager = connectivityManager;
        this.offlineDialogNavigator = offlineDialogNavigator;

        this.inviteFriendsPresenter = inviteFriendsPresenter;
        this.emptySearchResultsPresenter = emptySearchResultsPresenter;
        this.referralsCellSocialPresenter = referralsCellSocialPresenter;
        this.referralsCellPresenterFactory = referralsCellPresenterFactory;

        this.cellPresenterFactory = cellPresenterFactory;
        // Created with no user and with source still null, because source is only assigned later
        // through setSource.
        searchCellPresenter = cellPresenterFactory.create(null, null, null, false, this.source);
        
        this.eventBus = eventBus;
        this.eventBus.registerEvent(Event.Type.FACEBOOK_FRIENDS_SYNCED, this);
        this.eventBus.registerEvent(Event.Type.FACEBOOK_STATUS_CHANGED, this);

        // Starts the first build from the constructor, so the loading row is ready before the
        // fragment is entered.
        loadFriends();

        // Math.round(1000.0F) yields 1000, so a server lookup waits one second after the last
        // local filter finished.
        searchDelayMillis = Math.round(1000.0F);

        // Paired with the removal in onDestroy, as are the two event registrations above.
        this.connectivityManager.addConnectivityListener(this, false);
    }

    @Override
    public void onEnterFragment()
    {
        super.onEnterFragment();
        // Redraws from the current lists each time the fragment is entered, because
        // updateFriendsList discards its result while the view is not visible.
        updateFriendsList();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Undoes the constructor's registrations so events and connectivity changes stop reaching
        // this presenter after destruction.
        eventBus.deregisterHandler(this);
        connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onDisconnected()
    {
        // Show offline dialog
        offlineDialogNavigator.execute(null);
    }

    @Override
    public void onConnected()
    {

    }

    public void onSearchClicked()
    {
        // Clearing the text makes any search task still running see a mismatch in onPostExecute
        // and skip updating the view.
        searchText = null;
        W3FriendsListPresenter.this.view.showSearch();
    }

    public void onCancelClicked()
    {
        searchText = null;
        // Restores the full grouped list; results still arriving for earlier text are ignored
        // because the field no longer matches.
        updateFriendsList();
    }


    public void onSearchTextChanged(final String searchText) {
        this.searchText = searchText;
        // Each keystroke starts its own task on the thread pool, so several can run at once and
        // finish out of order.
        new AsyncTask<Void, Void, List<RecyclerViewPresenter>>() {
            @Override
            protected final List<RecyclerViewPresenter> doInBackground(final Void... params) {
                // Lowercased once for substring matching against lowercased display names and
                // usernames, which makes the local filter case-insensitive.
                String hashMapText = searchText.toLowerCase();
                List<RecyclerViewPresenter> results = new ArrayList<RecyclerViewPresenter>();

                if (addSpacers) {
                    results.add(createSpacerPresenter(SpacerPosition.TOP));
                }

                if (hasSearchHeader) {
                    results.add(new AlphaHeaderPresenter(upperCaseHeaders
                            ? application.getString(R.string.friends_search_header).toUpperCase()
                            : application.getString(R.string.friends_search_header)));
                }
                // buildFriendsLists publishes a new allPresenters list whole, so this snapshot is
                // never cleared or refilled while it is read.
                final List<W3FriendsListCellPresenter> cells = allPresenters;
                for (int i = 0, l = cells.size(); i < l; i++) {
                    W3FriendsListCellPresenter friend = (W3FriendsListCellPresenter) cells.get(i);
                    String displayName = friend.getDisplayNameLowercase();
                    String username = friend.getUsername().toLowerCase();

                    // Empty text matches every row; otherwise a row matches when its display name
                    // or username contains the text, e.g. "an" matches both a display name "Anna"
                    // and a username "dan".
                    if (TextUtils.isEmpty(searchText) ||
                            (null != displayName && displayName.contains(hashMapText)) ||
                            username.contains(hashMapText)) {
                        // App friend rows are the same objects shown in the main list, which is
                        // why updateFriendsList sets this flag back to false when it redraws.
                        friend.setIsSearchResult(true);
                        friend.setFromScreen("friends");
                        results.add(friend);
                    }
                }

                //Check against words2 usernames
                if (!TextUtils.isEmpty(searchText)) {
                    // The server row is added only for non-empty text and always follows the local
                    // matches, set to searching until the delayed lookup answers.
                    searchCellPresenter.setFromScreen("social");
                    results.add(searchCellPresenter);
                    searchCellPresenter.setSearchingState();
                }

                // Marks whichever row ends up last before the bottom spacer; when the server row
                // is present it is the one marked, since it was appended last.
                if (!ListUtils.isEmpty(results)) {
                    RecyclerViewPresenter lastCellPresenter = results.get(results.size() - 1);
                    if (lastCellPresenter instanceof W3FriendsListCellPresenter) {
                        ((W3FriendsListCellPresenter) lastCellPresenter).setIsLastInSection(true);
                    }
                }
                if (addSpacers) {
                    results.add(createSpacerPresenter(SpacerPosition.BOTTOM));
                }
                return results;
            }

            @Override
            protected final void onPostExecute(final List<RecyclerViewPresenter> list) {
                // Shows results only if this task's text still equals the current text, ignoring
                // case, and is non-empty; e.g. a slow task for "jo" finishing after the user typed
                // "joe" is dropped.
                if (W3FriendsListPresenter.this.view != null && searchText.equalsIgnoreCase(W3FriendsListPresenter.this.searchText)
                        && !TextUtils.isEmpty(W3FriendsListPresenter.this.searchText)) {
                    W3FriendsListPresenter.this.view.setSearchListContent(updatePresenters(list, W3FriendsListPresenter.this.searchText), W3FriendsListPresenter.this.searchText);
                }

                if (W3FriendsListPresenter.this.handler == null) {
                    W3FriendsListPresenter.this.handler = new Handler();
                }

                // Cancels the lookup queued by any earlier keystroke, so only text that stays
                // unchanged for searchDelayMillis reaches the server.
                W3FriendsListPresenter.this.handler.removeCallbacksAndMessages(null);

                W3FriendsListPresenter.this.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // A cache hit skips the network and fills the server row at once, but only
                        // if the text is still current.
                        User cachedUser = W3FriendsListPresenter.this.usersByName.get(searchText);

                        if (null == cachedUser) {
                            AppModelCallback<User> callback = new AppModelCallback<User>() {
                                @Override
                                public final void onError(AppModelErrorCode errorCode, final String userMessage) {
                                    // On error the server row becomes no-result and the list is
                                    // redrawn; updatePresenters then strips that row and may swap
                                    // in the empty-search layout.
                                    if (searchText.equalsIgnoreCase(W3FriendsListPresenter.this.searchText) &&
                                            !TextUtils.isEmpty(W3FriendsListPresenter.this.searchText)) {
                                        W3FriendsListPresenter.this.searchCellPresenter.setNoResultState();

                                        if (W3FriendsListPresenter.this.view != null) {
                                            W3FriendsListPresenter.this.view.setSearchListContent(updatePresenters(list, W3FriendsListPresenter.this.searchText), W3FriendsListPresenter.this.searchText);
                                        }
                                    }
                                }

                                @Override
                                public final void onComplete(User searchedUser) {
                                    // Answers are cached even when the user has moved on, so
                                    // coming back to the same text later is served from the cache.
                                    W3FriendsListPresenter.this.usersByName.put(searchText, searchedUser);

                                    if (searchText.equalsIgnoreCase(W3FriendsListPresenter.this.searchText)) {
                                        W3FriendsListPresenter.this.searchCellPresenter.setSearchResultUser(searchedUser);
                                    }
                                }
                            };
                            try {
                                W3FriendsListPresenter.this.userCenter.searchUser(searchText, callback);
                            } catch (UserNotFoundException e) {
                                // When searchUser throws, the server row stays in its searching
                                // state and no redraw happens.
                                return;
                            }
                        } else if (searchText.equalsIgnoreCase(W3FriendsListPresenter.this.searchText)) {
                            W3FriendsListPresenter.this.searchCellPresenter.setSearchResultUser(cachedUser);
                            return;
                        }
                    }
                }, W3FriendsListPresenter.this.searchDelayMillis);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Rows built after this call get the new source through the factory; the search row and invite
     * presenter already exist, so they are updated directly.
     */
    public void setSource(String source) {
        this.source = source;
        searchCellPresenter.setSource(source);
        inviteFriendsPresenter.setSource(source);
    }

    private RecyclerViewPresenter createSpacerPresenter(SpacerPosition position)
    {
        return this.spacerPresenterFactory.create(position);
    }

    /**
     * Builds the main list from the referral and Facebook sections plus grouped app friends and
     * hands it to the view; called from the constructor, onEnterFragment, onCancelClicked and at
     * both ends of a build.
     */
    @WorkerThread
    public void updateFriendsList()
    {
        List<RecyclerViewPresenter> localPresenters = new ArrayList<>();
        if (friendsLoaded)
        {
            String currentLetter = null;

            // Show Referrals Cell
            localPresenters.addAll(referralsSection.getPresenters());

            // Show Facebook Friends Cell
            localPresenters.addAll(facebookSection.getPresenters());

            // Show App Friends
            if (!ListUtils.isEmpty(appFriendPresenters))
            {
                // Walks app friends in sorted order and opens a new section whenever the
                // upper-cased first letter of the username changes; e.g. "amy", "anna", "bob"
                // gives header A, amy, anna, header B, bob.
                int length = appFriendPresenters.size();
                for (int i = 0; i < length; i++)
                {
                    W3FriendsListCellPresenter friendsListCellPresenter = appFriendPresenters.get(i);

                    // Set if is the last in section or not.
                    boolean lastInSection = i == (length-1);
                    // Only the final row is marked last here; every other section end is marked
                    // later, when the next header is met, through the i - 1 lookup below.
                    friendsListCellPresenter.setIsLastInSection(lastInSection);
                    friendsListCellPresenter.setFromScreen("friends");

                    String firstLetterForDisplayName = StringUtils.firstLetterUpper(friendsListCellPresenter.getUsername());
                    // Clears the flag left by an earlier search, since search rows and list rows
                    // are the same objects.
                    friendsListCellPresenter.setIsSearchResult(false);
                    if (!firstLetterForDisplayName.equalsIgnoreCase(currentLetter))
                    {
                        if (addSpacers)
                        {
                            localPresenters.add(createSpacerPresenter(SpacerPosition.BETWEEN));
                        }
                        localPresenters.add(new AlphaHeaderPresenter(firstLetterForDisplayName));
                        currentLetter = firstLetterForDisplayName;

                        // At i == 0 there is no previous row to close, so only later letter
                        // changes mark the row before them.
                        if (i != 0) {
                            W3FriendsListCellPresenter lastCellPresenter = appFriendPresenters.get(i - 1);
                            lastCellPresenter.setIsLastInSection(true);
                            lastCellPresenter.setFromScreen("friends");
                        }
                    }
                    localPresenters.add(friendsListCellPresenter);
                }
            }

            if (addSpacers)
            {
                localPresenters.add(createSpacerPresenter(SpacerPosition.BOTTOM));
            }
        }
        else
        {
            // Until a build completes, the list holds only this loading row, with no sections or
            // spacers.
            localPresenters.add(new FullScreenLoadingPresenter());
        }

        // When the view is gone or hidden the built list is discarded; onEnterFragment builds it
        // again later.
        if ((W3FriendsListPresenter.this.view == null) || !isVisible()) { return; }

        if (ListUtils.isEmpty(localPresenters) && addSpacers) {
            localPresenters.add(createSpacerPresenter(SpacerPosition.TOP));
        }

        final List<RecyclerViewPresenter> presenters = localPresenters;
        // The list is assembled on the calling thread and only the view update is deferred through
        // runOnUIThread.
        UIUtils.runOnUIThread(() -> showFriendsList(presenters));
    }

    private void showFriendsList(List<RecyclerViewPresenter> friendsListContent)
    {
        // Checked again because the view may be cleared between deferring the update and running
        // it.
        if (W3FriendsListPresenter.this.view != null)
        {
            W3FriendsListPresenter.this.view.setFriendsListContent(friendsListContent);
        }
    }

    private void loadFriends() {
        // With a valid Facebook session the inviteable friends are fetched first; either way the
        // lists end up rebuilt.
        if (this.facebookManager.isSessionValid()) {
            this.fetchInviteableFriends();
        } else {
            this.buildFriendsLists();
        }
    }

    @Override
    public void onEventDispatched(final Event e) {
        switch (e.getEventType()) {
            case FACEBOOK_FRIENDS_SYNCED:
            case FACEBOOK_STATUS_CHANGED:
                // Both Facebook events lead to the same full reload through loadFriends.
                UIUtils.runOnUIThreadImmediate(() -> refreshAfterFacebookChange());
                break;
            default:
                break;
        }
    }

    private void refreshAfterFacebookChange() {
        this.loadFriends();
    }

    private void fetchInviteableFriends() {
        this.facebookManager.getInviteableFriends(new FacebookListener() {
            @Override
            public final void onFailure() {
                // Failure and success both build the lists, so a failed Facebook request still
                // yields app friends, contacts and opponents.
                W3FriendsListPresenter.this.buildFriendsLists();
            }

            @Override
            public final void onSuccess() {
                W3FriendsListPresenter.this.buildFriendsLists();
            }
        }, this.application.getMultiFriendSelectorManager().getExcludedIDs());
    }

    private void buildFriendsLists() {
        // compareAndSet admits one caller; isBuilding is released as the final step of the
        // background work.
        if (this.isBuilding.compareAndSet(false, true)) {
            // Resetting the flag and redrawing first puts the loading row on screen while the
            // lists are rebuilt.
            this.friendsLoaded = false;
            this.updateFriendsList();
            (new AsyncTask<Void, Void, Void>() {
                @Override
                protected final Void doInBackground(Void... voids) {
                    // These lists are cleared and refilled off the UI thread; the search pool is
                    // built in a new list and published whole.
                    final ArrayList<W3FriendsListCellPresenter> newPresenters = new ArrayList<>();
                    // Both lists are emptied first so each build starts from nothing rather than
                    // adding to the previous one.
                    W3FriendsListPresenter.this.facebookFriendPresenters.clear();
                    W3FriendsListPresenter.this.appFriendPresenters.clear();
                    Thread.currentThread().setName("FriendsListFragment_buildSortAndDisplayLists");
                    // Shared by app friends, contacts and opponents: a user id gets a row only the
                    // first time it appears, so someone who is both a Facebook app friend and a
                    // contact gets one row, built by the Facebook path.
                    LongSparseArray<Boolean> appFriendsUserIds = new LongSparseArray<>();
                    if (W3FriendsListPresenter.this.facebookManager.isSessionValid()) {
                        List<FacebookFriend> appFriends = W3FriendsListPresenter.this.facebookManager.getCurrentFacebookUser().getAppFriends();
                        List<FacebookFriend> friends = W3FriendsListPresenter.this.facebookManager.getCurrentFacebookUser().getFacebookFriends();
                        if (null != friends) {
                            // Every Facebook friend gets a row with no id check; these rows go
                            // only into the search pool.
                            for (FacebookFriend fbUser : friends) {
                                W3FriendsListCellPresenter friendCellPresenter = W3FriendsListPresenter.this.cellPresenterFactory.create(null, fbUser, null, false, W3FriendsListPresenter.this.source);
                                W3FriendsListPresenter.this.facebookFriendPresenters.add(friendCellPresenter);
                            }
                        }

                        if (null != appFriends) {
                            for (FacebookFriend fbUser : appFriends) {
                                try {
                                    // Maps the Facebook id to a cached app user id; a friend
                                    // without one throws and is skipped.
                                    long userId = W3FriendsListPresenter.this.userCenter.getCachedFacebookUserUserId(fbUser.getFacebookId());
                                    W3FriendsListCellPresenter friendCellPresenter = W3FriendsListPresenter.this.createPresenterForUserId(userId);
                                    // createPresenterForUserId returns null for the coach, blocked
                                    // users and unknown users, so those are left out.
                                    if (null != friendCellPresenter && !(Boolean) appFriendsUserIds.get(userId, false)) {
                                        appFriendsUserIds.put(userId, true);
                                        friendCellPresenter.setFromScreen("friends");
                                        W3FriendsListPresenter.this.appFriendPresenters.add(friendCellPresenter);
                                    }
                                } catch (UserNotFoundException e) {
                                    // friends without a cached user id are skipped
                                }
                            }
                        }
                    }

                    List<User> contactUsers = W3FriendsListPresenter.this.contactsManager.getAllAppContactsUsers();
                    W3FriendsListCellPresenter friendCellPresenter;
                    if (!ListUtils.isEmpty(contactUsers)) {
                        for (User contactPresenter : contactUsers) {
                            long contactUserId = contactPresenter.getUserId();
                            friendCellPresenter = W3FriendsListPresenter.this.createPresenterForUserId(contactPresenter.getUserId());
                            if (null != friendCellPresenter && !(Boolean) appFriendsUserIds.get(contactUserId, false)) {
                                appFriendsUserIds.put(contactUserId, true);
                                friendCellPresenter.setFromScreen("friends");
                                W3FriendsListPresenter.this.appFriendPresenters.add(friendCellPresenter);
                            }
                        }
                    }

                    // Recent opponents are handled last, so they are only added when no earlier
                    // source already produced a row for the same id.
                    Iterator opponentIterator = W3FriendsListPresenter.this.userCenter.getRecentOpponents().iterator();

                    while (opponentIterator.hasNext()) {
                        long contactUserId = (Long) opponentIterator.next();
                        // The coach and blocked users are filtered here explicitly, since this
                        // path calls the factory directly instead of createPresenterForUserId.
                        if (!Words2Config.isWordsCoachId(contactUserId) && !W3FriendsListPresenter.this.userCenter.isBlockingOrBlockedByUser(contactUserId)) {
                            User opponentUser;
                            try {
                                opponentUser = W3FriendsListPresenter.this.userCenter.getUser(contactUserId);
                            } catch (UserNotFoundException e) {
                                // An opponent missing from the user center is logged and skipped
                                // without ending the loop.
                                W3FriendsListPresenter.this.exceptionLogger.caughtException(e);
                                continue;
                            }

                            if (!(Boolean) appFriendsUserIds.get(contactUserId, false)) {
                                friendCellPresenter = W3FriendsListPresenter.this.cellPresenterFactory.create(opponentUser, null, null, true, W3FriendsListPresenter.this.source);
                                friendCellPresenter.setFromScreen("friends");
                                W3FriendsListPresenter.this.appFriendPresenters.add(friendCellPresenter);
                            }
                        }
                    }

                    // The search pool is the app rows followed by all Facebook rows, sorted as one
                    // list before it is published.
                    newPresenters.addAll(W3FriendsListPresenter.this.appFriendPresenters);
                    newPresenters.addAll(W3FriendsListPresenter.this.facebookFriendPresenters);

                    Collections.sort(W3FriendsListPresenter.this.facebookFriendPresenters, (f1, f2) -> W3FriendsListPresenter.compareByDisplayName(f1, f2));
                    Collections.sort(newPresenters, (f1, f2) -> W3FriendsListPresenter.compareByDisplayName(f1, f2));
                    // Assigned only after sorting, so a running search sees either the previous
                    // pool or this complete, sorted one.
                    W3FriendsListPresenter.this.allPresenters = newPresenters;
                    // Sorted before friendsLoaded is set, because updateFriendsList groups rows
                    // under letter headers in this order.
                    Collections.sort(W3FriendsListPresenter.this.appFriendPresenters, (f1, f2) -> W3FriendsListPresenter.compareByDisplayName(f1, f2));

                    // Reports the number of app rows, as text, after duplicates were removed.
                    W3FriendsListPresenter.this.trackHelper.countFlowsCreateGame("friends", null, "viewed", "alpha", null, String.valueOf(W3FriendsListPresenter.this.appFriendPresenters.size()), null);
                    // Set before the redraw so updateFriendsList produces the real list instead of
                    // the loading row; this call runs on the pool thread, matching its
                    // WorkerThread annotation.
                    W3FriendsListPresenter.this.friendsLoaded = true;
                    W3FriendsListPresenter.this.updateFriendsList();

                    userCenter.markBadgedUsersAsSeen();

                    // Released last, so a build requested by an event during this work is ignored
                    // rather than started alongside it.
                    W3FriendsListPresenter.this.isBuilding.set(false);
                    return null;
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }

    }

    private W3FriendsListCellPresenter createPresenterForUserId(long userId)
    {
        // Returns null for the coach and for users in a block relation either way, so every caller
        // must check for null.
        if (Words2Config.isWordsCoachId(userId)) {
            return null;
        }
        else if (this.application.getUserCenter().isBlockingOrBlockedByUser(userId))
        {
            return null;
        }
        else
        {
            W3FriendsListCellPresenter friendsListCellPresenter = null;
            try
            {
                User localUser = this.application.getUserCenter().getUser(userId);
                // With a valid session and a positive Facebook id the row is tied to the matching
                // Facebook app friend, which may be null if none matches; otherwise a plain
                // app-user row is made.
                if ((this.facebookManager.isSessionValid()) && (localUser.getFacebookId() > 0))
                {
                    FacebookFriend fbFriend = this.facebookManager.getCurrentFacebookUser().getFacebookAppFriendById(localUser.getFacebookId());
                    friendsListCellPresenter = cellPresenterFactory.create(localUser, fbFriend, null, true, this.source);
                    friendsListCellPresenter.setFromScreen("friends");
                    // The username is replaced by the display name, so letter headers for such
                    // rows follow the display name.
                    friendsListCellPresenter.setUsername(localUser.getDisplayName());
                    if (null != fbFriend) {
                        friendsListCellPresenter.setUser(localUser);
                    }
                }
                else
                {
                    friendsListCellPresenter = cellPresenterFactory.create(localUser, null, null, true, this.source);
                }
            }
            catch (UserNotFoundException e) {
                // A missing user is logged and null is returned.
                exceptionLogger.caughtException(e);
            }
            return friendsListCellPresenter;
        }
    }

    private static int compareByDisplayName(W3FriendsListCellPresenter friend1, W3FriendsListCellPresenter friend2)
    {
        // Rows are ordered by lowercased display names through a Collator for the default locale,
        // so ordering follows locale rules rather than raw character codes.
        final String friend1Name = friend1.getDisplayNameLowercase();
        final String friend2Name = friend2.getDisplayNameLowercase();
        Collator localCollator = Collator.getInstance();
        UIUtils.replaceSimilarLetters(friend1Name);
        UIUtils.replaceSimilarLetters(friend2Name);
        return localCollator.compare(friend1Name, friend2Name);
   }

    /**
     * Called from onPostExecute and from the lookup error callback; removals change the passed
     * list in place.
     */
    public List<RecyclerViewPresenter> updatePresenters(List<RecyclerViewPresenter> presenters, String searchString)
    {
        //Remove no results cells from previous searches
        for (Iterator<RecyclerViewPresenter> itr = presenters.iterator(); itr.hasNext(); ) {
            RecyclerViewPresenter curPres = itr.next();
            // The view holder class is checked before the cast, so spacers and headers are never
            // cast to a friend cell.
            if(curPres.getViewHolderClass().equals(W3FriendsListCellViewHolder.class) &&
                    ((W3FriendsListCellPresenter)curPres).getState().equals(W3FriendsListCellPresenter.State.NO_RESULT)) { itr.remove(); };
        }

        // Fewer than four rows after removal counts as an empty search; e.g. with spacers and a
        // search header, text with no local matches gives top spacer, header, server row and
        // bottom spacer, and once the server row turns no-result and is removed, three remain, so
        // this layout replaces them.
        if(presenters.size() < 4 && !TextUtils.isEmpty(searchString))
        {
            List<RecyclerViewPresenter> results = new ArrayList<RecyclerViewPresenter>();
            results.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
            results.add(emptySearchResultsPresenter);

            // The referrals cell and a closing spacer are added only when the referrals manager
            // reports the cell should be shown.
            if(referralsManager.showCellIfAppropriate()) {
                results.add(referralsCellSocialPresenter);
                results.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
            }

            return results;
        }

        // Otherwise the list, minus any no-result rows, is returned as is.
        return presenters;
    }
}
