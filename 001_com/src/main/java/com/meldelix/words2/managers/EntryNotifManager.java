/*
 * Decides when to show an in-app notice that friends have come online, builds its text and tap
 * target, and records each notice shown so later checks can limit the rate.
 * showEntryNotificationIfAppropriate calls findNotifiableFriends, which returns null unless every
 * gating check passes. It then picks the wording by how many friends are online and asks
 * GameCenter to load a user bitmap with an EntryNotifBitmapCallback. That callback calls
 * showInline, which displays the notice and updates the session count, the last-shown time and the
 * stored timestamp list. resetEntryNotificationSession clears the session count.
 */
package com.meldelix.words2.managers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wwf3.common.utils.DLog;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.wwf2.free.R;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class EntryNotifManager {
    public static final String TAG = EntryNotifManager.class.getSimpleName();
    public static final DLog.DLogCategory logCategory = DLog.newCategory(TAG.toUpperCase());

    private ConfigManager configManager;

    /**
     * Notices shown since the last reset; compared with the configured per-session maximum and
     * zeroed by resetEntryNotificationSession.
     */
    private int sessionNotifCount = 0;
    /**
     * Wall-clock time of the last notice shown; it starts at 0, so the suppression window never
     * blocks the first attempt.
     */
    private long lastNotifTime;

    @Inject
    EntryNotifManager(ConfigManager configManager) {
        this.configManager = configManager;
    }

    public boolean isEnabled() {
        return Words2Config.isEntryNotifV2Enabled();
    }

    /**
     * Returns the online friends eligible for a notice, or null as soon as any check fails; a
     * non-null result always holds at least one user. Stored timestamps are pruned only after all
     * earlier checks pass.
     */
    private List<User> findNotifiableFriends() {
        Words2Application app = Words2Application.getInstance();
        List<User> notifUserList = null;
        if (isEnabled()) {
            if (!app.getConnectivityManager().isConnected()) {
                return null;
            }

            // Suppression window: with a 60-second setting and a notice at time T, any call before
            // T + 60000 ms returns null.
            if (System.currentTimeMillis() < (lastNotifTime + Words2Config.getEntryNotifSuppressionSeconds() * 1000L)) {
                return null;
            }

            // Returns null while contacts are still being collected, or while a popup is being
            // queried or shown.
            if (!W2ComponentProvider.get().provideW2ContactsManager().isFinishedCollectingContacts()) {
                return null;
            }

            if (PopupManager.getInstance().isQueryInProgress()) {
                return null;
            }

            if (PopupManager.getInstance().isShowingPopup()) {
                return null;
            }

            if (configManager.getBoolean("flag_logout", false)) {
                return null;
            }

            if (sessionNotifCount >= Words2Config.getEntryNotifMaxPerSession()) {
                return null;
            }

            notifUserList = app.getUserCenter().getOnlineFriends();
            if (notifUserList.size() == 0) {
                return null;
            }

            // The stored list is a JSON object keyed by the millisecond timestamps that showInline
            // writes. Entries older than the timeframe are removed through the key iterator, and
            // the object is saved back only if something was removed. A non-numeric key would make
            // parseLong throw NumberFormatException.
            JSONObject notifObj = app.getUserCenter().getUserPreferences().getEntryNotificationList();
            Iterator<String> it = notifObj.keys();
            boolean needsSave = false;
            while (it.hasNext()) {
                long nextNotifTime = Long.parseLong(it.next());
                if (System.currentTimeMillis() - nextNotifTime > Words2Config.getEntryNotifTimeframeSeconds() * 1000) {
                    it.remove();
                    needsSave = true;
                }
            }
            if (needsSave) {
                app.getUserCenter().getUserPreferences().setEntryNotificationList(notifObj);
            }

            // Rolling-window cap: with an 86400-second timeframe and a maximum of 3, three notices
            // within the last day make this return null.
            if (notifObj.length() >= Words2Config.getEntryNotifMaxPerTimeframe()) {
                return null;
            }

            // On the game board, a lone online friend who is the current opponent is not
            // announced. If the game or opponent cannot be found, the friend counts as not the
            // opponent and the list is returned.
            if (app.isOnGameboard() && notifUserList.size() == 1) {
                boolean isOpponent = false;
                try {
                    long opponentID = app.getGameCenter().getCurrentGameManager().getOpponent().getUserId();
                    isOpponent = notifUserList.get(0).getUserId() == opponentID;
                } catch (GameNotFoundException | UserNotFoundException ex) {
                    // ignore
                }

                if (isOpponent) {
                    return null;
                }
            }
        } else {
            // not enabled
            return null;
        }

        return notifUserList;
    }

    // finds the most notifiable user(s) and shows them to the user
    public void showEntryNotificationIfAppropriate() {
        List<User> notifUserList = findNotifiableFriends();
        if (notifUserList != null) {
            GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
            // we will show inline
            String title,text,cardContext;
            Intent notificationIntent;
            User notifUser;

            // Count of games where it is the player's turn; it reaches showInline through the
            // callback as the boxNumber tracking value.
            String boxNumber = String.valueOf(gameCenter.getYourTurnGameCount());

            // One friend: the tap opens the existing game if one is found and not over, otherwise
            // it starts a new game against that friend.
            if (notifUserList.size() == 1) {
                notifUser = notifUserList.get(0);
                title = notifUser.getDisplayName();
                cardContext = "entry_notif";
                Game g = null;
                // If the user center reports an active game but GameCenter cannot find it, the
                // mismatch is reported and the flow falls back to the start-a-game text.
                if (Words2Application.getInstance().getUserCenter().hasActiveGameAgainst(notifUser.getUserId())) {
                    g = gameCenter.getGameByOpponent(notifUser, false);
                    if (g == null) {
                        Words2Application.getInstance().caughtException(new GameNotFoundException(String.format("Thought we had an active game against %d but we couldn't find it", notifUser.getUserId())));
                    }
                }

                if (g != null && !g.isGameOver()) {
                    text = Words2Application.getInstance().getString(R.string.entry_notif_is_online);
                    notificationIntent = new Intent(Words2Application.getInstance().getApplicationContext(), Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    notificationIntent.putExtra("GAME_ID", g.getGameId());
                    notificationIntent.putExtra("OPPONENT_ID", g.getOpponentId());
                    notificationIntent.putExtra("FROM_NOTIFICATION", true);
                    notificationIntent.putExtra("FROM_ENTRY_NOTIF", true);
                } else {
                    text = Words2Application.getInstance().getString(R.string.entry_notif_start_a_game);
                    notificationIntent = createOpponentGameIntent(notifUser);
                }
            } else if (notifUserList.size() == 2) {
                User userA = notifUserList.get(0), userB = notifUserList.get(1);
                boolean userAHasActiveGame = W2ComponentProvider.get().provideGameRepository().getNumberOfActiveGamesWithUser(userA.getUserId()) > 0;
                boolean userBHasActiveGame = W2ComponentProvider.get().provideGameRepository().getNumberOfActiveGamesWithUser(userB.getUserId()) > 0;
                // XOR is true only when exactly one of the two friends has an active game, and the
                // other friend is then suggested. Example: userA with 1 active game and userB with
                // 0 makes userB the title and target.
                if (userAHasActiveGame ^ userBHasActiveGame) {
                    // if we have an active game with only one of these people, suggest a game with the other one
                    if (userAHasActiveGame) {
                        title = userB.getDisplayName();
                        notifUser = userB;
                    } else {
                        title = userA.getDisplayName();
                        notifUser = userA;
                    }
                    text = Words2Application.getInstance().getString(R.string.entry_notif_start_a_game);
                    notificationIntent = createOpponentGameIntent(notifUser);
                    cardContext = "entry_notif";
                } else {
                    // we don't have an active game with either of them, or we have an active game with both of them
                    // show a generic notification
                    title = Words2Application.getInstance().getString(R.string.entry_notif_usera_and_userb, userA.getDisplayName(), userB.getDisplayName());
                    text = Words2Application.getInstance().getString(R.string.entry_notif_now_online);

                    notificationIntent = createFriendsListIntent();
                    // userA supplies the bitmap and the user id used for tracking, because
                    // showInline needs a non-null notif user.
                    notifUser = userA;
                    cardContext = "dual_entry_notif";
                }
            } else {
                // Three or more friends: one is chosen with a Random seeded from nanoTime, and the
                // text counts the rest, so five online friends show a count of 4.
                notifUser = notifUserList.get(new Random(System.nanoTime()).nextInt(notifUserList.size() - 1));
                title = notifUser.getDisplayName();
                text = Words2Application.getInstance().getString(R.string.entry_notif_and_x_others_are_online, String.valueOf(notifUserList.size() - 1));
                notificationIntent = createFriendsListIntent();
                cardContext = "aggregate_entry_notif";
            }

            // showInline runs from the callback whether or not the bitmap loads; the title, text,
            // intent and tracking values are all fixed here.
            gameCenter.loadNotificationUserBitmap(notifUser, new EntryNotifBitmapCallback(this, title, text, notificationIntent, notifUser, cardContext, boxNumber));
        }
    }

    // does the inline popup, requires a notif user
    public void showInline(Bitmap icon, String title, String text, Intent notificationIntent, User notifUser, String cardContext, String boxNumber) {
        // if we don't have a notif user, or we are not in a state where we can notify the user then we
        // will not notify the user
        if (notifUser == null || PopupManager.getInstance().isShowingPopup()) {
            return;
        }


        // Builds the notice on the current activity with the dialog_create label and the prepared
        // intent, then tags it with the card context, user id and box number for tracking.
        Words2InlineNotification notif = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), icon, title, text, Words2Application.getInstance().getString(R.string.dialog_create), notificationIntent, null);
        notif.setZTrackParameters(cardContext, String.valueOf(notifUser.getUserId()), boxNumber);
        notif.show();

        long notifUserId = notifUser.getUserId();

        // Records this notice under the current millisecond time, with the user id as value;
        // findNotifiableFriends prunes and counts these keys. Two notices in the same millisecond
        // would share one key.
        JSONObject notifObj = Words2Application.getInstance().getUserCenter().getUserPreferences().getEntryNotificationList();
        try {
            notifObj.put(String.valueOf(System.currentTimeMillis()), notifUserId);
        } catch (JSONException e) {
            // ignore
        }

        Words2Application.getInstance().getUserCenter().getUserPreferences().setEntryNotificationList(notifObj);

        // count this notification against the session limits
        sessionNotifCount++;
        // Starts the suppression window checked in findNotifiableFriends.
        lastNotifTime = System.currentTimeMillis();
    }

    // resets the per-session notification count unless an interstitial is showing
    public void resetEntryNotificationSession() {
        // While an interstitial is showing, the count is left unchanged, so the session limit
        // still applies.
        if (!Words2Application.getInstance().isShowingInterstitial()) {
            sessionNotifCount = 0;
        }
    }

    /**
     * Tap target for multi-friend notices: GameList with PAGE_TO_SHOW 4 and SHOW_FRIENDS_LIST set.
     * CLEAR_TOP with SINGLE_TOP reuses an existing GameList instance instead of stacking a new
     * one.
     */
    private static Intent createFriendsListIntent() {
        Intent notificationIntent = new Intent(Words2Application.getInstance().getApplicationContext(), Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra("PAGE_TO_SHOW", 4);
        notificationIntent.putExtra("SHOW_FRIENDS_LIST", true);
        return notificationIntent;
    }

    /**
     * Tap target for a single friend: GameList with that friend's id as OPPONENT_ID and flags
     * marking an entry-notification origin. Unlike the active-game intent built inline above, it
     * carries no GAME_ID.
     */
    private static Intent createOpponentGameIntent(@NonNull User user) {
        Intent notificationIntent = new Intent(Words2Application.getInstance().getApplicationContext(), Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        notificationIntent.putExtra("OPPONENT_ID", user.getUserId());
        notificationIntent.putExtra("FROM_NOTIFICATION", true);
        notificationIntent.putExtra("FROM_ENTRY_NOTIF", true);
        return notificationIntent;
    }
}
