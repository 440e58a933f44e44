/*
 * Decides whether the react friends popup may show, answering PopupManager queries under the
 * "ReactUX" id it registers in its constructor, and hands suggested friends to the find more games
 * dialog. onQuery checks the dismissed flag, the debug switch, lapsed status, the game limit and
 * the cached react friends. When none are cached and Discover is on, it may ask for Discover users
 * asynchronously. onShowPopup only dispatches REACT_FRIENDS_DIALOG_SHOW, while
 * showReactDialogIfPossible builds and shows the dialog from the cached friends. A private
 * preferences file keeps the last viewed time, and logout clears it along with the dismissed flag.
 */
package com.meldelix.words2.reactdialog.domain;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogData;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogFactory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class decides if we want to show or not the react friends dialog as a popup, and handles its impressions.
 */
@Singleton
public class ReactFriendsManager implements PopupManager.IPopupReceiver {
    private final LapsedUserManager lapsedUserManager;
    private final PopupManager popupManager;
    private final EventBus eventBus;
    private ReactFriendsEOSConfig eosConfig;
    private final Words2Application application;
    private final Words2UserCenter userCenter;
    private final FindMoreGamesTaxonomyHelper taxonomyHelper;
    /**
     * Null until onQuery or the active friend branch of convertDiscoverUsersToReactUsers stores
     * the DiscoverManager singleton here.
     */
    private DiscoverManager discoverManager;
    private SharedPreferences preferences;

    // Provided via dagger
    private final FindMoreGamesDialogFactory dialogFactory;

    /**
     * Set through setDebugDisableReactUX; while true, every onQuery answers DOESNT_WANT_TO_SHOW.
     */
    private boolean debugDisableReactUX = false;
    /**
     * Set when a Discover request fails and then blocks every later query until logout resets it.
     */
    private boolean reactUxDismissed = false;

    @Inject
    public ReactFriendsManager(LapsedUserManager lapsedUserManager,
            FindMoreGamesDialogFactory dialogFactory,
            PopupManager popupManager,
            ReactFriendsEOSConfig eosConfig,
            EventBus eventBus,
            Words2Application application,
            Words2UserCenter userCenter,
            FindMoreGamesTaxonomyHelper taxonomyHelper) {
        this.lapsedUserManager = lapsedUserManager;
        this.popupManager = popupManager;
        this.eosConfig = eosConfig;
        this.eventBus = eventBus;
        this.application = application;
        this.userCenter = userCenter;
        this.taxonomyHelper = taxonomyHelper;
        this.dialogFactory = dialogFactory;

        // This file stores only the last viewed time, and logout wipes the whole file.
        preferences = this.application.getSharedPreferences("ReactUXManager", Context.MODE_PRIVATE);
        // Every field is assigned before this line, so the instance is complete when PopupManager
        // receives it.
        this.popupManager.registerPopupQuery(POPUP_QUERY_REACT, this);
    }

    @Override
    public PopupManager.QueryState onQuery(final String queryId) {
        if (reactUxDismissed) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }
        if (debugDisableReactUX) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }

        if (!lapsedUserManager.isUserLapsed()) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }

        // Don't show if the user is close to hitting the create game limit
        User user;
        try {
            user = userCenter.getUser();
        } catch (UserNotFoundException e) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }
        // The popup is skipped within three games of the create limit. With a limit of 20, a user
        // with 17 or more active games gets DOESNT_WANT_TO_SHOW, and one with 16 goes on to the
        // friend checks.
        if (user.getNumActiveGames() >= Words2Config.getMaxGameCreates() - 3) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }

        // If the users has existing suggestions for the react dialog, then use those immediately
        List<ReactNoTurnSuggestedFriend> reactUsers = userCenter.getReactFriends();
        // Null means friends were never loaded, which is handled apart from an empty list: null
        // answers MAY_WANT_TO_SHOW without touching Discover.
        if (reactUsers == null) {
            // No react friend data yet
            return PopupManager.QueryState.MAY_WANT_TO_SHOW;
        }
        // Discover is consulted only when the cached list is empty and the EOS switch is on. An
        // empty list with the switch off, or any non-empty list, falls through to WANT_TO_SHOW.
        if (ListUtils.isEmpty(reactUsers) && eosConfig.discoverEnabled) {
            discoverManager = DiscoverManager.getInstance();
            if (ListUtils.isEmpty(discoverManager.getCurrentSetOfUsers())) {
                // No discover users yet; request them unless Discover is already enabled
                if (!discoverManager.isDiscoverEnabled()) {
                    // The request uses the local user's default language. onComplete ignores the
                    // data, so the next onQuery reads getCurrentSetOfUsers again.
                    discoverManager.requestDiscoverUsers(
                        LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(),
                        new AppModelCallback<DiscoverData>() {
                            @Override
                            public void onComplete(DiscoverData data) {
                            }

                            @Override
                            public void onError(AppModelErrorCode errorCode, String errorReason) {
                                // Stop asking to show once the request failed
                                reactUxDismissed = true;
                            }
                        });
                }

                // Whether or not a request was sent, having no Discover users answers
                // MAY_WANT_TO_SHOW; once users are present, the query falls through to
                // WANT_TO_SHOW.
                return PopupManager.QueryState.MAY_WANT_TO_SHOW;
            }
        }

        return PopupManager.QueryState.WANT_TO_SHOW;
    }

    @Override
    public boolean isPopupImmediate() {
        return true;
    }

    /**
     * popupId and context are unused; the dialog is shown by whatever handles the dispatched
     * event.
     */
    @Override
    public void onShowPopup(final String popupId, final Context context) {
        // Dispatch the event so listeners show the dialog
        eventBus.dispatchEvent(new Event(Event.Type.REACT_FRIENDS_DIALOG_SHOW));
    }

    @Override
    public boolean isShowingPopup() {
        return FindMoreGamesDialogPresenter.isShowingDialog();
    }

    public long getLastViewedDialog() {
        // Returns 0 when the dialog was never viewed, or when logout has cleared the preferences.
        return preferences.getLong(REACT_LAST_VIEWED_AT, 0);
    }

    public void saveLastViewedDialog() {
        SharedPreferences.Editor editor = preferences.edit();
        // Stores wall clock milliseconds. apply writes to disk in the background, but later reads
        // in this process see the new value at once.
        editor.putLong(REACT_LAST_VIEWED_AT, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Convert Discover users to react users + set the subtitle based on the Discover source set type.
     */
    public List<ReactNoTurnSuggestedFriend> convertDiscoverUsersToReactUsers(List<DiscoverUser> discoverUsers, int maxSize) {
        // Null entries are skipped and not counted, and the limit is checked only after an add.
        // With maxSize 3 and users [a, null, b, c, d] the result is [a, b, c], and a maxSize of 0
        // still returns the first non-null user. discoverUsers itself must not be null.
        List<ReactNoTurnSuggestedFriend> friends = new ArrayList<>();

        int count = 0;
        for (DiscoverUser discoverUser : discoverUsers) {
            if (discoverUser == null) {
                // Skip null discover users
                continue;
            }

            String subtitle;
            // Mutual friends and the fallback case get fixed string resources, while active
            // friends get text built from their last played time. Any other source type, including
            // null, ends in the online now text.
            if (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.MUTUAL_FRIEND) {
                subtitle = application.getString(R.string.discover_profile_mutual_friend_cell);
            } else if (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.ACTIVE_FRIEND) {
                // As a side effect, this stores the singleton in the discoverManager field.
                discoverManager = DiscoverManager.getInstance();
                subtitle = discoverManager.getLastPlayedTextFromTime(discoverUser.getLastPlayedTime());
            } else {
                subtitle = application.getString(R.string.discover_profile_online_now);
            }

            // The ids come from the wrapped User, while the name and image come from the
            // DiscoverUser itself.
            ReactNoTurnSuggestedFriend newFriend = new ReactNoTurnSuggestedFriend(discoverUser.getUser().getUserId(),
                discoverUser.getUser().getFacebookId(),
                discoverUser.getDisplayName(),
                subtitle,
                discoverUser.getImageUrl());
            friends.add(newFriend);

            count++;
            if (count >= maxSize) {
                break;
            }
        }

        return friends;
    }

    public void showReactDialogIfPossible(final Activity activity) {
        List<ReactNoTurnSuggestedFriend> reactUsers = userCenter.getReactFriends();
        // An empty cached list is tracked as a "not_shown" REACT event instead of showing a
        // dialog.
        if (!ListUtils.isEmpty(reactUsers)) {
            // The dialog gets the REACT type with the cached list as its cell data and is shown on
            // the given activity.
            dialogFactory.create(new FindMoreGamesDialogData(FindMoreGamesDialogPresenter.FindMoreGamesDialogType.REACT, reactUsers)).show(activity);
        } else {
            taxonomyHelper.trackReactEvent(FindMoreGamesDialogPresenter.FindMoreGamesDialogType.REACT, "not_shown", null, null);
        }
    }

    public void logout() {
        //Resets user suggestions/dismissed
        reactUxDismissed = false;

        // clear removes every key in this file, so getLastViewedDialog returns 0 afterwards;
        // debugDisableReactUX keeps its value.
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Debug switch that keeps the react popup from being shown.
     */
    public void setDebugDisableReactUX(boolean allowReact) {
        // Passing true blocks the popup whatever the parameter name says; false lets onQuery run
        // its normal checks.
        debugDisableReactUX = allowReact;
    }

    public static final String POPUP_QUERY_REACT = "ReactUX";
    private static final String REACT_LAST_VIEWED_AT = "ReactLastViewedAt";
}
