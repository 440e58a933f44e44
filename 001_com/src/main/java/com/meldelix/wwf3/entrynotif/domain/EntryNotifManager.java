/*
 * Decides whether to show an in-app banner about online friends and, if it should, builds that
 * banner and shows it. showEntryNotificationIfAppropriate runs a chain of gates: the feature flag,
 * the user's opt-in, connectivity, a cooldown since mLastNotificationTime, no popup, no forced
 * update, no logout flag, a per-session cap, and a rolling-window cap kept in user preferences as
 * a JSON object keyed by show time. It then picks a friend, a message and a launch intent by how
 * many friends are online, and hands them to showInline through the bitmap loader's callback.
 * showInline shows the banner, appends to the stored list, and advances mSessionNotificationCount
 * and mLastNotificationTime, which the gates read on later calls; resetEntryNotificationSession
 * clears the session count.
 */
package com.meldelix.wwf3.entrynotif.domain;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.utils.DLog;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.forceupdate.ForceUpdateManager;
import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.data.GameRepository;
import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wwf3.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.wwf3.popups.domain.PopupManager;
import com.meldelix.wwf3.reactnative.RNSettingsManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.domain.Words2UserCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class EntryNotifManager {

    /**
     * Converts the seconds-based config values into milliseconds so they can be compared with
     * System.currentTimeMillis().
     */
    private static final int MS_PER_SECOND = 1000;
    /**
     * Keys of the intent extras attached to the launch intents built here; GAME_ID is set only on
     * the intent for an ongoing game.
     */
    private static final String EXTRA_NAME_GAME_ID = "GAME_ID";
    private static final String EXTRA_NAME_OPPONENT_ID = "OPPONENT_ID";
    private static final String EXTRA_NAME_FROM_NOTIFICATION = "FROM_NOTIFICATION";
    private static final String EXTRA_NAME_FROM_ENTRY_NOTIF = "FROM_ENTRY_NOTIF";
    private static final String EXTRA_NAME_SHOW_ONLINE_FRIENDS_LIST = "SHOW_ONLINE_FRIENDS_LIST";
    /**
     * Tracking source for banners about a single friend, used both when exactly one friend is
     * online and in the mixed two-friend case.
     */
    private static final String ZTRACK_PARAM_ENTRY_NOTIF = "entry_notif";

    static {
        // Registers a debug log category named after the upper-cased simple class name, once, when
        // the class loads.
        DLog.newCategory(EntryNotifManager.class.getSimpleName().toUpperCase());
    }

    public ConfigManager mConfigManager;
    public EntryNotifEOSConfig mEntryNotifEOSConfig;
    public Words2Application mApplication;
    public PopupManager mPopupManager;
    public GameCenter mGameCenter;
    public Words2UserCenter mUserCenter;
    public ActivityManager mActivityManager;
    public Words2ConnectivityManager mConnectivityManager;
    public ExceptionLogger mExceptionLogger;
    public Words2UserPreferences mUserPreferences;
    public GameNotificationManager mGameNotificationManager;
    public GameRepository mGameRepository;
    public RNSettingsManager mRnSettingsManager;
    public ForceUpdateManager mForceUpdateManager;

    /**
     * Number of banners shown since the last reset; only showInline increments it, and it is
     * compared against getEntryNotifMaxPerSession.
     */
    public int mSessionNotificationCount = 0;
    /**
     * Wall-clock milliseconds of the last banner shown. It starts at 0, so the first cooldown
     * check passes.
     */
    public long mLastNotificationTime;

    @Inject
    public EntryNotifManager(ConfigManager configManager,
                             EntryNotifEOSConfig entryNotifEOSConfig,
                             GameRepository gameRepository,
                             Words2Application application,
                             PopupManager popupManager,
                             GameCenter gameCenter,
                             Words2UserCenter userCenter,
                             ActivityManager activityManager,
                             Words2ConnectivityManager connectivityManager,
                             ExceptionLogger exceptionLogger,
                             Words2UserPreferences userPreferences,
                             GameNotificationManager gameNotificationManager,
                             RNSettingsManager rnSettingsManager,
                             ForceUpdateManager forceUpdateManager) {
        mConfigManager = configManager;
        mEntryNotifEOSConfig = entryNotifEOSConfig;
        mApplication = application;
        mPopupManager = popupManager;
        mGameCenter = gameCenter;
        mUserCenter = userCenter;
        mActivityManager = activityManager;
        mConnectivityManager = connectivityManager;
        mExceptionLogger = exceptionLogger;
        mUserPreferences = userPreferences;
        mGameNotificationManager = gameNotificationManager;
        mGameRepository = gameRepository;
        mRnSettingsManager = rnSettingsManager;
        mForceUpdateManager = forceUpdateManager;
    }

    public boolean isEnabled() {
        return mEntryNotifEOSConfig.isEntryNotifV2Enabled();
    }

    /**
     * The count is kept while an interstitial is showing, so a call made at that time leaves the
     * session cap in force.
     */
    public void resetEntryNotificationSession() {
        if (!mApplication.isShowingInterstitial()) {
            mSessionNotificationCount = 0;
        }
    }

    /**
     * Figures out the best user and game to use for the purpose of showing an EntryNotif, if any.
     */
    public void showEntryNotificationIfAppropriate() {
        // Also serves as the outcome: it stays null unless every gate passes, and later checks set
        // it back to null to cancel.
        List<User> onlineFriends = null;

        // If any of these three outer gates fails, nothing is shown. In the cooldown test below,
        // with 60 suppression seconds and a last show at 1,000,000 ms, the next banner needs the
        // clock at 1,060,000 ms or later.
        if (isEnabled() && mRnSettingsManager.optedIntoOnlineFriendsNotifs()
                && mConnectivityManager.isConnected()) {
            // If enough time has passed since the last entry notification (or this is the first)
            if (System.currentTimeMillis() >= mLastNotificationTime
                    + (Words2Config.getEntryNotifSuppressionSeconds() * (long) MS_PER_SECOND)) {

                // Make sure no popup, no forced update, no logout and the session limit isn't hit
                if (!mPopupManager.isShowingPopup()
                        && !mForceUpdateManager.isBlockedForForcedUpdate()
                        && !mConfigManager.getBoolean("flag_logout", false)
                        && mSessionNotificationCount < Words2Config.getEntryNotifMaxPerSession()) {

                    // Grab a list of all our online friends
                    onlineFriends = mUserCenter.getOnlineFriends();
                    // If there is anyone to notify
                    if (onlineFriends.size() != 0) {
                        // Keys are show times in ms written as strings by showInline, and values
                        // are user ids; after pruning, the object's length is the number of
                        // banners inside the timeframe.
                        JSONObject entryNotifs = mUserPreferences.getEntryNotificationList();
                        // Removing through this iterator prunes entryNotifs in place, which is why
                        // the same object is then saved and measured.
                        Iterator keys = entryNotifs.keys();

                        boolean notfItemsChanged = false;

                        // For all the items in the notification list
                        String key;
                        while (keys.hasNext()) {
                            key = (String) keys.next();
                            // A key that is not a decimal long would throw NumberFormatException
                            // out of this method.
                            long notfTimestamp = Long.parseLong(key);
                            // If the notification happened too long ago, remove it
                            if (System.currentTimeMillis()
                                    - notfTimestamp
                                    > Words2Config.getEntryNotifTimeframeSeconds()
                                    * MS_PER_SECOND) {
                                // Example with a 3600 s timeframe: an entry 3,700,000 ms old
                                // exceeds 3,600,000 and is dropped, while one exactly 3,600,000 ms
                                // old stays, because the test is strict.
                                keys.remove();
                                notfItemsChanged = true;
                            }
                        }

                        // If we deleted any old notifications
                        if (notfItemsChanged) {
                            // Writes back only when something was pruned, which avoids a
                            // preferences write on every call.
                            mUserPreferences.setEntryNotificationList(entryNotifs);
                        }

                        // If we haven't notified too many people recently
                        if (entryNotifs.length() < Words2Config.getEntryNotifMaxPerTimeframe()) {
                            // If the player is on a gameboard, check the current game
                            if (mApplication.isOnGameboard()) {
                                // These game checks run only while a board is showing; off the
                                // board, every online friend stays eligible. A
                                // GameNotFoundException or UserNotFoundException from the lookups
                                // is ignored and leaves onlineFriends as it was, so the banner can
                                // still go out.
                                try {
                                    // Figure out what game the player is on
                                    IGameManager gameManager = mGameCenter.getCurrentGameManager();
                                    // If the player is in a co-op or solo challenge, don't show
                                    // EntryNotif
                                    if (gameManager.isCoopGame() || gameManager.isSoloChallenge()) {
                                        // Cancels for co-op and solo challenge games whatever the
                                        // number of friends online.
                                        onlineFriends = null;
                                    } else if (onlineFriends.size() == 1) {
                                        // If there is only one online friend and there is no
                                        // opponent or that friend is the opponent, don't show a
                                        // notification
                                        User opponent = gameManager.getOpponent();
                                        // With only one friend online, no opponent or an opponent
                                        // with that friend's id cancels the banner: for example,
                                        // friend 42 against opponent 42 shows nothing. With two or
                                        // more friends, this check is skipped.
                                        if (opponent == null
                                                || onlineFriends.get(0).getUserId()
                                                == opponent.getUserId()) {
                                            onlineFriends = null;
                                        }
                                    }
                                } catch (GameNotFoundException | UserNotFoundException e) {
                                    // Entry notifs are best effort.
                                }
                            }
                        } else {
                            // The window is full: for example, with a maximum of 3 and 3 entries
                            // left after pruning, 3 < 3 fails and nothing is shown.
                            onlineFriends = null;
                        }
                    } else {
                        // Because an empty list also yields null, the branch below always has at
                        // least one friend, and its final else has three or more.
                        onlineFriends = null;
                    }
                }
            }
        }
        // If there is anyone to notify
        if (onlineFriends != null) {
            User currentUser = null;
            String title = "";
            String message = "";
            String currentTrackingSource = "";
            // The count of games where it is the player's turn, sent as the tracking result for
            // every kind of banner.
            String currentTrackingResult = String.valueOf(mGameCenter.getYourTurnGameCount());
            Intent launchIntent = null;
            Game currentGame = null;
            boolean activeGameWithUser = false;
            // Default button label, used as-is only for the combined two-friend and aggregate
            // banners.
            int confirmAction = R.string.entry_notif_view;

            // Single friend: the title is that friend's name, and the button says create unless a
            // live game is found.
            if (onlineFriends.size() == 1) {
                currentTrackingSource = ZTRACK_PARAM_ENTRY_NOTIF;

                currentUser = onlineFriends.get(0);
                title = currentUser.getDisplayName();
                confirmAction = R.string.entry_notif_create;

                // If we have a game going against currentUser, we should send that game's Id so the
                // player ends up in the right place
                activeGameWithUser = mUserCenter.hasActiveGameAgainst(currentUser.getUserId());
                // hasActiveGameAgainst and getGameByOpponent can disagree. A null lookup is logged
                // rather than thrown, and the code falls back to the new-game offer below.
                if (activeGameWithUser) {
                    currentGame = mGameCenter.getGameByOpponent(currentUser, false, true);
                    if (currentGame == null) {
                        mExceptionLogger.caughtException(new GameNotFoundException(
                                String.format("Thought we had an active game against %d but"
                                        + " we couldn't find it", currentUser.getUserId())));
                    }
                }

                // All three must hold; a finished game, or one that could not be found, leads to
                // the start-a-game branch instead.
                if (activeGameWithUser && currentGame != null && !currentGame.isGameOver()) {
                    // Send them directly into the game
                    message = mApplication.getString(R.string.entry_notif_is_online);
                    // Opens the game list on the existing game, carrying its game and opponent
                    // ids. NEW_TASK is needed to start from the application context, and
                    // SINGLE_TOP with CLEAR_TOP reuses an existing instance and drops the
                    // activities above it.
                    launchIntent = new Intent(mApplication.getApplicationContext(),
                            mActivityManager.getActivityClass(
                                    ActivityManager.ActivityIdentifier.GameList));
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.putExtra(EXTRA_NAME_GAME_ID, currentGame.getGameId());
                    launchIntent.putExtra(EXTRA_NAME_OPPONENT_ID, currentGame.getOpponentId());
                    launchIntent.putExtra(EXTRA_NAME_FROM_NOTIFICATION, true);
                    launchIntent.putExtra(EXTRA_NAME_FROM_ENTRY_NOTIF, true);

                    confirmAction = R.string.entry_notif_play;
                } else {
                    // Offer to start a new game against this friend
                    message = mApplication.getString(R.string.entry_notif_start_a_game);
                    // Carries only the opponent id, so the launch has no game to open.
                    launchIntent = buildOpponentIntent(currentUser);
                }
            } else if (onlineFriends.size() == 2) {
                // Two friends: whether each has an active game is read from GameRepository counts
                // rather than from hasActiveGameAgainst.
                currentTrackingSource = "dual_entry_notif";

                // Pick the two friends
                User friendA = onlineFriends.get(0);
                User friendB = onlineFriends.get(1);

                boolean friendAActiveGame = mGameRepository
                        .getNumberOfActiveGamesWithUser(friendA.getUserId()) > 0;
                boolean friendBActiveGame = mGameRepository
                        .getNumberOfActiveGamesWithUser(friendB.getUserId()) > 0;

                // If both or neither have active games, a combined "A and B" banner opens the
                // online friends list. friendA supplies only the picture and the user passed to
                // showInline, and the source stays dual_entry_notif.
                if (friendAActiveGame == friendBActiveGame) {
                    // If we have two friends that are online just show Both
                    currentUser = friendA;
                    title = mApplication.getString(R.string.entry_notif_usera_and_userb,
                            friendA.getDisplayName(), friendB.getDisplayName());
                    message = mApplication.getString(R.string.entry_notif_now_online);
                    launchIntent = buildOnlineFriendsIntent();
                } else {
                    // Exactly one friend has an active game, so the banner is about the other
                    // friend. For example, if A has 2 active games and B has 0, the banner offers
                    // a game with B.
                    currentTrackingSource = ZTRACK_PARAM_ENTRY_NOTIF;
                    confirmAction = R.string.entry_notif_create;
                    // Otherwise just the one that the player doesn't have an active game with
                    if (friendBActiveGame) {
                        currentUser = friendA;
                        title = currentUser.getDisplayName();
                        message = mApplication.getString(R.string.entry_notif_start_a_game);
                        launchIntent = buildOpponentIntent(currentUser);
                    } else {
                        currentUser = friendB;
                        title = currentUser.getDisplayName();
                        message = mApplication.getString(R.string.entry_notif_start_a_game);
                        launchIntent = buildOpponentIntent(currentUser);
                    }
                }
            } else {
                // Three or more friends: one named friend plus a count of the rest, opening the
                // online friends list.
                currentTrackingSource = "aggregate_entry_notif";

                // Reseeded from System.nanoTime() on every call.
                Random rand = new Random(System.nanoTime());
                // The index ranges from 0 to size minus 2; with 5 friends, nextInt(4) yields 0 to
                // 3.
                int whichOnlineFriendToUse = rand.nextInt(onlineFriends.size() - 1);
                // A randomly selected user from the list
                currentUser = onlineFriends.get(whichOnlineFriendToUse);
                // For example, with 4 friends online the message reads as 3 others.
                title = currentUser.getDisplayName();
                // Show someone from the list that's X other people online
                message = mApplication.getString(R.string.entry_notif_and_x_others_are_online,
                        String.valueOf(onlineFriends.size() - 1));
                launchIntent = buildOnlineFriendsIntent();
            }

            // The locals above are reassigned along the branches, so these final copies are what
            // the lambda can capture.
            final String currentTitle = title;
            final String currentMessage = message;
            final Intent currentLaunchIntent = launchIntent;
            final User currentFinalUser = currentUser;
            final String currentFinalTrackingSource = currentTrackingSource;
            final String currentFinalResult = currentTrackingResult;
            final int currentFinalConfirmAction = confirmAction;
            // showInline runs only when the loader invokes this callback. Each branch above has
            // set currentUser, so the picture URL lookup has a user.
            mGameNotificationManager.loadNotificationBitmap(currentUser.getProfilePictureURL(),
                    bitmap -> showInline(bitmap, currentTitle, currentMessage, currentLaunchIntent,
                            currentFinalUser, currentFinalTrackingSource,
                            currentFinalResult, currentFinalConfirmAction));
        }
    }

    /**
     * Rechecks the popup gate at show time, because it runs from the bitmap callback and not
     * together with the gates above. A null user shows nothing and leaves the counters untouched.
     */
    public void showInline(final Bitmap notifImage, String title, String notifMessage,
                           Intent currentLaunchIntent, final User currentUser,
                           String trackingSource, String trackingResult, int confirmAction) {
        // Make sure no popup is showing
        if (currentUser != null && !mPopupManager.isShowingPopup()) {
            // Attaches the banner to the current activity, with the button label resolved from the
            // confirmAction string resource.
            Words2InlineNotification inlineNotification = Words2InlineNotification
                    .makeInlineNotif(mApplication.getCurrentActivity(),
                            currentUser, notifImage, title,
                            notifMessage, mApplication.getString(confirmAction),
                            currentLaunchIntent, null);
            // Tracking parameters are the source, the shown user's id as a string, and the
            // your-turn game count.
            inlineNotification.setZTrackParameters(trackingSource,
                    String.valueOf(currentUser.getUserId()), trackingResult);
            inlineNotification.show();

            // Despite its name, this holds the user id, which becomes the value stored under the
            // current time.
            long timestamp = currentUser.getUserId();

            // The entry added here, keyed by the current time in ms, is what the pruning loop
            // later ages out and counts against the per-timeframe cap.
            JSONObject entryNotifyList = mUserCenter.getUserPreferences()
                    .getEntryNotificationList();
            try {
                // A failed put is ignored, so the list is saved unchanged while the session count
                // and cooldown below still advance.
                entryNotifyList.put(String.valueOf(System.currentTimeMillis()), timestamp);
            } catch (JSONException e) {
            }
            mUserPreferences.setEntryNotificationList(entryNotifyList);

            // Both updates happen only after a banner was shown, feeding the session cap and the
            // cooldown checked on the next call.
            mSessionNotificationCount++;
            mLastNotificationTime = System.currentTimeMillis();
        }
    }

    /**
     * Opens the game list with only the opponent id and no game id, so the launch targets a new
     * game against that user; it uses the same flags as the ongoing-game intent.
     */
    public final Intent buildOpponentIntent(@NonNull final User opponent) {
        Intent intent = new Intent(mApplication.getApplicationContext(),
                mActivityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_NAME_OPPONENT_ID, opponent.getUserId());
        intent.putExtra(EXTRA_NAME_FROM_NOTIFICATION, true);
        intent.putExtra(EXTRA_NAME_FROM_ENTRY_NOTIF, true);
        return intent;
    }

    /**
     * Open the Online Friends list
     */
    public final Intent buildOnlineFriendsIntent() {
        // Carries no user or game ids; SHOW_ONLINE_FRIENDS_LIST is the extra that sets this intent
        // apart from the opponent intent.
        Intent intent = new Intent(mApplication.getApplicationContext(),
                mActivityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_NAME_FROM_NOTIFICATION, true);
        intent.putExtra(EXTRA_NAME_FROM_ENTRY_NOTIF, true);
        intent.putExtra(EXTRA_NAME_SHOW_ONLINE_FRIENDS_LIST, true);
        return intent;
    }
}
