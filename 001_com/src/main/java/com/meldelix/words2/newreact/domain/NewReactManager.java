/*
 * Decides whether to offer the new and returning friends dialog through PopupManager, with which
 * it registers on construction. onQuery checks the show conditions and fills popupFriends.
 * onShowPopup trims that list to three and launches the dialog, and onDialogShown records each
 * friend's date in SharedPreferences so the same friend and date pair is not offered again.
 * popupFriends is shared state, so onShowPopup, onDialogShown and onGameCreation all work on the
 * result of the latest successful onQuery. Click and game-creation callbacks report counts through
 * NewReactTaxonomyHelper.
 */
package com.meldelix.words2.newreact.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.newreact.ui.NewReactCellPresenter;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesCellPresenter;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogData;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogNavigatorFactory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NewReactManager implements PopupManager.IPopupReceiver {

    /**
     * Id under which this receiver is registered with PopupManager and passed back in onQuery and
     * onShowPopup.
     */
    private static final String POPUP_ID               = "NewReactDialog";
    /**
     * Private preferences file mapping each friend's gwfId string to the date string that was last
     * shown for them.
     */
    private static final String SHARED_PREFERENCES_KEY = "NewReactDialogSharedPreferences";

    /**
     * Upper bound on friends handed to the dialog; onShowPopup sorts and cuts the list to this
     * size.
     */
    private static final int MAX_FRIENDS = 3;

    // 14 days
    private static final long TOO_OLD_TO_SHOW_MS = 14L * 24 * 60 * 60 * 1000;

    private final Words2UserCenter userCenter;
    private final GameCenter gameCenter;
    private final NewReactEOSConfig eosConfig;
    private final SharedPreferences preferences;
    private final Words2Application application;
    private final NewReactTaxonomyHelper taxonomyHelper;
    private final Words2ConnectivityManager connectivityManager;
    private final FindMoreGamesDialogNavigatorFactory navigatorFactory;

    /**
     * Candidates from the latest accepted query; replaced by a sublist in onShowPopup and read
     * afterwards by onDialogShown and onGameCreation.
     */
    private List<NewReactFriend> popupFriends;
    private Comparator<NewReactFriend> friendComparator = (friend1, friend2) -> compareFriends(friend1, friend2);

    private boolean notificationPending;

    @Inject
    public NewReactManager(PopupManager                             popupManager,
                           Words2UserCenter                         userCenter,
                           NewReactEOSConfig                        eosConfig,
                           Words2Application                        application,
                           NewReactTaxonomyHelper                   techLogger,
                           FindMoreGamesDialogNavigatorFactory      navigatorFactory,
                           Words2ConnectivityManager                connectivityManager,
                           GameCenter                               gameCenter) {
        this.userCenter = userCenter;
        this.navigatorFactory = navigatorFactory;
        this.eosConfig = eosConfig;
        this.application = application;
        this.preferences = application.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
        this.taxonomyHelper = techLogger;
        this.connectivityManager = connectivityManager;
        this.gameCenter = gameCenter;

        popupFriends = new ArrayList<>();
        // Registration happens in the constructor, so PopupManager can query this receiver only
        // once the manager has been built.
        popupManager.registerPopupQuery(POPUP_ID, this);
    }

    /**
     * Orders newest date first and puts a null date after any non-null one. For example, a friend
     * reactivated later sorts before one reactivated earlier, because date1.after(date2) yields
     * -1.
     */
    private static int compareFriends(NewReactFriend friend1, NewReactFriend friend2) {
        Date date1 = friend1.date();
        Date date2 = friend2.date();

        //we prioritize non-null values
        if (date1 == null) return 1;
        if (date2 == null) return -1;

        if (date1.equals(date2)) {
            // Equal dates fall back to reverse alphabetical name order: "Bob" sorts before "Amy"
            // because "Amy".compareTo("Bob") is negative.
            return friend2.name().compareTo(friend1.name());
        }

        return date1.after(date2) ? -1 : 1;
    }

    /**
     * Builds candidates, either new or returning per the flag, from friends whose date falls
     * within the last 14 days. A friend is kept only if not already shown with this date, their
     * default game language matches the local user's, they have fewer active games than the create
     * limit, and they are not a practice partner.
     */
    private List<NewReactFriend> collectFriends(boolean newFriends) {
        List<NewReactFriend> result = new ArrayList<>();
        GameLanguage defaultLanguageForLocalUser = LocalizationManager.getDefaultLanguageForLocalUser();
        Date tooOldDate = new Date(System.currentTimeMillis() - TOO_OLD_TO_SHOW_MS);
        List<User> friendList = newFriends ?
                userCenter.getNewFriendsSinceDate(tooOldDate) :
                userCenter.getReturningFriendsSinceDate(tooOldDate);
        for(User u : friendList){
            NewReactFriend friend = NewReactFriend.createNewReactFriend(u, newFriends);

            boolean canCreateWithUser = u.getNumActiveGames() < Words2Config.getMaxGameCreates();
            boolean canShowPopupForUser = false;
            try {
                // A second lookup by id; if it throws, the exception is reported and the friend is
                // dropped because canShowPopupForUser stays false.
                GameLanguage userLanguage = userCenter.getUser(u.getUserId()).getSupportedDefaultGameLanguage();
                canShowPopupForUser = defaultLanguageForLocalUser == userLanguage;
            } catch (UserNotFoundException e) {
                application.caughtException(e);
            }

            String previousDateStr = preferences.getString(String.valueOf(friend.gwfId()), null);
            // A friend counts as shown only when the stored string equals the current date string,
            // so a newer creation or reactivation date makes them eligible again.
            boolean alreadyShown = !TextUtils.isEmpty(previousDateStr) && previousDateStr.equals(friend.date().toString());

            if (!alreadyShown && canShowPopupForUser && canCreateWithUser
                    && !userCenter.isPracticePartner(u.getUserId())) {
                result.add(friend);
            }
        }

        return result;
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }

    @Override
    public PopupManager.QueryState onQuery(String popupId) {
        boolean wantToShow = false;
        // Shows only if the master flag is on, the device is connected, no dialog is already
        // showing, no notification is pending, the user is not on the game board, and the local
        // active game count is below the create limit.
        if(eosConfig.isMasterOn() && connectivityManager.isConnected() && !FindMoreGamesDialogPresenter.isShowingDialog()
                && !notificationPending && !application.isOnGameboard()
                && gameCenter.getActiveGames() < Words2Config.getMaxGameCreates()) {
            // Cleared before refilling so candidates from an earlier query do not linger; new
            // friends are added before returning ones.
            popupFriends.clear();
            popupFriends.addAll(collectFriends(true)); //adding new friends
            popupFriends.addAll(collectFriends(false)); //adding returning (previously existing) friends

            // The popup is wanted only when at least one friend survived filtering.
            wantToShow = !ListUtils.isEmpty(popupFriends);
        }else if(notificationPending){
            notificationPending = false;
        }

        return wantToShow ? PopupManager.QueryState.WANT_TO_SHOW : PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
    }

    @Override
    public boolean isShowingPopup() {
        // Uses the same static presenter flag that onQuery checks, so a visible dialog also blocks
        // new queries.
        return FindMoreGamesDialogPresenter.isShowingDialog();
    }

    @Override
    public void onShowPopup(String popupId, Context context) {
        // Sorts only when trimming is needed; with three or fewer friends the query order, new
        // then returning, is kept.
        if(popupFriends.size() > MAX_FRIENDS){
            Collections.sort(popupFriends, friendComparator);
            // popupFriends now points to a view of the first three sorted entries, and that view
            // is what onDialogShown and onGameCreation read.
            popupFriends = popupFriends.subList(0, MAX_FRIENDS);
        }

        FindMoreGamesDialogData data = new FindMoreGamesDialogData(FindMoreGamesDialogPresenter.FindMoreGamesDialogType.NEW_REACT, popupFriends);
        navigatorFactory.create(application.getCurrentActivity())
                        .execute(data);
    }

    /**
     * Stores each shown friend's date string under their id so collectFriends skips them until
     * that date changes, then reports how many shown friends were new and how many were returning.
     */
    public void onDialogShown() {
        SharedPreferences.Editor edit = preferences.edit();
        int existingFriendCount = 0;
        int newFriendCount = 0;
        for(NewReactFriend f : popupFriends) {
            edit.putString(String.valueOf(f.gwfId()), f.date().toString());
            if (f.newFriend()) {
                newFriendCount++;
            }else{
                existingFriendCount++;
            }
        }
        // apply commits the edits to memory at once and writes them to disk in the background.
        edit.apply();

        taxonomyHelper.trackDialogShown(newFriendCount, existingFriendCount);
    }

    /**
     * Counts the cells passed in, not popupFriends; every cell must be a NewReactCellPresenter or
     * the cast throws ClassCastException.
     */
    public void onDialogButtonClicked(boolean startGame, List<FindMoreGamesCellPresenter> cellPresenters) {
        int existingFriendCount = 0;
        int newFriendCount = 0;
        for(FindMoreGamesCellPresenter fcp : cellPresenters) {
            NewReactCellPresenter cellPresenter = (NewReactCellPresenter) fcp;
            NewReactFriend friend = cellPresenter.getFriend();

            if (friend.newFriend()) {
                newFriendCount++;
            } else {
                existingFriendCount++;
            }
        }

        taxonomyHelper.trackDialogButtonClicked(startGame, newFriendCount, existingFriendCount);
    }

    /**
     * Matches the game's opponent against popupFriends to tag the creation; an opponent not found
     * in the list is reported as returning because isNewFriend stays false.
     */
    public void onGameCreation(Game game) {
        boolean isNewFriend = false;
        for(NewReactFriend f : popupFriends){
            if(game.getOpponentId() == f.gwfId()){
                isNewFriend = f.newFriend();
                break;
            }
        }

        taxonomyHelper.trackGameCreation(game, isNewFriend);
    }

    /**
     * Wipes every shown-friend record, so the next user starts with nobody marked as shown.
     */
    public void logout() {
        preferences.edit().clear().apply();
    }

    //a push notification was triggered; the next popup query skips the dialog and clears this flag.
    public void notificationPNTriggered(){
        notificationPending = true;
    }
}
