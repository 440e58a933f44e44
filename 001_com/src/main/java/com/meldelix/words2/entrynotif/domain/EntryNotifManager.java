/*
 * Decides whether to show an in-app notice that friends have come online, and builds that notice.
 * showEntryNotificationIfAppropriate runs the checks in findNotifiableFriends. It then picks the
 * title, message, button text, tracking type and target Intent from how many friends are online,
 * loads the chosen friend's picture and calls showInline. showInline stores each shown notice with
 * its time in user preferences and updates the session counter and last-shown time, which the
 * checks read on the next call to space notices out. resetEntryNotificationSession restarts the
 * per-session count.
 */
package com.meldelix.words2.entrynotif.domain;
import com.meldelix.wwf3.entrynotif.domain.EntryNotifEOSConfig;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.utils.DLog;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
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
  public static final DLog.DLogCategory logCategory = DLog.newCategory(EntryNotifManager.class.getSimpleName().toUpperCase());
  public static final String TAG = "EntryNotifManager";

    /**
     * Counts notices shown since the last reset. The checks compare it with the per-session
     * maximum.
     */
    private int sessionNotificationCount = 0;
  /**
   * Time in millis of the last shown notice; it stays 0 until the first notice.
   */
  private long lastNotificationTime;

  private Words2Application mApplication;
  private GameCenter mGameCenter;
  private Words2UserCenter mUserCenter;
  private W2ContactsManager mContactsManager;
  private PopupManager mPopupManager;
  private ConfigManager mConfigManager;
  private Words2UserPreferences mUserPreferences;
  private ActivityManager mActivityManager;
  private GameNotificationManager notificationManager;
  private GameRepository gameRepository;
  private RNSettingsManager settingsManager;

  ExceptionLogger exceptionLogger;

  private Words2ConnectivityManager mConnectivityManager;

  private EntryNotifEOSConfig entryNotifEOSConfig;

  @Inject
  EntryNotifManager(ConfigManager configManager, EntryNotifEOSConfig entryNotifEOSConfig, GameRepository gameRepository,
                    Words2Application application, PopupManager popupManager, GameCenter gameCenter,
                    Words2UserCenter userCenter, ActivityManager activityManager,
                    Words2ConnectivityManager connectivityManager, W2ContactsManager contactsManager,
                    ExceptionLogger exceptionLogger, Words2UserPreferences userPreferences, GameNotificationManager notificationManager, RNSettingsManager settingsManager) {
    mConfigManager = configManager;
    this.entryNotifEOSConfig = entryNotifEOSConfig;
    mApplication = application;
    mPopupManager = popupManager;
    mGameCenter = gameCenter;
    mUserCenter = userCenter;
    mActivityManager = activityManager;
    mConnectivityManager = connectivityManager;
    mContactsManager = contactsManager;
    this.exceptionLogger = exceptionLogger;
    this.mUserPreferences = userPreferences;
    this.notificationManager = notificationManager;
    this.gameRepository = gameRepository;
    this.settingsManager = settingsManager;
  }

    /**
     * Follows the flag from the injected experiment config and is the first check in
     * findNotifiableFriends.
     */
    public boolean isEnabled(){
        return entryNotifEOSConfig.isEntryNotifV2Enabled();
    }

  /**
   * Finds online friends and
   * check database to make sure they weren't notified recently
   *
   * @return the online friends to notify about, or null if no notification should be shown
   */
  private List<User> findNotifiableFriends() {
        // Local checks run before any friend lookup: experiment, user opt-in, connectivity, time
        // since the last notice, contact collection, an open popup, the logout flag and the
        // session count. Any failure means no notice.
        if(!isEnabled()){
            return null;
        }
        if (!settingsManager.optedIntoOnlineFriendsNotifs()) {
            return null;
        }
        if (!mConnectivityManager.isConnected()) {
            return null;
        }
        // With a suppression of 300 seconds and a notice shown at time T, every call until T +
        // 300000 ms returns here.
        if (System.currentTimeMillis() < lastNotificationTime + Words2Config.getEntryNotifSuppressionSeconds() * 1000L) {
            return null;
        }
        if (!mContactsManager.isFinishedCollectingContacts()) {
            return null;
        }
        if (mPopupManager.isShowingPopup()) {
            return null;
        }
        if (mConfigManager.getBoolean("flag_logout", false)) {
            return null;
        }
        // With a maximum of 3, once three notices have been shown since the last reset, every call
        // stops here.
        if (sessionNotificationCount >= Words2Config.getEntryNotifMaxPerSession()) {
            return null;
        }

        List<User> allOpenInviteFriends = mUserCenter.getOnlineFriends();
        if (allOpenInviteFriends.size() == 0) {
            return null;
        }

        // check database to make sure they weren't notified recently
        JSONObject entryNotifications = mUserPreferences.getEntryNotificationList();

        boolean clearEntryNotifs = false;
        Iterator<String> itr = entryNotifications.keys();
        while (itr.hasNext()) {
            long entryNotifTime = Long.parseLong(itr.next());
            // Example: with a timeframe of 3600 s, an entry keyed 1000000 is dropped at now =
            // 4700000, because 3700000 > 3600000.
            if (System.currentTimeMillis() - entryNotifTime > Words2Config.getEntryNotifTimeframeSeconds() * 1000) {
                itr.remove();
                clearEntryNotifs = true;
            }
        }

        // The pruned list is written back only when an entry was removed.
        if (clearEntryNotifs) {
            mUserPreferences.setEntryNotificationList(entryNotifications);
        }

        // The remaining entries are the notices inside the timeframe, and reaching the
        // per-timeframe maximum blocks a new one.
        if (entryNotifications.length() >= Words2Config.getEntryNotifMaxPerTimeframe()) {
            return null;
        }

        // On the game board, co-op and solo-challenge games get no notice. With exactly one friend
        // online, the notice goes ahead only if a current opponent is known and that friend is
        // someone else. With two or more friends, the whole list is returned.
        if (mApplication.isOnGameboard()) {
            try {
                IGameManager gameManager = mGameCenter.getCurrentGameManager();
                if (gameManager.isCoopGame() || gameManager.isSoloChallenge()) {
                    return null;
                }

                if (allOpenInviteFriends.size() == 1) {
                    User opponent = gameManager.getOpponent();
                    if (opponent != null && allOpenInviteFriends.get(0).getUserId() != opponent.getUserId()) {
                        return allOpenInviteFriends;
                    }
                    return null;
                }

                return allOpenInviteFriends;
            } catch (GameNotFoundException | UserNotFoundException e) {
                return allOpenInviteFriends;
            }
        }

        return allOpenInviteFriends;
  }

  /**
   * Shows entry notification
   */
  public void showEntryNotificationIfAppropriate() {
    List<User> allOpenInviteFriends = findNotifiableFriends();
    // null means a check failed, so nothing is shown and no counters change.
    if (allOpenInviteFriends == null) {
      return;
    }

    User user;
    String title;
    String message;
    Intent intent;
    // This is the default button text; branches that open a game or the online list replace it.
    int buttonTextId = R.string.entry_notif_create;
    String notificationTypeForZtrack;

    if (allOpenInviteFriends.size() == 1) {
      user = allOpenInviteFriends.get(0);

      title = user.getDisplayName();
      Game activeGameAgainst = null;
      // If the user center reports an active game that the game center can't find, the mismatch is
      // logged and handled as no game, so the notice offers a new one.
      if (mUserCenter.hasActiveGameAgainst(user.getUserId())) {
        activeGameAgainst = mGameCenter.getGameByOpponent(user, false, true);
        if (activeGameAgainst == null) {
          exceptionLogger.caughtException(new GameNotFoundException(String.format("Thought we had an active game against %d but we couldn't find it", user.getUserId())));
        }
      }

      // An unfinished game leads to the game list with its game id and opponent id. A finished or
      // missing game instead offers a new game against the friend.
      if (activeGameAgainst != null &&
          !activeGameAgainst.isGameOver()) {
        message = mApplication.getString(R.string.entry_notif_is_online);
        intent = new Intent(mApplication.getApplicationContext(), mActivityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        // SINGLE_TOP with CLEAR_TOP reuses a running game-list activity and removes any activities
        // above it. NEW_TASK allows the start from the application context used to build the
        // Intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FROM_NOTIFICATION", true);
        intent.putExtra("FROM_ENTRY_NOTIF", true);
        intent.putExtra("GAME_ID", activeGameAgainst.getGameId());
        intent.putExtra("OPPONENT_ID", activeGameAgainst.getOpponentId());
        buttonTextId = R.string.entry_notif_play;
        notificationTypeForZtrack = "entry_notif";
      } else {
        message = mApplication.getString(R.string.entry_notif_start_a_game);
        intent = createOpponentIntent(user);
        notificationTypeForZtrack = "entry_notif";
      }
    } else if (allOpenInviteFriends.size() == 2) {
      User userA = allOpenInviteFriends.get(0);
      User userB = allOpenInviteFriends.get(1);

      // The two friends' active-game status decides the notice. Equal status (both or neither)
      // merges them into one notice that opens the online list. Otherwise the notice names the
      // friend without games; for example, A with 2 games and B with 0 gives a start-a-game notice
      // for B.
      boolean userAHasActiveGames = (this.gameRepository.getNumberOfActiveGamesWithUser(userA.getUserId()) > 0);
      boolean userBHasActiveGames = (this.gameRepository.getNumberOfActiveGamesWithUser(userB.getUserId()) > 0);

      if (userAHasActiveGames == userBHasActiveGames) {
        // Both users who returned online either are both active games or both not. Aggregation them.
        user = userA;
        title = mApplication.getString(R.string.entry_notif_usera_and_userb, userA.getDisplayName(), userB.getDisplayName());
        message = mApplication.getString(R.string.entry_notif_now_online);
        intent = createOnlineFriendsIntent();
        buttonTextId = R.string.entry_notif_view;
        notificationTypeForZtrack = "dual_entry_notif";
      } else if (userBHasActiveGames) {
        // Offer a new game with the friend who has no active game
        user = userA;
        title = userA.getDisplayName();
        message = mApplication.getString(R.string.entry_notif_start_a_game);
        intent = createOpponentIntent(userA); 
        notificationTypeForZtrack = "entry_notif";
      } else {
        // userAHasActiveGames
        user = userB;
        title = userB.getDisplayName();
        message = mApplication.getString(R.string.entry_notif_start_a_game);
        intent = createOpponentIntent(userB); 
        notificationTypeForZtrack = "entry_notif";
      }
    } else {
      // Three or more friends: one friend becomes the face of the notice, and the message counts
      // the rest. With 5 friends, the message says 4 others.
      Random rand = new Random(System.nanoTime());
      user = allOpenInviteFriends.get(rand.nextInt(allOpenInviteFriends.size() - 1));

      title = user.getDisplayName();
      message = mApplication.getString(R.string.entry_notif_and_x_others_are_online,
              String.valueOf(allOpenInviteFriends.size() - 1));
      intent = createOnlineFriendsIntent();
      buttonTextId = R.string.entry_notif_view;
      notificationTypeForZtrack = "aggregate_entry_notif";
    }

    // The count of games where it is the player's turn is passed on only as a tracking parameter.
    String yourTurnGameCount = String.valueOf(mGameCenter.getYourTurnGameCount());

    // These final copies let the anonymous callback capture the values; buttonTextId is reassigned
    // above, so it could not be captured directly.
    final String finalTitle = title;
    final String finalMessage = message;
    final Intent finalIntent = intent;
    final User finalUser = user;
    final String finalNotificationTypeForZtrack = notificationTypeForZtrack;
    final String finalYourTurnGameCount = yourTurnGameCount;
    final int finalButtonTextId = buttonTextId;
    // Both outcomes show the notice, and a failed picture load only leaves out the icon. A
    // NullPointerException while showing goes to the exception logger instead of to the loader.
    notificationManager.loadNotificationBitmap(user.getProfilePictureURL(), new GameCenter.LoadBitmapCallback() {
      @Override
      public final void onSuccess(Bitmap icon) {
        try {
          showInline(icon, finalTitle, finalMessage, finalIntent, finalUser, finalNotificationTypeForZtrack, finalYourTurnGameCount, finalButtonTextId);
        } catch (NullPointerException e) {
          exceptionLogger.caughtException(e);
        }
      }

      @Override
      public final void onFailure() {
        try {
          showInline(null, finalTitle, finalMessage, finalIntent, finalUser, finalNotificationTypeForZtrack, finalYourTurnGameCount, finalButtonTextId);
        } catch (NullPointerException e) {
          exceptionLogger.caughtException(e);
        }
      }
    });
  }

  public void showInline(Bitmap icon, String title, String message, Intent intent, User user, String notificationTypeForZtrack, String yourTurnGameCount, int buttonTextId) {
    // A null user shows nothing and records nothing.
    if (user != null) {
      // don't show on top of another popup
      if (mPopupManager.isShowingPopup()) {
        return;
      }

      Words2InlineNotification inlineNotif = Words2InlineNotification.makeInlineNotif(mApplication.getCurrentActivity(), user, icon, title, message, mApplication.getString(buttonTextId), intent, null);
      inlineNotif.setZTrackParameters(notificationTypeForZtrack, String.valueOf(user.getUserId()), yourTurnGameCount);
      inlineNotif.show();

      long opponentId = user.getUserId();

      // The notice is stored as current millis mapped to the friend id; findNotifiableFriends
      // prunes and counts these entries. The list is read through the user center's preferences
      // but saved through the injected preferences.
      JSONObject entryNotifications = mUserCenter.getUserPreferences().getEntryNotificationList();
      try {
        entryNotifications.put(String.valueOf(System.currentTimeMillis()), opponentId);
      } catch (JSONException e) {}
      mUserPreferences.setEntryNotificationList(entryNotifications);
      // Both values are updated only after a notice is actually shown, so the session limit and
      // the suppression window apply to the next call.
      sessionNotificationCount++;
      lastNotificationTime = System.currentTimeMillis();
    }
  }

  /**
   * Resets the entry notifications counter for the session,
   * unless an interstitial is showing.
   */
  public void resetEntryNotificationSession() {
    // While an interstitial is showing, the counter is kept, so the current session limit still
    // applies.
    if (!mApplication.isShowingInterstitial()) {
      sessionNotificationCount = 0;
    }
  }

  /**
   * Opens the game list with its online-friends list shown.
   */
  private Intent createOnlineFriendsIntent() {
    Intent intent = new Intent(mApplication.getApplicationContext(), mActivityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("FROM_NOTIFICATION", true);
    intent.putExtra("FROM_ENTRY_NOTIF", true);
    intent.putExtra("SHOW_ONLINE_FRIENDS_LIST", true);

    return intent;
  }

  /**
   * Opens the game list with the friend's id as OPPONENT_ID but no game id, which the callers use
   * to offer a new game.
   */
  private Intent createOpponentIntent(@NonNull User user) {
    Intent intent = new Intent(mApplication.getApplicationContext(), mActivityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("OPPONENT_ID", user.getUserId());
    intent.putExtra("FROM_NOTIFICATION", true);
    intent.putExtra("FROM_ENTRY_NOTIF", true);

    return intent;
  }
}
