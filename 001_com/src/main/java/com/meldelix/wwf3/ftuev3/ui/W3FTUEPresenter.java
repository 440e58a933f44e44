/*
 * Builds the list of opponent rows for an opponent-picking screen and turns taps on those rows
 * into an activity result. refreshOpponents fills three cell groups: Facebook app friends, online
 * and actively playing friends, and discover users. Because some of these arrive through
 * callbacks, buildOpponentEntries can run several times per refresh, each time merging whatever
 * the groups hold into one spaced, headed list with repeat user ids skipped. Typing search text
 * swaps that list for a searching row and a debounced lookup whose result is kept only while the
 * text is still current. Connectivity and Facebook callbacks re-run the refresh, and play, smart
 * match or skip finish the activity with extras describing the choice.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.google.common.collect.Iterables;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.wwf3.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.words2.friendslist.ui.AlphaHeaderPresenter;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.W3FTUESearchingCellPresenter;
import com.meldelix.wwf2.free.W3FTUESmartMatchCellPresenter;
import com.meldelix.wwf2.free.W3FTUEUserCellPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own view contract, as the interactor for every cell it creates, and as the listener
 * for both connectivity changes and the Facebook attach button, so all of these paths end in the
 * same shared lists.
 */
public class W3FTUEPresenter extends BaseFragmentPresenter<W3FTUEFragment> implements AuthWidgetFacebookAttachButton.FacebookButtonListener, Words2ConnectivityManager.ConnectionChangedListener, W3FTUECellPresenter.Interactor, W3FTUEView
{
    private final FacebookManager facebookManager;
    private OfflineDialogNavigator offlineDialogNavigator;
    private Words2ConnectivityManager connectivityManager;
    private Handler handler;
    /**
     * Last full list built by buildOpponentEntries, restored when the search text is cleared; it
     * starts empty, so clearing the search before any build shows an empty list.
     */
    List<RecyclerViewPresenter> opponentEntries = new ArrayList();
    Words2UserCenter userCenter;
    /**
     * Latest text accepted while connected; async search callbacks compare their own text against
     * it, ignoring case, to drop stale results.
     */
    String searchText;
    /**
     * Spacer and header prefix for the current search, to which a search callback appends either a
     * user row or a no-user row.
     */
    List<RecyclerViewPresenter> searchEntries = new ArrayList();
    /**
     * These three groups are cleared at the start of each refresh and filled on separate paths,
     * some of them asynchronous.
     */
    private List<W3FTUECellPresenter> facebookFriendCells = new ArrayList();
    private List<W3FTUECellPresenter> onlineFriendCells = new ArrayList();
    private List<W3FTUECellPresenter> discoverCells = new ArrayList();
    private DiscoverManager discoverManager;

    @Inject
    public W3FTUEPresenter(@NonNull W3FTUEFragment fragment, DiscoverManager discoverManager, Words2UserCenter words2UserCenter, OfflineDialogNavigator offlineDialogNavigator, Words2ConnectivityManager words2ConnectivityManager, FacebookManager facebookManager) {
        super(fragment);
        this.offlineDialogNavigator = offlineDialogNavigator;
        this.connectivityManager = words2ConnectivityManager;
        this.userCenter = words2UserCenter;
        this.discoverManager = discoverManager;
        this.facebookManager = facebookManager;
        // The listener is registered at construction, so connectivity changes can arrive before
        // the fragment is entered. The handlers therefore check view first.
        this.connectivityManager.addConnectivityListener(this);
    }

    @Override // com.meldelix.wwf3.ftuev3.ui.W3FTUEView
    public void onSearchTextChanged(final String text) {
        // When offline, the text is ignored and searchText keeps its old value, so a pending
        // lookup is still judged against that older text.
        if (!this.connectivityManager.isConnected()) {
            return;
        }
        this.searchText = text;
        // Clearing the text restores the last full list without removing the posted lookup; that
        // lookup still runs later, but its callback sees the empty searchText and drops the
        // result.
        if (TextUtils.isEmpty(text)) {
            this.view.replaceOpponentEntries(this.opponentEntries);
            return;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The searching placeholder is shown at once, during the 500 ms debounce and the lookup
        // that follows.
        ArrayList searchingEntries = new ArrayList();
        searchingEntries.add(new W3SpacerPresenter(SpacerPosition.TOP, true));
        searchingEntries.add(new AlphaHeaderPresenter(activity.getString(R.string.friends_search_header)));
        W3FTUESearchingCellPresenter searchingCell = new W3FTUESearchingCellPresenter(null);
        searchingCell.setTitle(activity.getString(R.string.friends_item_searching));
        searchingCell.setInteractor(this);
        searchingEntries.add(searchingCell);
        searchingCell.isLastInSection = true;
        this.view.replaceOpponentEntries(searchingEntries);
        // Fresh prefix for this search; once stored in searchEntries, the callbacks append their
        // row to it.
        final ArrayList resultEntries = new ArrayList();
        resultEntries.add(new W3SpacerPresenter(SpacerPosition.TOP, true));
        resultEntries.add(new AlphaHeaderPresenter(activity.getString(R.string.friends_search_header)));
        if (this.view != null && text.equalsIgnoreCase(this.searchText)) {
            this.searchEntries = resultEntries;
        }
        // The Handler is created lazily on the first search, and its default constructor binds it
        // to the Looper of the thread making that call.
        if (this.handler == null) {
            this.handler = new Handler();
        }
        // Dropping every pending callback means only the last text within 500 ms reaches the
        // server; typing "a", "an" and "ann" 100 ms apart sends one lookup for "ann".
        this.handler.removeCallbacksAndMessages(null);
        // debounce the search request while the user is typing
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                AppModelCallback<User> appModelCallback = new AppModelCallback<User>() {
                    @Override
                    public final void onError(AppModelErrorCode appModelErrorCode, String message) {
                        // The comparison ignores case, so a result for "Ann" is still shown while
                        // the field holds "ann".
                        if (text.equalsIgnoreCase(W3FTUEPresenter.this.searchText)) {
                            Activity currentActivity = W3FTUEPresenter.this.getActivity();
                            if (currentActivity == null || currentActivity.isFinishing()) {
                                return;
                            }
                            W3FTUECellPresenter noUserFoundCell = new W3FTUECellPresenter();
                            noUserFoundCell.setTitle(currentActivity.getString(R.string.friends_item_no_user_found));
                            noUserFoundCell.setInteractor(W3FTUEPresenter.this);
                            W3FTUEPresenter.this.searchEntries.add(noUserFoundCell);
                            W3FTUEPresenter.this.view.replaceOpponentEntries(W3FTUEPresenter.this.searchEntries);
                        }
                    }

                    @Override
                    public final void onComplete(User user) {
                        if (text.equalsIgnoreCase(W3FTUEPresenter.this.searchText)) {
                            // The found user is stored locally before its row is built, with the
                            // false flag passed through unchanged.
                            Words3Application.getInstance().getLocalStorage().createUser(user, false);
                            W3FTUECellPresenter cell = W3FTUEPresenter.this.createUserCell(user, W3FTUEPresenter.this.userCenter.getLastOnlineTime(user.getUserId()));
                            if (cell == null) {
                                return;
                            }
                            W3FTUEPresenter.this.searchEntries.add(cell);
                            W3FTUEPresenter.this.view.replaceOpponentEntries(W3FTUEPresenter.this.searchEntries);
                        }
                    }
                };
                // A UserNotFoundException thrown synchronously is swallowed, so the searching row
                // stays on screen.
                try {
                    W3FTUEPresenter.this.userCenter.searchUser(text, appModelCallback);
                } catch (UserNotFoundException e) {
                }
            }
        }, 500L);
    }

    /**
     * Rebuilds all three cell groups, but only while the view exists, the screen is not paused and
     * the device is online.
     */
    private void refreshOpponents() {
        if (this.view == null || isPaused() || !this.connectivityManager.isConnected()) {
            return;
        }
        this.facebookFriendCells.clear();
        this.onlineFriendCells.clear();
        this.discoverCells.clear();
        // Friend rows need a valid session; if app friends are not loaded yet they are fetched
        // first, and a failed fetch leaves the friend group empty.
        if (this.facebookManager.isSessionValid()) {
            final FacebookUser currentFacebookUser = this.facebookManager.getCurrentFacebookUser();
            if (currentFacebookUser != null) {
                if (currentFacebookUser.getAppFriends() == null) {
                    this.facebookManager.getFacebookAppFriends(new FacebookListener() {
                        @Override
                        public final void onSuccess() {
                            W3FTUEPresenter.this.buildFacebookFriendCells();
                        }

                        @Override
                        public final void onFailure() {
                        }
                    });
                } else {
                    buildFacebookFriendCells();
                }
            }
        }
        // Online and actively playing friends share one group, so the same user can be added twice
        // here; buildOpponentEntries drops the repeat.
        for (User user : this.userCenter.getOnlineFriends()) {
            this.onlineFriendCells.add(createUserCell(user, this.userCenter.getLastOnlineTime(user.getUserId())));
        }
        // Ids that the user center cannot resolve are skipped.
        for (long userId : this.userCenter.getActivelyPlayingFriends(false)) {
            try {
                User user = this.userCenter.getUser(userId);
                this.onlineFriendCells.add(createUserCell(user, this.userCenter.getLastOnlineTime(user.getUserId())));
            } catch (UserNotFoundException e) {
            }
        }
        // A non-empty cached discover set is used directly; otherwise discover users are requested
        // for the local user's default language, and a request error leaves the group empty.
        List<DiscoverUser> currentSetOfUsers = this.discoverManager.getCurrentSetOfUsers();
        if (currentSetOfUsers != null && currentSetOfUsers.size() > 0) {
            buildDiscoverCells(currentSetOfUsers);
            buildOpponentEntries();
            return;
        }
        String languageCode = LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode();
        AppModelCallback<DiscoverData> appModelCallback = new AppModelCallback<DiscoverData>() {
            @Override
            public final void onComplete(DiscoverData discoverData) {
                // Only the view is rechecked when the response arrives; the paused and
                // connectivity checks made at refresh time are not repeated.
                if (W3FTUEPresenter.this.view != null) {
                    W3FTUEPresenter.this.buildDiscoverCells(discoverData.getDiscoverUsers());
                    W3FTUEPresenter.this.buildOpponentEntries();
                }
            }

            @Override
            public final void onError(AppModelErrorCode appModelErrorCode, String message) {
            }
        };
        this.discoverManager.requestDiscoverUsers(languageCode, appModelCallback);
    }

    /**
     * Maps each app friend's Facebook id to a cached game user id and builds a row for it; friends
     * with no matching user are skipped, and the list is rebuilt even when no rows were added.
     */
    final void buildFacebookFriendCells() {
        FacebookUser currentFacebookUser = this.facebookManager.getCurrentFacebookUser();
        if (currentFacebookUser == null) {
            return;
        }
        List<FacebookFriend> appFriends = currentFacebookUser.getAppFriends();
        if (appFriends != null) {
            for (int i = 0; i < appFriends.size(); i++) {
                FacebookFriend facebookFriend = appFriends.get(i);
                try {
                    User user = this.userCenter.getUser(this.userCenter.getCachedFacebookUserUserId(facebookFriend.getFacebookId()));
                    this.facebookFriendCells.add(createUserCell(user, this.userCenter.getLastOnlineTime(user.getUserId())));
                } catch (UserNotFoundException e) {
                }
            }
        }
        buildOpponentEntries();
    }

    private W3FTUECellPresenter createSmartMatchCell(Activity activity) {
        W3FTUESmartMatchCellPresenter smartMatchCell = new W3FTUESmartMatchCellPresenter();
        smartMatchCell.setTitle(activity.getString(R.string.create_smart_match));
        smartMatchCell.setSubtitle(activity.getString(R.string.create_opponent));
        smartMatchCell.setIconResource(R.drawable.icon_create_smartmatch);
        smartMatchCell.setInteractor(this);
        return smartMatchCell;
    }

    private W3FTUECellPresenter createFacebookCell(Activity activity) {
        W3FTUEFacebookCellPresenter facebookCell = new W3FTUEFacebookCellPresenter();
        facebookCell.setTitle(activity.getString(R.string.ftue_facebook_title));
        facebookCell.setSubtitle(activity.getString(R.string.ftue_facebook_subtitle));
        facebookCell.setIconResource(R.drawable.icon_facebook_blue);
        facebookCell.setInteractor(this);
        return facebookCell;
    }

    /**
     * The subtitle comes from the DiscoverManager singleton rather than the injected field.
     */
    private W3FTUECellPresenter createUserCell(User user, long lastActiveTime) {
        W3FTUEUserCellPresenter userCell = new W3FTUEUserCellPresenter(user);
        userCell.setTitle(user.getDisplayName());
        userCell.setSubtitle(DiscoverManager.getInstance().getLastPlayedTextFromTime(lastActiveTime));
        userCell.setIconResource(R.drawable.avatar_tile_small);
        userCell.setInteractor(this);
        return userCell;
    }

    /**
     * The connect-Facebook row appears only when there is no valid session.
     */
    private boolean shouldShowFacebookCell() {
        return !this.facebookManager.isSessionValid();
    }

    /**
     * Layout example: with a valid session, friend rows for users 7 and 9, online friend 9 and
     * discover users 9 and 12, the result is top spacer, smart match (last), spacer, FRIENDS
     * header, 7, 9 (last), spacer, discover header, 12 (last), bottom spacer, additional spacer.
     */
    final void buildOpponentEntries() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ArrayList entries = new ArrayList();
        // user ids already listed, so each user appears only once
        LongSparseArray listedUserIds = new LongSparseArray();
        entries.add(new W3SpacerPresenter(SpacerPosition.TOP, true));
        W3FTUECellPresenter smartMatchCell = createSmartMatchCell(activity);
        entries.add(smartMatchCell);
        if (!shouldShowFacebookCell()) {
            smartMatchCell.isLastInSection = true;
        } else {
            W3FTUECellPresenter facebookCell = createFacebookCell(activity);
            entries.add(facebookCell);
            facebookCell.isLastInSection = true;
        }
        if (!this.facebookFriendCells.isEmpty()) {
            entries.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, true));
            String friendsHeader = activity.getString(R.string.create_friends).toUpperCase();
            entries.add(new AlphaHeaderPresenter(friendsHeader));
            for (W3FTUECellPresenter cell : this.facebookFriendCells) {
                // The array is a raw LongSparseArray, so the default false is boxed and cast back
                // on lookup.
                if (!((Boolean) listedUserIds.get(cell.user.getUserId(), false)).booleanValue()) {
                    listedUserIds.put(cell.user.getUserId(), true);
                    entries.add(cell);
                }
            }
        }
        // Closes the top section; when there are no friend rows, the last entry is the smart match
        // or Facebook cell, which is already marked.
        RecyclerViewPresenter lastEntry = (RecyclerViewPresenter) Iterables.getLast(entries);
        if (lastEntry instanceof W3FTUECellPresenter) {
            ((W3FTUECellPresenter) lastEntry).isLastInSection = true;
        }
        // The discover header is always added, even when no rows follow it.
        entries.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, true));
        entries.add(new AlphaHeaderPresenter(activity.getString(R.string.gamelist_discover_header)));
        if (!this.onlineFriendCells.isEmpty()) {
            for (W3FTUECellPresenter cell : this.onlineFriendCells) {
                if (!((Boolean) listedUserIds.get(cell.user.getUserId(), false)).booleanValue()) {
                    listedUserIds.put(cell.user.getUserId(), true);
                    entries.add(cell);
                }
            }
        }
        if (!this.discoverCells.isEmpty()) {
            for (W3FTUECellPresenter cell : this.discoverCells) {
                if (!((Boolean) listedUserIds.get(cell.user.getUserId(), false)).booleanValue()) {
                    listedUserIds.put(cell.user.getUserId(), true);
                    entries.add(cell);
                }
            }
        }
        this.opponentEntries = entries;
        // If the discover section is empty, the last entry is its header, so no row is marked and
        // no bottom spacer is added.
        RecyclerViewPresenter lastOpponentEntry = (RecyclerViewPresenter) Iterables.getLast(this.opponentEntries);
        if (lastOpponentEntry instanceof W3FTUECellPresenter) {
            ((W3FTUECellPresenter) lastOpponentEntry).isLastInSection = true;
            this.opponentEntries.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
        }
        this.opponentEntries.add(new W3SpacerPresenter(SpacerPosition.ADDITIONAL, true));
        // Builds can finish inside background callbacks, so the swap is posted to the UI thread;
        // the field is read when the post runs, so a newer build replaces an older one.
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public final void run() {
                if (W3FTUEPresenter.this.view != null) {
                    W3FTUEPresenter.this.view.replaceOpponentEntries(W3FTUEPresenter.this.opponentEntries);
                }
            }
        });
    }

    @Override
    public void onPlayClicked(User user) {
        // Create type 5 with the chosen user's id.
        finishWithCreateResult(5, user.getUserId(), LocalizationManager.getDeviceGameCreateLanguageCode(), GameBoardMode.CLASSIC);
    }

    @Override
    public void onConnected() {
        if (this.view != null) {
            this.view.onConnected();
            refreshOpponents();
        }
    }

    @Override
    public void onDisconnected() {
        if (this.view != null) {
            // When connectivity is lost, the offline dialog is shown and then a refresh is
            // attempted.
            this.offlineDialogNavigator.execute(null);
            refreshOpponents();
        }
    }

    @Override // com.meldelix.wwf3.ftuev3.ui.W3FTUEView
    public void onSkipClicked() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Skipping finishes with RESULT_CANCELED plus the FTUE_V3 flag, so the caller can tell a
        // skip apart from other cancels, and (0, 0) removes the exit animation.
        Intent intent = new Intent();
        intent.putExtra("FTUE_V3", true);
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onSmartMatchClicked() {
        // Create type 15 with a fixed id of 1.
        finishWithCreateResult(15, 1L, LocalizationManager.getDeviceGameCreateLanguageCode(), GameBoardMode.CLASSIC);
    }

    @Override
    public boolean inFragment() {
        return false;
    }

    @Override
    public void onFacebookClicked() {
        // Requires a live view; it builds the attach button, subscribes this presenter to its
        // results, and clicks it in code, so the outcome returns through the Facebook callbacks
        // below.
        AuthWidgetFacebookAttachButton authWidgetFacebookAttachButton = new AuthWidgetFacebookAttachButton(this.view.getActivity());
        authWidgetFacebookAttachButton.setOnFinishListener(this);
        authWidgetFacebookAttachButton.onClick(null);
    }

    @Override
    public void onFacebookInitialConnect() {
        // Initial connect and cancel only redraw the current rows; the row lists are not rebuilt.
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public final void run() {
                if (W3FTUEPresenter.this.view != null) {
                    W3FTUEPresenter.this.view.notifyAdapterDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onFacebookAttached() {
        // Attach, disconnect and friend updates change what the friend group should hold, so each
        // triggers a full refresh.
        refreshOpponents();
    }

    @Override
    public void onFacebookDisconnected() {
        refreshOpponents();
    }

    @Override
    public void onFacebookCancel() {
        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public final void run() {
                if (W3FTUEPresenter.this.view != null) {
                    W3FTUEPresenter.this.view.notifyAdapterDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onFacebookFriendsUpdated() {
        refreshOpponents();
    }

    @Override
    public void onFacebookClick(boolean sessionValid, boolean isImportFriends) {
    }

    /**
     * Fixed answers to the attach button: never offer disconnect, always offer friend import.
     */
    @Override
    public boolean offerFBDisconnect() {
        return false;
    }

    @Override
    public boolean offerImportFriends() {
        return true;
    }

    /**
     * Sorts a copy by last play time, newest first, so the caller's list keeps its order. Rows for
     * users who played within ten minutes go straight into discoverCells; older ones wait and are
     * appended after the loop. Example: with 3 recent users and 100 older ones, the cap never
     * fills, so all 103 rows are added.
     */
    private void buildDiscoverCells(List<DiscoverUser> list) {
        ArrayList olderUserCells = new ArrayList();
        long serverTime = Words3Application.getInstance().getServerTime();
        List<DiscoverUser> sortedUsers = new ArrayList<>(list);
        Collections.sort(sortedUsers, (first, second) -> compareByLastPlayedTimeDescending(first, second));
        // The cap counts only cells already added to discoverCells. Older users waiting in
        // olderUserCells do not count toward it, so the final list can exceed 40.
        for (int i = 0; i < sortedUsers.size() && this.discoverCells.size() < 40; i++) {
            DiscoverUser discoverUser = sortedUsers.get(i);
            User mrpUser = discoverUser.getUser();
            long lastPlayedTime = discoverUser.getLastPlayedTime();
            W3FTUECellPresenter cell = createUserCell(mrpUser, discoverUser.getLastPlayedTime());
            // users who played within the last ten minutes are listed first
            if (serverTime - lastPlayedTime < 600000) {
                this.discoverCells.add(cell);
            } else {
                olderUserCells.add(cell);
            }
        }
        this.discoverCells.addAll(olderUserCells);
    }

    private static int compareByLastPlayedTimeDescending(DiscoverUser first, DiscoverUser second) {
        // Swapping the arguments gives descending order, and Long.compare avoids the overflow that
        // subtracting two longs could cause.
        return Long.compare(second.getLastPlayedTime(), first.getLastPlayedTime());
    }

    /**
     * The intent is filled before the activity check, so a finishing activity simply drops it; a
     * live one gets RESULT_OK and a slide-out exit.
     */
    private void finishWithCreateResult(int createType, long createId, String gameplayLocale, GameBoardMode gameBoardMode) {
        Intent intent = new Intent();
        intent.putExtra("CREATE_GAME_CREATE_TYPE_RESULT", createType);
        intent.putExtra("CREATE_ID", createId);
        intent.putExtra("FTUE_V3", true);
        intent.putExtra("GAMEPLAY_LOCALE", gameplayLocale);
        intent.putExtra("GAME_MODE", gameBoardMode);
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_out_to_right);
    }

    @Override
    public void onEnterFragment() {
        // The base class sets up first, and the refresh then passes its guard only if the view
        // exists and the screen is not paused.
        super.onEnterFragment();
        refreshOpponents();
    }
}
