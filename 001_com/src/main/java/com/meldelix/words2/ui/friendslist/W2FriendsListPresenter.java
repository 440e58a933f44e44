package com.meldelix.words2.ui.friendslist;

import android.Manifest;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.annotation.WorkerThread;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.permissions.PermissionRequestNavigatorData;
import com.meldelix.words2.permissions.RequestPermissionNavigator;
import com.meldelix.words2.permissions.ShouldRequestPermissionResult;
import com.meldelix.words2.permissions.ShouldRequestPermissionUseCase;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.ui.main.gamelist.SpacerPosition;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.UIUtils;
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

public class W2FriendsListPresenter extends BaseFragmentPresenter<FriendsListView>
implements EventBus.IEventHandler, RequestPermissionNavigator.Listener {
  ArrayList<FriendsListCellPresenter> allFriends = new ArrayList<>();
  ArrayList<FriendsListCellPresenter> playNowFriends = new ArrayList<>();
  ArrayList<FriendsListCellPresenter> inviteFriends = new ArrayList<>();
  ArrayList<FriendsListCellPresenter> smsFriends = new ArrayList<>();
  ArrayList<FriendsListCellPresenter> newAndRecentFriends = new ArrayList<>();
  ArrayList<FriendsListCellPresenter> activelyPlayingFriends = new ArrayList<>();
  ArrayList<FriendsListCellPresenter> onlineFriends = new ArrayList<>();
  AtomicBoolean isLoading = new AtomicBoolean(false);
  Map<String, User> searchUsers = new HashMap<>();
  FriendsListCellPresenter mSearchResultPresenter;
  Handler searchHandler;
  String searchQuery;
  boolean dataLoaded;
  String source;

  private boolean onlineFirst = true;

  FriendsListCellPresenterFactory cellPresenterFactory;

  private EventBus eventBus;

  Words2UserCenter userCenter;
  FacebookManager facebookManager;
  Words2ZTrackHelper trackHelper;

  private boolean upperCaseHeaders;
  boolean addSpacers;
  boolean hasSearchHeader;
  private W2SpacerPresenterFactory spacerPresenterFactory;
  private FriendsListInviteFriendsPresenter inviteFriendsPresenter;

  ShouldRequestPermissionUseCase shouldRequestPermissionUseCase;
  private RequestPermissionNavigator requestPermissionNavigator;

  @Inject
  public W2FriendsListPresenter(final FriendsListView view, Words2UserCenter userCenter,
      FacebookManager fbManager, FriendsListInviteFriendsPresenter inviteFriendsPresenter,
      final FriendsListCellPresenterFactory cellPresenterFactory, Words2ZTrackHelper trackHelper,
      EventBus eventBus,
      @Named("add_spacers") boolean addSpacers,
      @Named("has_search_header") boolean hasSearchHeader,
      @Named("upper_case_headers") boolean upperCaseHeaders,
      @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory,
      ShouldRequestPermissionUseCase shouldRequestPermissionUseCase,
      final RequestPermissionNavigator requestPermissionNavigator) {
    super(view);
    this.hasSearchHeader = hasSearchHeader;
    this.spacerPresenterFactory = spacerFactory;
    this.addSpacers = addSpacers;
    this.upperCaseHeaders = upperCaseHeaders;
    this.userCenter = userCenter;
    this.facebookManager = fbManager;
    this.trackHelper = trackHelper;
    this.shouldRequestPermissionUseCase = shouldRequestPermissionUseCase;
    this.requestPermissionNavigator = requestPermissionNavigator;

    mView.setHeaderText(R.string.create_friends);
    mView.showHeader();

    this.inviteFriendsPresenter = inviteFriendsPresenter;
    this.cellPresenterFactory = cellPresenterFactory;
    // This presenter is created before setSource() can run, so it starts with a null source.
    // setSource() later pushes the real value into it.
    this.mSearchResultPresenter = this.cellPresenterFactory.create(null, null, null, false, source);

    this.eventBus = eventBus;
    this.eventBus.registerEvent(Event.Type.FACEBOOK_FRIENDS_SYNCED, this);
    this.eventBus.registerEvent(Event.Type.FACEBOOK_STATUS_CHANGED, this);

    fetchFacebookFriends();

    // The list puts the online section first unless the "wwf2_badge_friendslist_ordering"
    // optimization variable "on" is true. If it is, new and recent friends come before the online
    // section. The default is false, so the online section comes first.
    onlineFirst = !EOSManager.getOptimizationVariable(EOSManager.getInstance().getOptimization("wwf2_badge_friendslist_ordering"), "on", false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Deregistering stops Facebook events from starting a rebuild after the view is gone.
    eventBus.deregisterHandler(this);
  }

  public void onSearchClicked() {
    searchQuery = null;
    mView.showSearch();
  }

  public void onCancelClicked() {
    searchQuery = null;
    mView.showHeader();
    updateFriendsList();
    updateInviteList();
    updateSMSInviteList();
  }

  public void onSearchTextChanged(final String query) {
    searchQuery = query;
    new AsyncTask<Void, Void, List<RecyclerViewPresenter>>() {
      @Override
      protected List<RecyclerViewPresenter> doInBackground(Void... params) {
        final String lowerQuery = query.toLowerCase();
        List<RecyclerViewPresenter> searchResults = new ArrayList<>();

        // Spacer is the first item (add spacer is true)
        if (addSpacers) {
          searchResults.add(createSpacer(SpacerPosition.TOP));
        }

        // Header is the second item (if it exists)
        if (hasSearchHeader) {
          searchResults.add(new AlphaHeaderPresenter(getLocalizedString(R.string.friends_search_header)));
        }

        boolean hasQuery = !TextUtils.isEmpty(query);

        // Add the filtered list of users to the presenter
        for (int i = 0; i < allFriends.size(); i++) {
          FriendsListCellPresenter user = allFriends.get(i);
          final String name = user.getDisplayNameLowercase();

          final String username = user.getUsername().toLowerCase();

          // An empty query matches every friend, so clearing the box lists all of allFriends.
          if (TextUtils.isEmpty(query) ||
              (name != null && name.contains(lowerQuery)) || (username.contains(lowerQuery))) {
            user.setIsSearchResult(true);
            user.setIsLastInSection(false);
            searchResults.add(user);
          }
        }

        // If they entered something in the search query box, also display the searching background view.
        if (hasQuery) {
          // With a query, the searching/remote-result cell comes after the local matches and
          // closes the section. Without one, the last local cell closes it.
          searchResults.add(mSearchResultPresenter);
          mSearchResultPresenter.setIsLastInSection(true);
          mSearchResultPresenter.setSearchingState();
        } else {
          // If there is no search query and we are returning results
          if (!ListUtils.isEmpty(searchResults)) {
            // The last result must set last in section to true
            RecyclerViewPresenter presenter = searchResults.get(searchResults.size() - 1);
            if (presenter instanceof FriendsListCellPresenter) {
              FriendsListCellPresenter cellPresenter = (FriendsListCellPresenter)presenter;
              cellPresenter.setIsLastInSection(true);
            }
          }
        }

        if (addSpacers) {
          searchResults.add(createSpacer(SpacerPosition.BOTTOM));
        }

        return searchResults;
      }

      @Override
      protected void onPostExecute(List<RecyclerViewPresenter> recylerViewItems) {
        // A result is shown only if its query still matches the latest text, ignoring case. This
        // stops a slow, older task from overwriting newer results.
        if (mView != null && query.equalsIgnoreCase(searchQuery)) {
          mView.setSearchListContent(recylerViewItems);
        }
        // Debounce the user search so it only runs once typing pauses
        if (searchHandler == null) {
          searchHandler = new Handler();
        }
        // Each keystroke cancels the pending remote lookup and schedules a new one 500 ms later.
        // Only a pause in typing reaches searchUser.
        searchHandler.removeCallbacksAndMessages(null);
        searchHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            // Use the cached search result for this query if there is one
            User user = searchUsers.get(query);
            if (user != null) {
              // Only update if you are the latest query
              if (query.equalsIgnoreCase(searchQuery)) {
                mSearchResultPresenter.setSearchResultUser(user);
              }
            } else {
              AppModelCallback<User> callback = new AppModelCallback<User>() {
                @Override
                public void onError(AppModelErrorCode err, String desc) {
                  // Only do work if you are the latest query.
                  if (query.equalsIgnoreCase(searchQuery)) {
                    // If there are no search results, update the search result presenter.
                    mSearchResultPresenter.setNoResultState();
                  }
                }

                @Override
                public void onComplete(User u) {
                  // The user is cached even when a newer query has replaced this one, so returning
                  // to this text needs no second request.
                  searchUsers.put(query, u);
                  // Only do work if you are the latest query.
                  if (query.equalsIgnoreCase(searchQuery)) {
                    // Update the search result presenter as well.
                    mSearchResultPresenter.setSearchResultUser(u);
                  }
                }
              };

              try {
                userCenter.searchUser(query, callback);
              } catch (UserNotFoundException e) {
              }
            }
          }
        }, 500L);
      }
    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  public void setSource(String source) {
    this.source = source;
    mSearchResultPresenter.setSource(this.source);
    inviteFriendsPresenter.setSource(this.source);
  }

  private RecyclerViewPresenter createSpacer(SpacerPosition spacerPosition) {
    return spacerPresenterFactory.create(spacerPosition);
  }

  @WorkerThread
  public void updateInviteList() {
    if (mView == null) {
      return;
    }
    final List<RecyclerViewPresenter> items = new ArrayList<>();
    if (!dataLoaded) {
      FullScreenLoadingPresenter loadingPresenter = new FullScreenLoadingPresenter();
      items.add(loadingPresenter);
    } else {
      if (ListUtils.isEmpty(inviteFriends)) {
        if (addSpacers) {
          items.add(createSpacer(SpacerPosition.TOP));
        }
        items.add(inviteFriendsPresenter);
        if (addSpacers) {
          items.add(createSpacer(SpacerPosition.BOTTOM));
        }
      } else {
        String previousLetter = null;

        int count = inviteFriends.size();
        for (int i = 0; i < count; i++) {
          FriendsListCellPresenter presenter = inviteFriends.get(i);
          presenter.setIsLastInSection(i == (count - 1));
          presenter.setIsSearchResult(false);
          String csl = StringUtils.firstLetterUpper(presenter.getUsername());
          // Grouping assumes inviteFriends is already sorted so that equal first letters are
          // adjacent. An unsorted list would repeat headers.
          if (!csl.equalsIgnoreCase(previousLetter)) {
            if (addSpacers) {
              if (i == 0) {
                items.add(createSpacer(SpacerPosition.TOP));
              } else {
                items.add(createSpacer(SpacerPosition.BETWEEN));
              }
            }
            items.add(new AlphaHeaderPresenter(csl));
            if (i != 0) {
              FriendsListCellPresenter previousPresenter = inviteFriends.get(i - 1);
              previousPresenter.setIsLastInSection(true);
            }
            previousLetter = csl;
          }
          items.add(presenter);
        }
        if (addSpacers) {
          items.add(createSpacer(SpacerPosition.BOTTOM));
        }
      }
    }

    UIUtils.runOnUIThread(new Runnable() {
      @Override
      public void run() {
        if (mView != null) {
          mView.setInviteListContent(items);
        }
      }
    });
  }

  @WorkerThread
  public void updateSMSInviteList() {
    if (mView == null) {
      return;
    }
    final List<RecyclerViewPresenter> items = new ArrayList<>();
    if (!dataLoaded) {
      FullScreenLoadingPresenter loadingPresenter = new FullScreenLoadingPresenter();
      items.add(loadingPresenter);
    } else {
      // With no SMS contacts, this tab shows the same invite-friends cell as the empty invite tab.
      if (ListUtils.isEmpty(smsFriends)) {
        if (addSpacers) {
          items.add(createSpacer(SpacerPosition.TOP));
        }
        items.add(inviteFriendsPresenter);
        if (addSpacers) {
          items.add(createSpacer(SpacerPosition.BOTTOM));
        }
      } else {
        String previousLetter = null;

        int count = smsFriends.size();
        for (int i = 0; i < count; i++) {
          FriendsListCellPresenter presenter = smsFriends.get(i);
          presenter.setIsLastInSection(i == (count - 1));
          presenter.setIsSearchResult(false);
          String csl = StringUtils.firstLetterUpper(presenter.getUsername());
          if (!csl.equalsIgnoreCase(previousLetter)) {
            if (addSpacers) {
              if (i == 0) {
                items.add(createSpacer(SpacerPosition.TOP));
              } else {
                items.add(createSpacer(SpacerPosition.BETWEEN));
              }
            }
            items.add(new AlphaHeaderPresenter(csl));
            if (i != 0) {
              FriendsListCellPresenter previousPresenter = smsFriends.get(i - 1);
              previousPresenter.setIsLastInSection(true);
            }
            previousLetter = csl;
          }
          items.add(presenter);
        }
        if (addSpacers) {
          items.add(createSpacer(SpacerPosition.BOTTOM));
        }
      }
    }

    UIUtils.runOnUIThread(new Runnable() {
      @Override
      public void run() {
        if (mView != null) {
          mView.setSMSInviteListContent(items);
        }
      }
    });
  }

  private String getLocalizedString(@StringRes int stringResource) {
    String localizedString =  Words2Application.getInstance().getString(stringResource);
    // Headers are upper-cased by the default locale when upperCaseHeaders is set.
    if (upperCaseHeaders) {
      localizedString = localizedString.toUpperCase();
    }
    return localizedString;
  }

  @WorkerThread
  public void updateFriendsList() {
    final List<RecyclerViewPresenter> items = new ArrayList<>();
    if (!dataLoaded) {
      FullScreenLoadingPresenter loadingPresenter = new FullScreenLoadingPresenter();
      items.add(loadingPresenter);
    } else {
      SpacerPosition next = SpacerPosition.TOP;
      // Sections are emitted in a fixed order: online, new and recent, online (only one of the two
      // online slots fires), actively playing, then play-now letter groups. The first spacer is
      // TOP and every later one is BETWEEN.
      if (onlineFirst && !ListUtils.isEmpty(onlineFriends)) {
        // Online
        if (addSpacers) {
          items.add(createSpacer(next));
          next = SpacerPosition.BETWEEN;
        }
        items.add(new AlphaHeaderPresenter(getLocalizedString(R.string.friends_item_online)));
        int count2 = onlineFriends.size();
        for (int i = 0; i < count2; i++) {
          FriendsListCellPresenter presenter = onlineFriends.get(i);
          presenter.setIsLastInSection(i == (count2 - 1));
          items.add(presenter);
        }
      }

      // New and Recent
      if (!ListUtils.isEmpty(newAndRecentFriends)) {
        if (addSpacers) {
          items.add(createSpacer(next));
          next = SpacerPosition.BETWEEN;
        }
        items.add(new AlphaHeaderPresenter(getLocalizedString(R.string.friends_item_new_and_recent), newAndRecentFriends.size()));
        int count2 = newAndRecentFriends.size();
        for (int i = 0; i < count2; i++) {
          FriendsListCellPresenter presenter = newAndRecentFriends.get(i);
          presenter.setIsLastInSection(i == (count2 - 1));
          items.add(presenter);
        }
      }

      if (!onlineFirst && !ListUtils.isEmpty(onlineFriends)) {
        // Online
        if (addSpacers) {
          items.add(createSpacer(next));
          next = SpacerPosition.BETWEEN;
        }
        items.add(new AlphaHeaderPresenter(getLocalizedString(R.string.friends_item_online)));
        int count2 = onlineFriends.size();
        for (int i = 0; i < count2; i++) {
          FriendsListCellPresenter presenter = onlineFriends.get(i);
          presenter.setIsLastInSection(i == (count2 - 1));
          items.add(presenter);
        }
      }

      if (!ListUtils.isEmpty(activelyPlayingFriends)) {
        // Actively Playing
        if (addSpacers) {
          items.add(createSpacer(next));
          next = SpacerPosition.BETWEEN;
        }
        items.add(new AlphaHeaderPresenter(getLocalizedString(R.string.friends_item_actively_playing)));
        int count = activelyPlayingFriends.size();
        for (int i = 0; i < count; i++) {
          FriendsListCellPresenter presenter = activelyPlayingFriends.get(i);
          presenter.setIsLastInSection(i == (count - 1));
          items.add(presenter);
        }
      }

      // Play Now
      if (!ListUtils.isEmpty(playNowFriends)) {
        String previousLetter = null;
        int count = playNowFriends.size();
        for (int i = 0; i < count; i++) {
          FriendsListCellPresenter presenter = playNowFriends.get(i);
          presenter.setIsLastInSection(i == (count - 1));
          String csl = StringUtils.firstLetterUpper(presenter.getUsername());
          presenter.setIsSearchResult(false);
          // A new letter header starts whenever the first letter changes, ignoring case, and the
          // cell before it is marked last in its section. For example, "amy", "Ann", "bob" gives
          // header A, amy, Ann (last), header B, bob (last).
          if (!csl.equalsIgnoreCase(previousLetter)) {
            if (addSpacers) {
              items.add(createSpacer(next));
              next = SpacerPosition.BETWEEN;
            }
            items.add(new AlphaHeaderPresenter(csl));
            if (i != 0) {
              FriendsListCellPresenter previousPresenter = playNowFriends.get(i - 1);
              previousPresenter.setIsLastInSection(true);
            }
            previousLetter = csl;
          }
          items.add(presenter);
        }
        if (addSpacers) {
          items.add(createSpacer(SpacerPosition.BOTTOM));
        }
      }

    }

    // The lists are still built while paused, but nothing is posted to the view.
    if (mView == null || paused) {
      return;
    }

    // When every section is empty, the invite-friends cell is shown in place of a blank list.
    if (ListUtils.isEmpty(items)) {
      if (addSpacers) {
        items.add(createSpacer(SpacerPosition.TOP));
      }
      items.add(inviteFriendsPresenter);
      if (addSpacers) {
        items.add(createSpacer(SpacerPosition.BOTTOM));
      }
    }

    UIUtils.runOnUIThread(new Runnable() {
      @Override
      public void run() {
        if (mView != null) {
          mView.setFriendsListContent(items);
        }
      }
    });
  }

  final void fetchFacebookFriends() {
    // With no valid Facebook session the lists are built at once. With one, they are built only
    // after the inviteable friends load, and a failure builds nothing.
    if (facebookManager.isSessionValid()) {
      facebookManager.getInviteableFriends(new FacebookListener() {
            @Override
            public void onSuccess() {
              buildFriendsLists();
            }

            @Override
            public void onFailure() {
            }
          }, Words2Application.getInstance().getMultiFriendSelectorManager().getExcludedIDs());
    } else {
      buildFriendsLists();
    }
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case FACEBOOK_STATUS_CHANGED:
      case FACEBOOK_FRIENDS_SYNCED:
        // Refetch on the UI thread.
        UIUtils.runOnUIThreadImmediate(new Runnable() {
          @Override
          public void run() {
            fetchFacebookFriends();
          }
        });

        break;
      default:
        break;
    }
  }

  final void buildFriendsLists() {
    // Only one build runs at a time. A call that arrives while a build is in progress is dropped,
    // not queued. isLoading is cleared only after the new lists have been handed to the update
    // methods.
    if (isLoading.compareAndSet(false, true)) {
      // Clearing dataLoaded first makes the three update calls below render a single full-screen
      // loading item instead of stale lists.
      dataLoaded = false;
      // Show loading views
      updateInviteList();
      updateSMSInviteList();
      updateFriendsList();

      new AsyncTask<Void, Void, Void>() {
        @Override
        protected Void doInBackground(Void... params) {
          // The lists are cleared and refilled on a pool thread. Readers such as the search task
          // may see them partly filled until dataLoaded is set again.
          allFriends.clear();
          inviteFriends.clear();
          smsFriends.clear();
          playNowFriends.clear();
          newAndRecentFriends.clear();
          activelyPlayingFriends.clear();
          onlineFriends.clear();

          Thread.currentThread().setName("FriendsListFragment_buildSortAndDisplayLists");

          LongSparseArray<Boolean> usedIds = new LongSparseArray<>();

          // If we have fb friends, add them
          FacebookManager facebookManager = W2FriendsListPresenter.this.facebookManager;
          if (facebookManager.isSessionValid()) {
            List<FacebookFriend> appUsingFacebookFriends = facebookManager.getCurrentFacebookUser()
                .getAppFriends();
            List<FacebookFriend> facebookFriends = facebookManager.getCurrentFacebookUser()
                .getFacebookFriends();

            if (facebookFriends != null) {
              for (FacebookFriend friend : facebookFriends) {
                FriendsListCellPresenter cellPresenter = cellPresenterFactory
                    .create(null, friend, null, false, source);
                inviteFriends.add(cellPresenter);
              }
            }

            if (appUsingFacebookFriends != null) {
              for (FacebookFriend friend : appUsingFacebookFriends) {
                try {
                  long userId = userCenter.getCachedFacebookUserUserId(friend.getFacebookId());
                  FriendsListCellPresenter cellPresenter = createCellPresenter(userId);
                  // usedIds removes duplicates across the Facebook app friends and the app
                  // contacts. Whichever source adds a user first wins, and later sources skip that
                  // user.
                  if (cellPresenter != null && usedIds.get(userId, false) == false) {
                    usedIds.put(userId, true);
                    playNowFriends.add(cellPresenter);
                  }
                } catch (UserNotFoundException e) {
                }
              }
            }
          }

          List<Contact> smsContacts = W2ComponentProvider.get().provideW2ContactsManager().getSmsContacts();
          if (!ListUtils.isEmpty(smsContacts)) {
            for (Contact contact : smsContacts) {
              FriendsListCellPresenter cellPresenter = cellPresenterFactory
                  .create(null, null, contact, false, source);
              smsFriends.add(cellPresenter);
            }
          }

          List<User> appContacts = W2ComponentProvider.get().provideW2ContactsManager().getAllAppContactsUsers();
          if (!ListUtils.isEmpty(appContacts)) {
            for (User appContact : appContacts) {
              long userId = appContact.getUserId();
              FriendsListCellPresenter cellPresenter = createCellPresenter(appContact.getUserId());
              if (cellPresenter != null && usedIds.get(userId, false) == false) {
                usedIds.put(userId, true);
                playNowFriends.add(cellPresenter);
              }
            }
          }

          // If we have recent opponents, add them
          for (long opponentId : userCenter.getRecentOpponents()) {
            if (Words2Config.isWordsCoachId(opponentId)
                || userCenter.isBlockingOrBlockedByUser(opponentId)) {
              continue;
            }
            try {
              User recentOpponent = userCenter.getUser(opponentId);
              // Recent opponents are checked against usedIds but never added to it. Blocked users
              // and the words coach are skipped before any lookup.
              if (!usedIds.get(opponentId, false)) {
                FriendsListCellPresenter cellPresenter = cellPresenterFactory
                    .create(recentOpponent, null, null, true, source);
                playNowFriends.add(cellPresenter);
              }
            } catch (UserNotFoundException e) {
              // report and skip this opponent
              Words2Application.getInstance().caughtException(e);
            }
          }

          // Add Actively playing and New and Recently now, then online
          List<Long> playingFriends;
          List<Long> returningOpponents;
          playingFriends = userCenter.getActivelyPlayingFriends(false);
          returningOpponents = userCenter.getUserIdsToBadge(false);

          for (long userId : playingFriends) {
            FriendsListCellPresenter presenter = createCellPresenter(userId);
            if (presenter != null) {
              // Friends who are actively playing and also on the badge list go to new and recent,
              // marked badged. All others go to actively playing.
              if (returningOpponents.contains(userId)) {
                presenter.setBadged(returningOpponents.contains(userId));
                presenter.setIsNewAndReturning(true);
                newAndRecentFriends.add(presenter);
              } else {
                activelyPlayingFriends.add(presenter);
                presenter.setIsActivelyPlaying(true);
              }
            }
          }

          // Add the friends that are online.
          for (User onlineFriend : Words2Application.getInstance().getUserCenter().getOnlineFriends()) {
            final long userId = onlineFriend.getUserId();
            FriendsListCellPresenter presenter = createCellPresenter(userId);
            if (presenter != null) {
              onlineFriends.add(presenter);
            }
          }

          // This removal works through FriendsListCellPresenter equality. Every presenter here was
          // created separately, so what gets removed depends on how that class defines equals.
          activelyPlayingFriends.removeAll(onlineFriends);

          // allFriends is the pool that search filters. It holds the play-now and Facebook invite
          // cells but not the SMS contacts.
          allFriends.addAll(playNowFriends);
          allFriends.addAll(inviteFriends);

          Collections.sort(inviteFriends, new Comparator<FriendsListCellPresenter>() {
            @Override
            public int compare(FriendsListCellPresenter lhs, FriendsListCellPresenter rhs) {
              String name1 = lhs.getDisplayNameLowercase();
              String name2 = rhs.getDisplayNameLowercase();
              return Collator.getInstance().compare(name1, name2);
            }
          });

          Collections.sort(allFriends, new Comparator<FriendsListCellPresenter>() {
            @Override
            public int compare(FriendsListCellPresenter lhs, FriendsListCellPresenter rhs) {
              String name1 = lhs.getDisplayNameLowercase();
              String name2 = rhs.getDisplayNameLowercase();
              return Collator.getInstance().compare(name1, name2);
            }
          });

          Collections.sort(activelyPlayingFriends, new Comparator<FriendsListCellPresenter>() {
            @Override
            public int compare(FriendsListCellPresenter lhs, FriendsListCellPresenter rhs) {
              String name1 = lhs.getDisplayNameLowercase();
              String name2 = rhs.getDisplayNameLowercase();

              // Friends without an active game first, then badged friends, then by name
              int result = 0;
              // In the actively-playing order, friends without an active game come first, then
              // badged before unbadged, then by locale-aware name.
              boolean isLhsMyTurn = userCenter.hasActiveGameAgainst(lhs.getUserId());
              boolean isRhsMyTurn = userCenter.hasActiveGameAgainst(rhs.getUserId());
              if (isLhsMyTurn != isRhsMyTurn) {
                if (isLhsMyTurn) {
                  result = 1;
                } else {
                  result = -1;
                }
              } else if ((lhs.getBadged() && !rhs.getBadged())) {
                result = -1;
              } else if ((!lhs.getBadged() && rhs.getBadged())) {
                result = 1;
              } else {
                result = Collator.getInstance().compare(name1, name2);
              }

              return result;
            }
          });

          Collections.sort(newAndRecentFriends, new Comparator<FriendsListCellPresenter>() {
            @Override
            public int compare(FriendsListCellPresenter lhs, FriendsListCellPresenter rhs) {
              String name1 = lhs.getDisplayNameLowercase();
              String name2 = rhs.getDisplayNameLowercase();
              return Collator.getInstance().compare(name1, name2);
            }
          });
          Collections.sort(playNowFriends, new Comparator<FriendsListCellPresenter>() {
            @Override
            public int compare(FriendsListCellPresenter lhs, FriendsListCellPresenter rhs) {
              String name1 = lhs.getDisplayNameLowercase();
              String name2 = rhs.getDisplayNameLowercase();
              return Collator.getInstance().compare(name1, name2);
            }
          });

          trackHelper.countFlowsCreateGame("play_now_tab", "viewed", null, null, String.valueOf(playNowFriends.size()), null);
          trackHelper.countFlowsCreateGame("play_now_tab", "new_and_returned", null, null, String.valueOf(newAndRecentFriends.size()), null);

          // dataLoaded must be true before the update calls so they build the real sections rather
          // than the loading item.
          dataLoaded = true;

          updateFriendsList();
          updateInviteList();
          updateSMSInviteList();
          // Badges are marked seen only after the new and recent section has been built from them.
          // The next build will then not badge the same users again.
          userCenter.markBadgedUsersAsSeen();
          isLoading.set(false);

          UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mView != null) {
                    mView.showSMSTab(smsFriends.size() > 0);
                    // The contacts permission check runs only after a build, and only while a view
                    // is attached. The SMS tab is shown only when there is at least one SMS
                    // contact.
                    shouldRequestPermissionUseCase.execute(Manifest.permission.READ_CONTACTS, new ShouldRequestPermissionUseCase.Callback() {
                        @Override
                        public void onShouldRequestPermissionResult(ShouldRequestPermissionResult result) {
                            showContactPermissionDialog(W2FriendsListPresenter.this, result);
                        }
                    });
               }
            }
          });

          return null;
        }
      }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
  }

  @Override
  public void onPermissionDeclined() {}

  @Override
  public void onPermissionGranted() {
    // Granting contacts access triggers a full refetch, so SMS and app contacts are picked up.
    if (mView != null) {
      fetchFacebookFriends();
    }
  }
  public static void showContactPermissionDialog(W2FriendsListPresenter target, final ShouldRequestPermissionResult result) {
    if (result.shouldRequestPermission()) {
      // first request uses the first-request texts, later ones the subsequent-request texts
      int permissionTitle = result.numberOfPreviousRequests() == 0 ?
          R.string.contact_permission_dialog_title_first_request : R.string.contact_permission_dialog_title_subsequent_request;
      int permissionMessage = result.numberOfPreviousRequests() == 0 ?
          R.string.contact_permission_dialog_message_first_request : R.string.contact_permission_dialog_message_subsequent_request;

      final PermissionRequestNavigatorData permissionRequestNavigatorData = PermissionRequestNavigatorData.builder()
          .permission(result.permission())
          .permissionDialogTitle(permissionTitle)
          .permissionDialogMessage(permissionMessage)
          .taxonomyKingdom("game_creation")
          .taxonomyPhylum("friends")
          .listener(new WeakReference<RequestPermissionNavigator.Listener>(target))
          .build();

      target.requestPermissionNavigator.execute(permissionRequestNavigatorData);
    }
  }

  private FriendsListCellPresenter createCellPresenter(long userId) {
    // Skip the words coach and blocked users
    if (Words2Config.isWordsCoachId(userId)
        || Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(userId)) {
      return null;
    }

    FriendsListCellPresenter cellPresenter = null;
    try {
      User user = Words2Application.getInstance().getUserCenter().getUser(userId);
      // Attach the Facebook friend when the session is valid and the user has a Facebook id.
      if (facebookManager.isSessionValid() && user.getFacebookId() > 0) {
        FacebookFriend friend = facebookManager.getCurrentFacebookUser()
            .getFacebookAppFriendById(user.getFacebookId());
        cellPresenter = cellPresenterFactory.create(user, friend, null, true, source);
        // The cell's username is replaced with the game display name even when no matching
        // Facebook friend is found.
        cellPresenter.setUsername(user.getDisplayName());
        if (friend != null) {
          cellPresenter.setUser(user);
        }
      } else {
        cellPresenter = cellPresenterFactory.create(user, null, null, true, source);
      }
    } catch (UserNotFoundException e) {
      // report and skip this user
      Words2Application.getInstance().caughtException(e);
      // A user that cannot be loaded yields null, and every caller skips null cells.
      cellPresenter = null;
    }
    return cellPresenter;
  }

  public void onInviteTabVisible() {
    // These counts are tracked only after a build has finished, so the empty lists seen during
    // loading are never reported.
    if (dataLoaded) {
      trackHelper.countFlowsCreateGame("invite_tab","viewed",null,null, String.valueOf(inviteFriends.size()),null);
    }
  }

  public void onSMSInviteTabVisible() {
    if (dataLoaded) {
      trackHelper.countFlowsCreateGame("sms_invite_tab","viewed",null,null, String.valueOf(smsFriends.size()),null);
    }
  }

  public void onFriendsTabVisible() {
    if (dataLoaded) {
      trackHelper.countFlowsCreateGame("play_now_tab","viewed",null,null, String.valueOf(playNowFriends.size()),null);
    }
  }
}
