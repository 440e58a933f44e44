/*
 * Decides whether the react friends popup should appear, and shows the dialog when asked. The
 * constructor registers the instance with PopupManager under "ReactUX" and subscribes to
 * EOS_ASSIGN_SUCCEEDED. From then on, onQuery answers the popup queue and onShowPopup only
 * broadcasts REACT_FRIENDS_DIALOG_SHOW. showReactDialogIfPossible, called separately, builds the
 * dialog from the user's react friends, falling back to discover users converted by
 * convertDiscoverUsersToReactUsers. The discover flag, the failed-request flag and a private
 * preferences file holding the last viewed time are shared state, and logout resets the flag and
 * the file.
 */
package com.meldelix.words2.ui.react;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReactFriendsManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver {
    /**
     * Preferences key for the last recorded dialog view time, in milliseconds since the epoch,
     * written by saveLastViewedDialog and read by getLastViewedDialog.
     */
    private static final String REACT_LAST_VIEWED_TIME = "ReactLastViewedAt";
    Context appContext;
    /**
     * Set only by a failed discover request in onQuery; once true, every query answers
     * DOESNT_WANT_TO_SHOW until logout clears it.
     */
    boolean discoverRequestFailed = false;

    /**
     * Holds the ON variable of the wwf2_react_discover optimization; it stays false when that
     * optimization is missing and is reread on each EOS_ASSIGN_SUCCEEDED event.
     */
    private boolean reactDiscoverEnabled;
    Optimization reactOptimization;
    private LapsedUserManager lapsedUserManager;
    private NoTurnUXManager noTurnUXManager;
    private W2ReactUXEOSConfig reactUXConfig;
    private SharedPreferences prefs;

    @Inject
    public ReactFriendsManager(LapsedUserManager lapsedUserManagerParam, W2ReactUXEOSConfig reactUXConfigParam, NoTurnUXManager noTurnUXManagerParam) {
        // Everything this class persists lives in the private ReactUXManager preferences file,
        // which logout clears entirely.
        this.prefs = Words2Application.getInstance().getSharedPreferences("ReactUXManager", Context.MODE_PRIVATE);
        this.lapsedUserManager = lapsedUserManagerParam;
        this.reactUXConfig = reactUXConfigParam;
        this.noTurnUXManager = noTurnUXManagerParam;
        this.appContext = Words2Application.getInstance();

        // The same "ReactUX" key is used in every onQueryComplete reply below.
        PopupManager.getInstance().registerPopupQuery("ReactUX", this);

        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.EOS_ASSIGN_SUCCEEDED}, this);
        // A null optimization here leaves reactDiscoverEnabled at its default false until an
        // assignment event supplies one.
        this.reactOptimization = EOSManager.getInstance().getOptimization("wwf2_react_discover");
        if (this.reactOptimization != null){
            this.reactDiscoverEnabled = this.reactOptimization.getVariable("ON", false);
        }
    }

    /**
     * Replies through the callback exactly once on every path. The checks run in order: the
     * failure flag, the lapsed-user and config gates, the missing-user case, the user's game
     * count, then the available react friends.
     */
    @Override
    public void onQuery(PopupManager.PopupCallback<PopupManager.QueryState> callback) {

        if(this.discoverRequestFailed){
            callback.onQueryComplete("ReactUX", PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
            return;
        }

        // Every path past this chain requires a lapsed user. A lapsed user with react UX enabled
        // passes only if showReactPopup is true, the debug switch is checked only when that
        // combination does not hold, and a non-lapsed user is refused last.
        if(this.lapsedUserManager.isUserLapsed() && this.reactUXConfig.enableReactUX()){
            if(this.reactUXConfig.showReactPopup() == false){
                callback.onQueryComplete("ReactUX", PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
                return;
            }
        }
        else if(this.noTurnUXManager.isDebugDisableReactUX() == true){
            callback.onQueryComplete("ReactUX", PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
            return;
        }
        else if(this.lapsedUserManager.isUserLapsed() == false){
            callback.onQueryComplete("ReactUX", PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
            return;
        }

        User user = null;
        try {
            // With no user there are no games to count, so a missing user is treated as not
            // wanting to show.
            user = Words2Application.getInstance().getUserCenter().getUser();
        }
        catch (UserNotFoundException ex) {
            callback.onQueryComplete("ReactUX", PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
            return;
        }

        // Leaves room for three more games: with a create limit of 30, for example, a user with 27
        // or more active games gets DOESNT_WANT_TO_SHOW.
        if(user.getNumActiveGames() >= (Words2Config.getMaxGameCreates() - 3)){
            callback.onQueryComplete("ReactUX", PopupManager.QueryState.DOESNT_WANT_TO_SHOW);
            return;
        }

        List<ReactNoTurnSuggestedFriend> reactFriends = Words2Application.getInstance().getUserCenter().getReactFriends();
        // A null list answers MAY_WANT_TO_SHOW, unlike an empty list, which goes on to the
        // discover check below.
        if(reactFriends == null){
            callback.onQueryComplete("ReactUX", PopupManager.QueryState.MAY_WANT_TO_SHOW);
            return;
        }
        else if(ListUtils.isEmpty(reactFriends) == true && this.reactDiscoverEnabled){
            DiscoverManager discoverManager = DiscoverManager.getInstance();

            if(ListUtils.isEmpty(discoverManager.getCurrentSetOfUsers()) == true) {
                // No discover users yet: request them unless discover is already enabled
                if(discoverManager.isDiscoverEnabled() == false){
                    // The request is keyed by the local user's default language and is not
                    // awaited. onComplete does nothing and the query answers MAY_WANT_TO_SHOW at
                    // once, while onError sets discoverRequestFailed so later queries stop.
                    discoverManager.requestDiscoverUsers(LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(), new AppModelCallback<DiscoverData>() {
                        @Override
                        public void onError(AppModelErrorCode code, String error) {
                            ReactFriendsManager.this.discoverRequestFailed = true;
                        }

                        @Override
                        public void onComplete(DiscoverData response) {
                        }
                    });
                }
                callback.onQueryComplete("ReactUX", PopupManager.QueryState.MAY_WANT_TO_SHOW);
                return;
            }
        }

        // A non-empty react friends list, or discover users already present, ends here with
        // WANT_TO_SHOW.
        callback.onQueryComplete("ReactUX", PopupManager.QueryState.WANT_TO_SHOW);
    }

    @Override
    public void onShowPopup(Context context) {
        // The context is unused; the handler of this event decides how the dialog is built.
        Event showReactDialogEvent = new Event(Event.Type.REACT_FRIENDS_DIALOG_SHOW);
        EventBus.getInstance().dispatchEvent(showReactDialogEvent);
    }

    @Override
    public boolean isShowingPopup() {
        // Delegates to the dialog's static showing state rather than tracking anything in this
        // class.
        return ReactFriendsDialog.isShowingDialog();
    }

    public long getLastViewedDialog() {
        // Returns 0 when no view has been saved, including right after logout.
        return this.prefs.getLong(ReactFriendsManager.REACT_LAST_VIEWED_TIME, 0);
    }

    public void saveLastViewedDialog() {
        SharedPreferences.Editor prefsEditor = this.prefs.edit();
        prefsEditor.putLong(ReactFriendsManager.REACT_LAST_VIEWED_TIME, System.currentTimeMillis());
        // apply makes the value readable from memory at once but writes it to disk asynchronously.
        prefsEditor.apply();
    }

    /**
     * Builds suggestions in list order, skipping null entries, which do not count toward
     * numOfFriends. Because the limit is checked after each add, a numOfFriends of zero or less
     * still yields one entry when any non-null user exists.
     */
    public List<ReactNoTurnSuggestedFriend> convertDiscoverUsersToReactUsers(List<DiscoverUser> discoverUsers, int numOfFriends) {
        List<ReactNoTurnSuggestedFriend> reactUsers = new ArrayList<>();
        DiscoverManager discoverManager = DiscoverManager.getInstance();
        int i = 0;

        for (DiscoverUser discoverUser : discoverUsers) {
            if(discoverUser == null) continue;

            // MUTUAL_FRIEND gets the mutual-friend string and ACTIVE_FRIEND gets a last-played
            // text built from its last played time. Any other source type gets the online-now
            // string.
            String message = (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.MUTUAL_FRIEND) ?
                this.appContext.getString(R.string.discover_profile_mutual_friend_cell) : discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.ACTIVE_FRIEND ?
                discoverManager.getLastPlayedTextFromTime(discoverUser.getLastPlayedTime()) : this.appContext.getString(R.string.discover_profile_online_now);

            reactUsers.add(new ReactNoTurnSuggestedFriend(discoverUser.getUser().getUserId(),
                discoverUser.getUser().getFacebookId(), discoverUser.getDisplayName(), message, discoverUser.getImageUrl()));

            // Pre-increment counts the entry just added, so with numOfFriends 3 the loop stops
            // right after the third non-null user.
            if (++i >= numOfFriends) break;
        }

        return reactUsers;
    }

    /**
     * Prefers the user's react friends, then discover users when allowed. Otherwise it only
     * records that nothing was shown.
     */
    public void showReactDialogIfPossible(Activity activity, AppModelCallback<Game> createGameCallback) {
        List<ReactNoTurnSuggestedFriend> reactFriends = Words2Application.getInstance().getUserCenter().getReactFriends();

        // If react friends are available, show the regular react dialog
        if (ListUtils.isEmpty(reactFriends) == false) {
            ReactFriendsDialog dialog = new ReactFriendsDialog(0, activity, reactFriends, createGameCallback, R.string.reactux_title, R.string.reactux_title_text, false);
            dialog.show();
        }
        else if(this.reactDiscoverEnabled || (this.lapsedUserManager.isUserLapsed() && this.reactUXConfig.enableReactUX() && this.reactUXConfig.showReactPopup() == true)) {
            List<DiscoverUser> users = DiscoverManager.getInstance().getCurrentSetOfUsers();
            if(ListUtils.isEmpty(users)){
                // The count passes 2 here and 0 in the final branch, which keeps an empty discover
                // fallback apart from the case where no source applied.
                Words2ZTrackHelper.getInstance().countReact(activity, 2, "not_shown", null, null);
            }
            else{
                // Caps the discover fallback at three suggestions.
                ReactFriendsDialog dialog = new ReactFriendsDialog(0, activity, convertDiscoverUsersToReactUsers(users, 3), createGameCallback, R.string.reactux_title, R.string.reactux_title_text, false);
                dialog.show();
            }
        }
        else{
            // track that the dialog was not shown
            Words2ZTrackHelper.getInstance().countReact(activity, 0, "not_shown", null, null);
        }
    }

    /**
     * clear removes every key in this preferences file, so getLastViewedDialog returns 0
     * afterwards; resetting the flag lets onQuery consider showing again.
     */
    public void logout() {
        this.discoverRequestFailed = false;
        SharedPreferences.Editor prefsEditor = this.prefs.edit();
        prefsEditor.clear();
        prefsEditor.apply();
    }

    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()){
            case EOS_ASSIGN_SUCCEEDED:
                // Same read as in the constructor; a still-null optimization keeps the previous
                // flag value instead of resetting it to false.
                this.reactOptimization = EOSManager.getInstance().getOptimization("wwf2_react_discover");
                if (this.reactOptimization != null){
                    this.reactDiscoverEnabled = this.reactOptimization.getVariable("ON", false);
                }
                break;
        }
    }
}
