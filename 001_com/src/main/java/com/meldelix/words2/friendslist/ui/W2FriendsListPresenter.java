/*
 * Builds the rows for a three-tab friend picker and a type-ahead search list, and hands them to
 * FriendsListView as lists of RecyclerViewPresenter. The tabs are a play-now list of app users, a
 * Facebook invite list and an SMS contact invite list. The constructor calls loadData, which can
 * first fetch inviteable Facebook friends and then runs loadAllLists. That method fills and sorts
 * the section lists on a thread-pool AsyncTask, sets dataLoaded and calls the three update
 * methods, which show a loading row until dataLoaded is true. Search filters the published
 * allCellPresenters pool in the background and, after a 500 ms pause, asks Words2UserCenter for a
 * matching user. Facebook events and a granted contacts permission call loadData again, and
 * loadInProgress keeps a second rebuild from starting while one runs.
 */
package com.meldelix.words2.friendslist.ui;


import com.meldelix.words2.ui.friendslist.FriendsListView;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import android.Manifest;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.WorkerThread;
import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.W2ComponentProvider;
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
import com.meldelix.words2.contacts.domain.Contact;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.wwf3.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.words2.permissions.domain.ShouldRequestPermissionResult;
import com.meldelix.words2.permissions.domain.ShouldRequestPermissionUseCase;
import com.meldelix.words2.permissions.ui.PermissionRequestNavigatorData;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Acts as an event-bus handler for Facebook events and as the listener for the contacts-permission
 * flow. The inherited view field is checked for null before the view is used here, including
 * inside posted runnables, which run later.
 */
public class W2FriendsListPresenter extends BaseFragmentPresenter<FriendsListView> implements EventBus.IEventHandler, RequestPermissionNavigator.Listener {
    private W2SpacerPresenterFactory spacerFactory;
    @NonNull Words2UserCenter mUserCenter;
    @NonNull private FacebookManager mFacebookManager;
    private FriendsListInviteFriendsPresenter mInviteFriendsPresenter;
    private FriendsListCellPresenterFactory mCellPresenterFactory;
    /**
     * Search pool, made of the play-now and Facebook friend cells. The loader builds a new list
     * and assigns it in one step instead of mutating this one, so volatile is what makes the new
     * reference visible to search threads.
     */
    volatile ArrayList<FriendsListCellPresenter> allCellPresenters = new ArrayList<>();
    /**
     * The Facebook invite tab's cells. These and the other section lists below are cleared and
     * refilled only inside the loadAllLists background task.
     */
    private ArrayList<FriendsListCellPresenter> facebookFriendPresenters = new ArrayList<>();
    private ArrayList<FriendsListCellPresenter> smsContactPresenters = new ArrayList<>();
    /**
     * A single cell reused as the last row of every non-empty search; its state moves from
     * searching to either a found user or no result.
     */
    FriendsListCellPresenter searchResultPresenter;
    private ArrayList<FriendsListCellPresenter> playNowPresenters = new ArrayList<>();
    private ArrayList<FriendsListCellPresenter> newAndRecentPresenters = new ArrayList<>();
    private ArrayList<FriendsListCellPresenter> activelyPlayingPresenters = new ArrayList<>();
    private ArrayList<FriendsListCellPresenter> onlinePresenters = new ArrayList<>();
    /**
     * Created lazily in onPostExecute, which runs on the main thread. Its queue only ever holds
     * the pending debounced user lookup.
     */
    Handler mHandler;
    /**
     * While false, each update method emits a single FullScreenLoadingPresenter instead of real
     * rows.
     */
    private boolean dataLoaded;
    /**
     * Set by compareAndSet at the start of loadAllLists and cleared at the end of its background
     * task, so calls made while it is set are dropped, not queued.
     */
    private AtomicBoolean loadInProgress = new AtomicBoolean(false);
    /**
     * The latest query text. Async search results are applied only if their query still equals
     * this ignoring case, so nulling it drops everything pending, since equalsIgnoreCase(null) is
     * false.
     */
    String mSearchQuery;
    /**
     * Keyed by the exact query string, so "Bob" and "bob" are separate entries. A null lookup
     * result is also stored.
     */
    Map<String, User> mSearchUserCache = new HashMap<>();
    private EventBus mEventbus;
    @NonNull private Words2ZTrackHelper mTrackHelper;
    @NonNull private ShouldRequestPermissionUseCase mShouldRequestPermissionUseCase;
    @NonNull private RequestPermissionNavigator mPermissionNavigator;
    /**
     * When true, the online section comes before new-and-recent in the play-now tab; the
     * constructor overwrites this initial value from the ordering config.
     */
    private boolean mOnlineFirst = true;
    @NonNull private FriendsListOrderingEOSConfig mOrderingConfig;
    /**
     * When set, spacer rows from spacerFactory frame each list and separate its sections.
     */
    boolean mAddSpacers;
    @NonNull boolean mHasSearchHeader;
    @NonNull private boolean mUpperCaseHeaders;

    /**
     * Passed to each cell created afterwards; setSource only updates the search result and invite
     * presenters, not cells that already exist.
     */
    private String mSource;

    /**
     * The view is set up, handlers are registered and loading starts all inside construction, so
     * the tab lists show loading rows from the start.
     */
    @Inject
    public W2FriendsListPresenter(@NonNull FriendsListView friendsListView,
                                  @NonNull Words2UserCenter userCenter,
                                  @NonNull FacebookManager facebookManager,
                                  @NonNull FriendsListInviteFriendsPresenter friendsListInviteFriendsPresenter,
                                  @NonNull FriendsListCellPresenterFactory friendsListCellPresenterFactory,
                                  @NonNull Words2ZTrackHelper trackHelper,
                                  @NonNull EventBus eventbus,
                                  @NonNull @Named("add_spacers") boolean addSpacers,
                                  @NonNull @Named("has_search_header") boolean hasSearchHeader,
                                  @NonNull @Named("upper_case_headers") boolean upperCaseHeaders,
                                  @NonNull @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory,
                                  @NonNull ShouldRequestPermissionUseCase shouldRequestPermissionUseCase,
                                  @NonNull RequestPermissionNavigator permissionNavigator,
                                  @NonNull FriendsListOrderingEOSConfig orderingConfig) {
        super(friendsListView);
        mHasSearchHeader = hasSearchHeader;
        this.spacerFactory = spacerFactory;
        mAddSpacers = addSpacers;
        mUpperCaseHeaders = upperCaseHeaders;
        mUserCenter = userCenter;
        mFacebookManager = facebookManager;
        mTrackHelper = trackHelper;
        mShouldRequestPermissionUseCase = shouldRequestPermissionUseCase;
        mPermissionNavigator = permissionNavigator;

        // The header is shown at once; onSearchClicked swaps it for the search bar and
        // onCancelClicked swaps it back.
        view.setHeaderText(R.string.create_friends);
        view.showHeader();

        mInviteFriendsPresenter = friendsListInviteFriendsPresenter;

        mCellPresenterFactory = friendsListCellPresenterFactory;
        // mSource is still null here, so this cell only gets a source through a later setSource
        // call.
        searchResultPresenter = friendsListCellPresenterFactory.create(null, null, null, false, mSource);

        mOrderingConfig = orderingConfig;
        // With ordering on, new-and-recent is listed before online friends; with it off, online
        // comes first.
        mOnlineFirst = !mOrderingConfig.isOrderingOn();

        mEventbus = eventbus;
        // Registration happens before loadData so a sync event fired during the first load still
        // triggers a reload once the running load has finished.
        mEventbus.registerEvent(Event.Type.FACEBOOK_FRIENDS_SYNCED, this);
        mEventbus.registerEvent(Event.Type.FACEBOOK_STATUS_CHANGED, this);
        loadData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the event bus would keep calling loadData on a destroyed presenter.
        mEventbus.deregisterHandler(this);
    }

    public void onSearchClicked() {
        // Clearing the query makes any result still in flight from an earlier search fail the
        // currency check.
        mSearchQuery = null;
        view.showSearch();
    }

    public void onCancelClicked() {
        mSearchQuery = null;
        view.showHeader();
        // Search changed the isSearchResult and isLastInSection flags on cells that the tab lists
        // share, so the tabs are rebuilt to reassign them.
        updateFriendsList();
        updateInviteList();
        updateSMSInviteList();
    }

    /**
     * Runs on every text change; each call starts its own task, and only results whose query is
     * still current reach the view.
     */
    public void onSearchTextChanged(final String query) {
        mSearchQuery = query;

        (new AsyncTask<Void, Void, List<RecyclerViewPresenter>>() {
            @Override
            protected final List<RecyclerViewPresenter> doInBackground(final Void... params) {
                // Both sides are lowercased, so matching ignores case: "Jo" matches a display name
                // of "John".
                String lowercaseQuery = query.toLowerCase();
                List<RecyclerViewPresenter> friendsListItems = new ArrayList<>();

                if (mAddSpacers) {
                    friendsListItems.add(createSpacerPresenter(SpacerPosition.TOP));
                }

                if (mHasSearchHeader) {
                    friendsListItems.add(new AlphaHeaderPresenter(getString(R.string.friends_search_header)));
                }

                // With an empty query every cell matches and no search-result row is added, so the
                // list shows the whole pool.
                final boolean searchMode = !TextUtils.isEmpty(query);
                // The volatile reference is read once, so the loop walks one consistent list even
                // if the loader publishes a new pool meanwhile.
                final List<FriendsListCellPresenter> cells = allCellPresenters;
                final int size = cells.size();

                for (int a = 0; a < size; a++) {
                    FriendsListCellPresenter presenter = cells.get(a);
                    String lowerCaseName = presenter.getDisplayNameLowercase();
                    String lowerCaseUser = presenter.getUsername().toLowerCase();
                    // A cell matches if the query is a substring of its display name or its
                    // username; the display name may be null and is then skipped.
                    if (TextUtils.isEmpty(query) || lowerCaseName != null && lowerCaseName.contains(lowercaseQuery) || lowerCaseUser.contains(lowercaseQuery)) {
                        // These flags are set on the shared cell objects, which is why leaving
                        // search rebuilds the tab lists.
                        presenter.setIsSearchResult(true);
                        presenter.setIsLastInSection(false);
                        friendsListItems.add(presenter);
                    }
                }
                // In search mode the reusable server-search row goes last and is reset to its
                // searching state until the delayed lookup answers.
                if (searchMode) {
                    friendsListItems.add(searchResultPresenter);
                    searchResultPresenter.setIsLastInSection(true);
                    searchResultPresenter.setSearchingState();
                } else if (!ListUtils.isEmpty(friendsListItems)) {
                    RecyclerViewPresenter lastPresenter = friendsListItems.get(friendsListItems.size() - 1);
                    if (lastPresenter instanceof FriendsListCellPresenter) {
                        ((FriendsListCellPresenter)lastPresenter).setIsLastInSection(true);
                    }
                }

                if (mAddSpacers) {
                    friendsListItems.add(createSpacerPresenter(SpacerPosition.BOTTOM));
                }

                return friendsListItems;
            }

            @Override
            protected final void onPostExecute(List<RecyclerViewPresenter> result) {
                // A result for a query the user has already changed is thrown away rather than
                // shown.
                if (view != null && query.equalsIgnoreCase(mSearchQuery)) {
                    view.setSearchListContent(result);
                }

                /* Search triggers as you type, so we just wait until the user type is done and settled */
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // Removing all queued callbacks cancels the previous lookup. If "a", "ab" and
                // "abc" finish within 500 ms of each other, only the lookup for "abc" runs.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // A cached query skips the server call; since a null result is also
                        // cached, a miss with no user still triggers a fresh search.
                        User searchUser = mSearchUserCache.get(query);
                        if (searchUser == null) {
                            AppModelCallback<User> getUserCallback = new AppModelCallback<User>() {
                                @Override
                                public final void onError(@NonNull AppModelErrorCode error, @NonNull String message) {
                                    if (query.equalsIgnoreCase(mSearchQuery)) {
                                        searchResultPresenter.setNoResultState();
                                    }
                                }

                                @Override
                                public final void onComplete(@Nullable User result) {
                                    // The result is cached before the currency check, so a later
                                    // query with the same text can reuse it.
                                    mSearchUserCache.put(query, result);

                                    if (query.equalsIgnoreCase(mSearchQuery)) {
                                        searchResultPresenter.setSearchResultUser(result);
                                    }
                                }
                            };
                            try {
                                mUserCenter.searchUser(query, getUserCallback);
                            } catch (UserNotFoundException e) {
                                // no result found, don't do anything
                            }
                        } else if (query.equalsIgnoreCase(mSearchQuery)) {
                            searchResultPresenter.setSearchResultUser(searchUser);
                        }
                    }
                }, 500L);
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Only presenters that already exist here are updated; cells built by the next loadAllLists
     * read mSource when they are created.
     */
    public void setSource(String source) {
        mSource = source;
        searchResultPresenter.setSource(mSource);
        mInviteFriendsPresenter.setSource(mSource);
    }

    private RecyclerViewPresenter createSpacerPresenter(SpacerPosition position) {
        return spacerFactory.create(position);
    }

    /**
     * Builds the Facebook invite tab on the calling thread and posts the finished list to the UI
     * thread. It shows loading, then either an invite prompt when there are no Facebook friends or
     * an alphabetical list.
     */
    @WorkerThread
    public void updateInviteList() {
        if (view == null) {
            return;
        }

        final ArrayList<RecyclerViewPresenter> presenters = new ArrayList<>();
        if (!dataLoaded) {
            presenters.add(new FullScreenLoadingPresenter());
        } else if (ListUtils.isEmpty(facebookFriendPresenters)) {
            if (mAddSpacers) {
                presenters.add(createSpacerPresenter(SpacerPosition.TOP));
            }

            presenters.add(mInviteFriendsPresenter);

            if (mAddSpacers) {
                presenters.add(createSpacerPresenter(SpacerPosition.BOTTOM));
            }
        } else {
            // Groups the sorted friends under a header each time the first letter changes. For
            // "Amy", "Ann", "Bob" the rows are A, Amy, Ann, B, Bob, with Ann and Bob flagged last
            // in their sections.
            FriendsListCellPresenter presenter;
            String lastFirstLetter = null;
            int size = facebookFriendPresenters.size();
            for (int i = 0; i < size; i++) {
                presenter = facebookFriendPresenters.get(i);
                // Only the final item is flagged last here; earlier section ends are flagged when
                // the next letter starts.
                presenter.setIsLastInSection(i == size - 1);
                presenter.setIsSearchResult(false);
                String letter = StringUtils.firstLetterUpper(presenter.getUsername());

                // lastFirstLetter starts null and equalsIgnoreCase(null) is false, so the first
                // item always opens a section.
                if (!letter.equalsIgnoreCase(lastFirstLetter)) {
                    if (mAddSpacers) {
                        // Only the first section gets a TOP spacer; later letter changes get
                        // BETWEEN.
                        presenters.add(createSpacerPresenter(i == 0 ? SpacerPosition.TOP : SpacerPosition.BETWEEN));
                    }

                    presenters.add(new AlphaHeaderPresenter(letter));
                    if (i != 0) {
                        facebookFriendPresenters.get(i - 1).setIsLastInSection(true);
                    }
                    lastFirstLetter = letter;
                }

                presenters.add(presenter);
            }

            if (mAddSpacers) {
                presenters.add(createSpacerPresenter(SpacerPosition.BOTTOM));
            }
        }

        // The list is built off the UI thread but handed over on it, and the view is checked again
        // there since the runnable runs later.
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public final void run() {
                if (view != null) {
                    view.setInviteListContent(presenters);
                }
            }
        });
    }

    /**
     * Builds the SMS contact tab in the same way as updateInviteList: a loading row, the invite
     * prompt when there are no contacts, or letter sections over smsContactPresenters.
     */
    @WorkerThread
    public void updateSMSInviteList() {
        if (view == null) {
            return;
        }

        final ArrayList<RecyclerViewPresenter> presenters = new ArrayList<>();
        if (!dataLoaded) {
            presenters.add(new FullScreenLoadingPresenter());
        } else if (ListUtils.isEmpty(smsContactPresenters)) {
            if (mAddSpacers) {
                presenters.add(createSpacerPresenter(SpacerPosition.TOP));
            }

            presenters.add(mInviteFriendsPresenter);

            if (mAddSpacers) {
                presenters.add(createSpacerPresenter(SpacerPosition.BOTTOM));
            }
        } else {
            FriendsListCellPresenter presenter;
            String lastFirstLetter = null;
            int size = smsContactPresenters.size();
            for (int i = 0; i < size; i++) {
                presenter = smsContactPresenters.get(i);
                presenter.setIsLastInSection(i == size - 1);
                presenter.setIsSearchResult(false);
                String letter = StringUtils.firstLetterUpper(presenter.getUsername());

                // A new header is opened whenever the first letter differs from the previous one,
                // ignoring case.
                if (!letter.equalsIgnoreCase(lastFirstLetter)) {
                    if (mAddSpacers) {
                        presenters.add(createSpacerPresenter(i == 0 ? SpacerPosition.TOP : SpacerPosition.BETWEEN));
                    }

                    presenters.add(new AlphaHeaderPresenter(letter));
                    if (i != 0) {
                        smsContactPresenters.get(i - 1).setIsLastInSection(true);
                    }
                    lastFirstLetter = letter;
                }

                presenters.add(presenter);
            }

            if (mAddSpacers) {
                presenters.add(createSpacerPresenter(SpacerPosition.BOTTOM));
            }
        }

        // The SMS list is handed to the view only on the UI thread, after the view is checked
        // again.
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public final void run() {
                if (view != null) {
                    view.setSMSInviteListContent(presenters);
                }
            }
        });
    }

    /**
     * Reads the string from the application context and uppercases it, using the default locale,
     * when upper-case headers are configured.
     */
    private String getString(@StringRes int resId) {
        String str = Words2Application.getInstance().getString(resId);
        return mUpperCaseHeaders ? str.toUpperCase() : str;
    }

    /**
     * Builds the play-now tab. With online-first the order is online, new-and-recent, actively
     * playing, then letter sections of playNowPresenters; with ordering on, new-and-recent comes
     * before online.
     */
    @WorkerThread
    public void updateFriendsList() {
        final ArrayList<RecyclerViewPresenter> finalFriendsListItems = new ArrayList<>();

        if (dataLoaded) {
            FriendsListCellPresenter presenter;
            String lastFirstLetter;
            int size;
            // position starts at TOP and becomes BETWEEN after the first spacer, so whichever
            // section comes first gets the TOP spacer.
            SpacerPosition position = SpacerPosition.TOP;
            // Online section placed first only when ordering is off.
            if (mOnlineFirst && !ListUtils.isEmpty(onlinePresenters)) {
                if (mAddSpacers) {
                    finalFriendsListItems.add(createSpacerPresenter(position));
                    position = SpacerPosition.BETWEEN;
                }

                finalFriendsListItems.add(new AlphaHeaderPresenter(getString(R.string.friends_item_online)));
                size = onlinePresenters.size();
                for (int i = 0; i < size; i++) {
                    presenter = onlinePresenters.get(i);
                    presenter.setIsLastInSection(i == size - 1);
                    finalFriendsListItems.add(presenter);
                }
            }

            if (!ListUtils.isEmpty(newAndRecentPresenters)) {
                if (mAddSpacers) {
                    finalFriendsListItems.add(createSpacerPresenter(position));
                    position = SpacerPosition.BETWEEN;
                }

                // The new-and-recent header also carries the number of entries in that section.
                finalFriendsListItems.add(new AlphaHeaderPresenter(getString(R.string.friends_item_new_and_recent), newAndRecentPresenters.size()));
                size = newAndRecentPresenters.size();
                for (int i = 0; i < size; i++) {
                    presenter = newAndRecentPresenters.get(i);
                    presenter.setIsLastInSection(i == size - 1);
                    finalFriendsListItems.add(presenter);
                }
            }

            // Online section placed after new-and-recent when ordering is on; this and the earlier
            // block are never both taken.
            if (!mOnlineFirst && !ListUtils.isEmpty(onlinePresenters)) {
                if (mAddSpacers) {
                    finalFriendsListItems.add(createSpacerPresenter(position));
                    position = SpacerPosition.BETWEEN;
                }

                finalFriendsListItems.add(new AlphaHeaderPresenter(getString(R.string.friends_item_online)));
                size = onlinePresenters.size();
                for (int i = 0; i < size; i++) {
                    presenter = onlinePresenters.get(i);
                    presenter.setIsLastInSection(i == size - 1);
                    finalFriendsListItems.add(presenter);
                }
            }

            if (!ListUtils.isEmpty(activelyPlayingPresenters)) {
                if (mAddSpacers) {
                    finalFriendsListItems.add(createSpacerPresenter(position));
                    position = SpacerPosition.BETWEEN;
                }

                finalFriendsListItems.add(new AlphaHeaderPresenter(getString(R.string.friends_item_actively_playing)));
                size = activelyPlayingPresenters.size();
                for (int i = 0; i < size; i++) {
                    presenter = activelyPlayingPresenters.get(i);
                    presenter.setIsLastInSection(i == size - 1);
                    finalFriendsListItems.add(presenter);
                }
            }

            // The final section groups play-now users by first letter, like the invite tabs. It is
            // the only section that adds a BOTTOM spacer.
            if (!ListUtils.isEmpty(playNowPresenters)) {
                lastFirstLetter = null;
                size = playNowPresenters.size();
                for (int i = 0; i < size; i++) {
                    presenter = playNowPresenters.get(i);
                    presenter.setIsLastInSection(i == size - 1);

                    String letter = StringUtils.firstLetterUpper(presenter.getUsername());
                    presenter.setIsSearchResult(false);

                    if (!letter.equalsIgnoreCase(lastFirstLetter)) {
                        if (mAddSpacers) {
                            finalFriendsListItems.add(createSpacerPresenter(position));
                            position = SpacerPosition.BETWEEN;
                        }

                        finalFriendsListItems.add(new AlphaHeaderPresenter(letter));
                        if (i != 0) {
                            playNowPresenters.get(i - 1).setIsLastInSection(true);
                        }
                        lastFirstLetter = letter;
                    }

                    finalFriendsListItems.add(presenter);
                }
                if (mAddSpacers) {
                    finalFriendsListItems.add(createSpacerPresenter(SpacerPosition.BOTTOM));
                }
            }
        } else {
            // Before loading has finished, the tab shows a single loading row.
            finalFriendsListItems.add(new FullScreenLoadingPresenter());
        }

        // Nothing is posted unless the presenter is visible; the tab gets content on a later call.
        if (view != null && isVisible()) {
            // The list can only be empty when loading has finished and every section is empty; the
            // invite prompt then fills the tab.
            if (ListUtils.isEmpty(finalFriendsListItems)) {
                if (mAddSpacers) {
                    finalFriendsListItems.add(createSpacerPresenter(SpacerPosition.TOP));
                }

                finalFriendsListItems.add(mInviteFriendsPresenter);

                if (mAddSpacers) {
                    finalFriendsListItems.add(createSpacerPresenter(SpacerPosition.BOTTOM));
                }
            }

            UIUtils.runOnUIThread(new Runnable() {
                @Override
                public final void run() {
                    if (view != null) {
                        view.setFriendsListContent(finalFriendsListItems);
                    }
                }
            });
        }
    }

    /**
     * Both paths end in loadAllLists, so the lists are rebuilt whether or not the Facebook fetch
     * succeeds.
     */
    private void loadData() {
        // With a valid Facebook session, inviteable friends are fetched first and the lists are
        // built in their callback, on success or failure.
        if (mFacebookManager.isSessionValid()) {
            fetchInviteableFriends();
        } else {
            loadAllLists();
        }
    }

    @Override
    public void onEventDispatched(final Event e) {
        switch (e.getEventType()) {
            case FACEBOOK_STATUS_CHANGED:
            case FACEBOOK_FRIENDS_SYNCED:
                // The reload is handed to UIUtils.runOnUIThreadImmediate, so loadData and its
                // first update calls are not run on the event bus's calling thread.
                UIUtils.runOnUIThreadImmediate(new Runnable() {
                    @Override
                    public final void run() {
                        loadData();
                    }
                });
                break;
        }
    }

    @Override
    public void onPermissionGranted() {
        if (view != null) {
            loadData();
        }
    }

    @Override
    public void onPermissionDeclined() {
        // Nothing to do when the permission is declined.
    }

    private void fetchInviteableFriends() {
        // The excluded IDs from the multi-friend selector manager are passed along with the
        // request; success and failure both go on to loadAllLists.
        mFacebookManager.getInviteableFriends(new FacebookListener() {
            @Override
            public final void onSuccess() {
                loadAllLists();
            }

            @Override
            public final void onFailure() {
                loadAllLists();
            }
        }, Words2Application.getInstance().getMultiFriendSelectorManager().getExcludedIDs()
        );
    }

    /**
     * The state goes from loading to building lists to loaded. If a load is already running the
     * call returns at once, so a reload requested mid-build is not repeated afterwards.
     */
    private void loadAllLists() {
        if (loadInProgress.compareAndSet(false, true)) {
            // Resetting dataLoaded before the three update calls makes each tab switch to its
            // loading row right away.
            dataLoaded = false;

            // show loading content until the lists are built
            updateInviteList();
            updateSMSInviteList();
            updateFriendsList();

            (new AsyncTask<Void, Void, Void>() {
                @Override
                protected final Void doInBackground(final Void... params) {
                    // The tab lists are cleared and refilled on a pool thread while tab callbacks
                    // may read them; the search pool is built in a new list and published whole.
                    final ArrayList<FriendsListCellPresenter> newCellPresenters = new ArrayList<>();
                    facebookFriendPresenters.clear();
                    smsContactPresenters.clear();
                    playNowPresenters.clear();
                    newAndRecentPresenters.clear();
                    activelyPlayingPresenters.clear();
                    onlinePresenters.clear();

                    // Naming the pool thread makes this work easy to identify in thread dumps.
                    Thread.currentThread().setName("FriendsListFragment_buildSortAndDisplayLists");

                    // Tracks user ids already placed in playNowPresenters, so a user found both as
                    // a Facebook app friend and as an address-book contact appears once.
                    LongSparseArray<Boolean> usersAdded = new LongSparseArray<>();
                    if (mFacebookManager.isSessionValid()) {
                        List<FacebookFriend> appFriends = mFacebookManager.getCurrentFacebookUser().getAppFriends();
                        List<FacebookFriend> facebookFriends = mFacebookManager.getCurrentFacebookUser().getFacebookFriends();
                        // build facebook friends list
                        if (facebookFriends != null) {
                            for (FacebookFriend facebookFriend : facebookFriends) {
                                // Each Facebook friend becomes an invite cell, with only the
                                // Facebook friend set.
                                FriendsListCellPresenter presenter = mCellPresenterFactory.create(null, facebookFriend, null, false, mSource);
                                facebookFriendPresenters.add(presenter);
                            }
                        }
                        // build facebook app friends list
                        if (appFriends != null) {
                            for (FacebookFriend appFriend : appFriends) {
                                try {
                                    // Maps the Facebook id to an app user id; an unknown id throws
                                    // and that friend is skipped.
                                    long fbUserId = mUserCenter.getCachedFacebookUserUserId(appFriend.getFacebookId());
                                    FriendsListCellPresenter presenter = createFriendPresenter(fbUserId);
                                    // A presenter is added only if createFriendPresenter returned
                                    // one and the id was not already added; get with a default of
                                    // false treats unseen ids as not added.
                                    if (presenter != null && !usersAdded.get(fbUserId, false)) {
                                        usersAdded.put(fbUserId, true);
                                        playNowPresenters.add(presenter);
                                    }
                                } catch (UserNotFoundException e) {
                                    // No matching Words With Friends user found.
                                    continue;
                                }
                            }
                        }
                    }

                    //Fetch Device Contacts
                    List<com.meldelix.toybox.contacts.Contact> allSMSContactsDetail = W2ComponentProvider.get().provideW2ContactsManager().getSmsContacts();
                    if (!ListUtils.isEmpty(allSMSContactsDetail)) {
                        for (com.meldelix.toybox.contacts.Contact sms : allSMSContactsDetail) {
                            // The contacts library type is copied into the domain Contact that the
                            // cell factory accepts.
                            Contact smsContact = new Contact(sms.getContactId(), sms.getContactName(), sms.getEmailAddresses(), sms.getPhoneNumbers());
                            FriendsListCellPresenter presenter = mCellPresenterFactory.create(null, null, smsContact, false, mSource);
                            smsContactPresenters.add(presenter);
                        }
                    }

                    //Fetch device contacts who are also Words With Friends users
                    List<User> allUsersInAddressBook = W2ComponentProvider.get().provideW2ContactsManager().getAllAppContactsUsers();
                    if (!ListUtils.isEmpty(allUsersInAddressBook)) {
                        for (User addressbookUser : allUsersInAddressBook) {
                            long userId = addressbookUser.getUserId();
                            FriendsListCellPresenter presenter = createFriendPresenter(addressbookUser.getUserId());
                            if (presenter != null && !usersAdded.get(userId, false)) {
                                usersAdded.put(userId, true);
                                playNowPresenters.add(presenter);
                            }
                        }
                    }
                    // build recent opponents list
                    for (Long id : mUserCenter.getRecentOpponents()) {
                        if (!Words2Config.isWordsCoachId(id) && !mUserCenter.isBlockingOrBlockedByUser(id)) {
                            try {
                                User u = mUserCenter.getUser(id);
                                if (!usersAdded.get(id, false)) {
                                    FriendsListCellPresenter presenter = mCellPresenterFactory.create(u, null, null, true, mSource);
                                    playNowPresenters.add(presenter);
                                }
                            } catch (UserNotFoundException unfe) {
                                Words2Application.getInstance().caughtException(unfe);
                            }
                        }
                    }

                    // build active and badged opponents list
                    List<Long> activeAndBadgedOpponents = mUserCenter.getActivelyPlayingFriends(false);
                    List<Long> alteredBadgedUsers = mUserCenter.getUserIdsToBadge(false);

                    for (Long id : activeAndBadgedOpponents) {
                        FriendsListCellPresenter presenter = createFriendPresenter(id);
                        if (presenter != null) {
                            // For example, with active ids [5, 7] and badged ids [7], 5 is marked
                            // actively playing and 7 is badged and marked new and returning.
                            if (alteredBadgedUsers.contains(id)) {
                                presenter.setBadged(alteredBadgedUsers.contains(id));
                                presenter.setIsNewAndReturning(true);
                                newAndRecentPresenters.add(presenter);
                            } else {
                                activelyPlayingPresenters.add(presenter);
                                presenter.setIsActivelyPlaying(true);
                            }
                        }
                    }

                    //build online friends list
                    for (User u : Words2Application.getInstance().getUserCenter().getOnlineFriends()) {
                        long userId = u.getUserId();
                        FriendsListCellPresenter presenter = createFriendPresenter(userId);
                        if (presenter != null) {
                            onlinePresenters.add(presenter);
                        }
                    }

                    // removeAll depends on FriendsListCellPresenter.equals, because both lists
                    // hold presenters created by separate createFriendPresenter calls.
                    activelyPlayingPresenters.removeAll(onlinePresenters);

                    // The search pool is the play-now cells plus the Facebook friend cells, copied
                    // before any of the lists are sorted.
                    newCellPresenters.addAll(playNowPresenters);
                    newCellPresenters.addAll(facebookFriendPresenters);

                    // sort
                    Collections.sort(facebookFriendPresenters, new Comparator<FriendsListCellPresenter>() {
                        public int compare(FriendsListCellPresenter fli1, FriendsListCellPresenter fli2) {
                            String name1 = fli1.getDisplayNameLowercase();
                            String name2 = fli2.getDisplayNameLowercase();
                            // Collator.getInstance() compares display names using the default
                            // locale's collation instead of raw character codes.
                            return Collator.getInstance().compare(name1, name2);
                        }
                    });
                    Collections.sort(newCellPresenters, new Comparator<FriendsListCellPresenter>() {
                        public int compare(FriendsListCellPresenter fli1, FriendsListCellPresenter fli2) {
                            String name1 = fli1.getDisplayNameLowercase();
                            String name2 = fli2.getDisplayNameLowercase();
                            return Collator.getInstance().compare(name1, name2);
                        }
                    });

                    // Assigned only after sorting, so searches see either the old pool or the
                    // complete new one.
                    allCellPresenters = newCellPresenters;

                    // sort actively playing entries
                    Collections.sort(activelyPlayingPresenters, new Comparator<FriendsListCellPresenter>() {
                        public int compare(FriendsListCellPresenter fli1, FriendsListCellPresenter fli2) {
                            String name1 = fli1.getDisplayNameLowercase();
                            String name2 = fli2.getDisplayNameLowercase();

                            // Users with an active game sort after those without. Within each
                            // group badged users come first, then names in collation order; for
                            // example, a badged user with no active game is listed before an
                            // unbadged one.
                            boolean hasActiveGame1 = mUserCenter.hasActiveGameAgainst(fli1.getUserId());
                            boolean hasActiveGame2 = mUserCenter.hasActiveGameAgainst(fli2.getUserId());

                            if (hasActiveGame1 != hasActiveGame2) {
                                return hasActiveGame1 ? 1 : -1;
                            }

                            if (fli1.getBadged() && !fli2.getBadged()) {
                                return -1;
                            } else if (!fli1.getBadged() && fli2.getBadged()) {
                                return 1;
                            }

                            return Collator.getInstance().compare(name1, name2);
                        }
                    });
                    //sort new and recents
                    Collections.sort(newAndRecentPresenters, new Comparator<FriendsListCellPresenter>() {
                        public int compare(FriendsListCellPresenter fli1, FriendsListCellPresenter fli2) {
                            String name1 = fli1.getDisplayNameLowercase();
                            String name2 = fli2.getDisplayNameLowercase();

                            return Collator.getInstance().compare(name1, name2);
                        }
                    });
                    //sort contacts
                    Collections.sort(playNowPresenters, new Comparator<FriendsListCellPresenter>() {
                        public int compare(FriendsListCellPresenter fli1, FriendsListCellPresenter fli2) {
                            String name1 = fli1.getDisplayNameLowercase();
                            String name2 = fli2.getDisplayNameLowercase();

                            return Collator.getInstance().compare(name1, name2);
                        }
                    });

                    // Reports how many users are in the play-now and new-and-returned lists for
                    // this build.
                    mTrackHelper.countFlowsCreateGame("play_now_tab", "viewed", null, null, String.valueOf(playNowPresenters.size()), null);
                    mTrackHelper.countFlowsCreateGame("play_now_tab", "new_and_returned", null, null, String.valueOf(newAndRecentPresenters.size()), null);

                    // Set before the update calls so they build real rows instead of loading rows.
                    dataLoaded = true;

                    updateFriendsList();
                    updateInviteList();
                    updateSMSInviteList();

                    // Badges are marked seen only after they have been used to build this load's
                    // new-and-recent section.
                    mUserCenter.markBadgedUsersAsSeen();
                    // Cleared only once the lists are built and handed to the update methods, so a
                    // reload requested during the build is dropped.
                    loadInProgress.set(false);

                    UIUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                // The SMS tab is shown only when at least one device contact was
                                // loaded.
                                view.showSMSTab(smsContactPresenters.size() > 0);

                                // Checked after every load; showPermissionRequest returns without
                                // doing anything when the use case says not to ask.
                                mShouldRequestPermissionUseCase.execute(Manifest.permission.READ_CONTACTS, W2FriendsListPresenter.this::showPermissionRequest);
                            }
                        }
                    });
                    return null;
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * The first request and later requests get different dialog text, chosen by
     * numberOfPreviousRequests. The presenter is passed as a WeakReference, so the navigator
     * holding the listener does not keep it alive.
     */
    private void showPermissionRequest(ShouldRequestPermissionResult result) {
        if (!result.shouldRequestPermission()) {
            return;
        }

        int title = result.numberOfPreviousRequests() == 0 ? R.string.contact_permission_dialog_title_first_request : R.string.contact_permission_dialog_title_subsequent_request;
        int message = result.numberOfPreviousRequests() == 0 ? R.string.contact_permission_dialog_message_first_request : R.string.contact_permission_dialog_message_subsequent_request;

        PermissionRequestNavigatorData data = PermissionRequestNavigatorData.builder()
                .permission(result.permission())
                .permissionDialogTitle(title)
                .permissionDialogMessage(message)
                .taxonomyKingdom("game_creation")
                .taxonomyPhylum("friends")
                .listener(new WeakReference<>(this))
                .build();
        mPermissionNavigator.execute(data);
    }

    /**
     * Returns null for the coach id, for users blocked in either direction and for unknown users,
     * whose exception is reported; callers skip null results.
     */
    private FriendsListCellPresenter createFriendPresenter(long factoryParam) {
        FriendsListCellPresenter presenter = null;
        if (Words2Config.isWordsCoachId(factoryParam)) {
            return null;
        }
        if (Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(factoryParam)) {
            return null;
        }
        try {
            User user = Words2Application.getInstance().getUserCenter().getUser(factoryParam);
            // Facebook data is attached only with a valid session and a positive Facebook id; the
            // cell's username is then set from the user's display name.
            if (mFacebookManager.isSessionValid() && user.getFacebookId() > 0) {
                FacebookFriend facebookFriend = mFacebookManager.getCurrentFacebookUser().getFacebookAppFriendById(user.getFacebookId());
                presenter = mCellPresenterFactory.create(user, facebookFriend, null, true, mSource);
                presenter.setUsername(user.getDisplayName());
                // setUser is called again only when the Facebook lookup found a matching app
                // friend.
                if (facebookFriend != null) {
                    presenter.setUser(user);
                }
            } else {
                presenter = mCellPresenterFactory.create(user, null, null, true, mSource);
            }
        } catch (UserNotFoundException unfe) {
            // No matching Words With Friends user found.
            Words2Application.getInstance().caughtException(unfe);
        }
        return presenter;
    }

    /**
     * Tab-view counts are reported only once loading has finished, so they always reflect a
     * complete list.
     */
    public void onInviteTabVisible() {
        if (dataLoaded) {
            mTrackHelper.countFlowsCreateGame("invite_tab", "viewed", null, null, String.valueOf(facebookFriendPresenters.size()), null);
        }
    }

    public void onSMSInviteTabVisible() {
        if (dataLoaded) {
            mTrackHelper.countFlowsCreateGame("sms_invite_tab", "viewed", null, null, String.valueOf(smsContactPresenters.size()), null);
        }
    }

    public void onFriendsTabVisible() {
        if (dataLoaded) {
            // Reports the same play-now viewed count that loadAllLists sends when a build
            // finishes.
            mTrackHelper.countFlowsCreateGame("play_now_tab", "viewed", null, null, String.valueOf(playNowPresenters.size()), null);
        }
    }
}
