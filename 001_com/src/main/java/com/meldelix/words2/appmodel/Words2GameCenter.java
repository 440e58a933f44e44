/*
 * Extends the framework GameCenter with this game's rules for notifications, game creation and
 * solo-mode timing. Incoming pushes and sync results become notification intents and posted
 * notifications, and opponent pictures are loaded asynchronously before anything is posted. Game
 * creation is routed through block checks, words-coach rules, a solo-game cap and fast-mode create
 * types, and offline games are built on the thread pool. Smart-match progress is the sum of
 * pending random-game requests and gamesInMatching, and each change is announced on the injected
 * eventBus. Solo bot replies are timed by alarms derived from the "solo_mode_next_move" move
 * property and the fast-mode game custom data.
 */
package com.meldelix.words2.appmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wwf3.inlinenotifications.domain.INotificationManager;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.toybox.utils.badging.AppIconBadgeManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.wfframework.appmodel.game.IGameCenterObserver;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.appmodel.game.SimpleGameCenterObserver;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.LocalNotification;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2DxComponent;
import com.meldelix.words2.alarms.domain.NotificationDismissedBroadcastReceiver;
import com.meldelix.wwf3.alarms.domain.SoloModeAlarmReceiver;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.managers.FastModeManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.remoteservice.IWords2RemoteService;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig;
import com.meldelix.wwf3.richnotifications.ui.RichNotificationData;
import com.meldelix.wwf3.richnotifications.ui.RichNotificationView;
import com.meldelix.words2.richnotifications.ui.YourTurnRichNotifView;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf2.free.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

/**
 * Injected as one shared instance, so gamesInMatching, smartMatchRequestCount and the solo-mode
 * alarm scheduling state are common to every caller.
 */
@Singleton
public class Words2GameCenter extends GameCenter {
  /**
   * Tag for the Log.e calls made when a notification intent is missing or a game or user lookup
   * fails.
   */
  private static final String logTag = Words2GameCenter.class.getSimpleName();

  // most recently updated games first
  public static final Comparator<Game> gameComparator = new Comparator<Game>() {
    // Sorts the newest updatedAt first. For example, a game updated at time 9 comes before one
    // updated at time 5.
    @Override
    public int compare(Game lhs, Game rhs) {
      // A game without an update time compares equal to any other, so the sort gives it no
      // position of its own.
      if (lhs.getUpdatedAt() == null || rhs.getUpdatedAt() == null) {
        return 0;
      }
      // The arguments are swapped (rhs against lhs) so that larger, later timestamps sort to the
      // front.
      return rhs.getUpdatedAt().compareTo(lhs.getUpdatedAt());
    }
  };

  /**
   * Guards the read-queue, then cancel-or-schedule sequences in resetSoloModeAlarm and
   * resetAllSoloModeAlarms, so that two resets cannot interleave their alarm calls.
   */
  Object soloModeAlarmLock = new Object();

  /**
   * Used as the Context for every intent, string lookup and notification post in this class.
   */
  final Words2Application application;
  /**
   * Decides whether your-turn notifications use the rich layout, and supplies the background URL
   * and layout type for config id 1.
   */
  final RichNotificationConfig richNotificationConfig;

  private final Words2UserCenter userCenter;
  private final IWords2RemoteService remoteService;
  private final Words2ConnectivityManager connectivityManager;
  private final FastModeManager fastModeManager;
  private final AppIconBadgeManager appIconBadgeManager;
  private final BrandedSoloPlayManager brandedSoloPlayManager;
  private final Words2ZTrackHelper zTrackHelper;
  private final ImageLoaderManager imageLoaderManager;
  private final ActivityManager activityManager;

  /**
   * Used as a set of game ids. Every stored value is true, and only put, clear and size are used.
   * A game is added when a random-game request returns a game.
   */
  private LongSparseArray<Boolean> gamesInMatching = new LongSparseArray<>();
  /**
   * Counts random-game requests still waiting for a reply. The count goes up in createRandomGame
   * and down in CreateRandomGameCallback, and it is clamped so it never drops below zero.
   */
  private int smartMatchRequestCount;

  /**
   * Maps each regular create type to its fast-mode counterpart. The map is filled once in the
   * constructor and read only through getFastModeType.
   */
  private HashMap<Game.CreateType, Game.CreateType> fastModeTypeMap = new HashMap<>();

  /**
   * Passed to the remote service when a random opponent game is requested.
   */
  private Context applicationContext;

  /**
   * The application's bus (the base class's mEventBus is the framework generation's): the smart
   * match widget listens here.
   */
  private final EventBus eventBus;

  /**
   * Field initializers, including gameCenterObserver, have already run when this body starts. This
   * is why the observer registered below is non-null even though its declaration appears later in
   * the source.
   */
  @Inject
  public Words2GameCenter(Words2UserCenter userCenter,
      ILocalStorage localStorage,
      ExceptionLogger exceptionLogger,
      EventBus eventBus,
      IWords2RemoteService remoteService,
      INotificationManager notificationManager,
      IFeatureManager featureManager,
      ConfigManager configManager,
      InventoryManager inventoryManager,
      Words2Application application,
      @Named("application_name") String applicationName,
      ZTrackManager zTrackManager,
      SyncServiceManager syncServiceManager,
      Words2ConnectivityManager connectivityManager,
      FastModeManager fastModeManager,
      AppIconBadgeManager appIconBadgeManager,
      BrandedSoloPlayManager brandedSoloPlayManager,
      RichNotificationConfig richNotificationConfig,
      ImageLoaderManager imageLoaderManager,
      Words2ZTrackHelper zTrackHelper,
      ActivityManager activityManager,
      @Named("application_context") Context applicationContext) {
    // The base class gets the shared toybox bus singleton, not the injected eventBus parameter.
    // Base-class events and the smart-match widget updates sent from here therefore travel on
    // different buses.
    super(userCenter,
        localStorage,
        exceptionLogger,
        com.meldelix.toybox.EventBus.EventBus.getInstance(),
        remoteService,
        notificationManager,
        featureManager,
        configManager,
        inventoryManager,
        application,
        applicationName,
        zTrackManager,
        syncServiceManager);
    this.userCenter = userCenter;
    this.eventBus = eventBus;
    this.remoteService = remoteService;
    this.application = application;
    this.connectivityManager = connectivityManager;
    this.fastModeManager = fastModeManager;
    this.appIconBadgeManager = appIconBadgeManager;
    this.brandedSoloPlayManager = brandedSoloPlayManager;
    this.richNotificationConfig = richNotificationConfig;
    this.imageLoaderManager = imageLoaderManager;
    this.zTrackHelper = zTrackHelper;
    this.activityManager = activityManager;
    this.applicationContext = applicationContext;

    // Registers the empty-bodied observer declared below. Its callbacks do nothing inside this
    // class.
    addObserver(gameCenterObserver);

    // Each key maps to its Fast-prefixed twin. Any type not listed here, including the fast types
    // themselves, passes through getFastModeType unchanged.
    fastModeTypeMap.put(Game.CreateType.CreateGameSmartMatchButton, Game.CreateType.FastCreateGameSmartMatchButton);
    fastModeTypeMap.put(Game.CreateType.UsernameSearch, Game.CreateType.FastUsernameSearch);
    fastModeTypeMap.put(Game.CreateType.GameslistSmartMatchButton, Game.CreateType.FastGameslistSmartMatchButton);
    fastModeTypeMap.put(Game.CreateType.LeaderboardSmartMatchButton, Game.CreateType.FastLeaderboardSmartMatchButton);
    fastModeTypeMap.put(Game.CreateType.RematchCompletedGameslist, Game.CreateType.FastRematchCompletedGameslist);
    fastModeTypeMap.put(Game.CreateType.RematchEogPopup, Game.CreateType.FastRematchEogPopup);
    fastModeTypeMap.put(Game.CreateType.RematchResultsGameslist, Game.CreateType.FastRematchResultsGameslist);
    fastModeTypeMap.put(Game.CreateType.RematchGameBoardBottomButton, Game.CreateType.FastRematchGameBoardBottomButton);
    fastModeTypeMap.put(Game.CreateType.Recommended, Game.CreateType.FastRecommended);
    fastModeTypeMap.put(Game.CreateType.RecommendedCarousel, Game.CreateType.FastRecommendedCarousel);
    fastModeTypeMap.put(Game.CreateType.OfflineSoloMode, Game.CreateType.FastSoloMode);
    fastModeTypeMap.put(Game.CreateType.OtherProfile, Game.CreateType.FastOtherProfile);
    fastModeTypeMap.put(Game.CreateType.NewAndReturned, Game.CreateType.FastNewAndReturned);
    fastModeTypeMap.put(Game.CreateType.Alpha, Game.CreateType.FastAlpha);
    fastModeTypeMap.put(Game.CreateType.AlphaSearch, Game.CreateType.FastAlphaSearch);
    fastModeTypeMap.put(Game.CreateType.TopSuggestion, Game.CreateType.FastTopSuggestion);
    fastModeTypeMap.put(Game.CreateType.LeaderboardNameclicked, Game.CreateType.FastLeaderboardNameclicked);
    fastModeTypeMap.put(Game.CreateType.RematchEogFromSecondary, Game.CreateType.FastRematchEogFromSecondary);
    fastModeTypeMap.put(Game.CreateType.FeaturingCellSmartMatch, Game.CreateType.FastFeaturingCellSmartMatch);
    fastModeTypeMap.put(Game.CreateType.BrandedSoloPlay, Game.CreateType.FastBrandedSoloPlay);
    fastModeTypeMap.put(Game.CreateType.Discover, Game.CreateType.FastDiscover);
    fastModeTypeMap.put(Game.CreateType.DiscoverAlpha, Game.CreateType.FastDiscoverAlpha);
    fastModeTypeMap.put(Game.CreateType.DiscoverSecondary, Game.CreateType.FastDiscoverSecondary);
    fastModeTypeMap.put(Game.CreateType.DiscoverProfileCard, Game.CreateType.FastDiscoverProfileCard);
    fastModeTypeMap.put(Game.CreateType.DiscoverProfileCardAlpha, Game.CreateType.FastDiscoverProfileCardAlpha);
    fastModeTypeMap.put(Game.CreateType.DiscoverProfileCardSecondary, Game.CreateType.FastDiscoverProfileCardSecondary);
    fastModeTypeMap.put(Game.CreateType.EntryNotif, Game.CreateType.FastEntryNotif);
    fastModeTypeMap.put(Game.CreateType.FABSmartMatchButton, Game.CreateType.FastFABSmartMatchButton);
    fastModeTypeMap.put(Game.CreateType.FABMatchOfTheDay, Game.CreateType.FastFABMatchOfTheDay);
    fastModeTypeMap.put(Game.CreateType.SoloProgressionMode, Game.CreateType.FastSoloProgressionMode);
    fastModeTypeMap.put(Game.CreateType.DiscoverNew, Game.CreateType.FastDiscoverNew);
    fastModeTypeMap.put(Game.CreateType.DiscoverReact, Game.CreateType.FastDiscoverReact);
    fastModeTypeMap.put(Game.CreateType.DiscoverProfileCardNew, Game.CreateType.FastDiscoverProfileCardNew);
    fastModeTypeMap.put(Game.CreateType.DiscoverProfileCardReact, Game.CreateType.FastDiscoverProfileCardReact);
  }

  /**
   * Every override in this observer has an empty body.
   */
  private IGameCenterObserver gameCenterObserver = new SimpleGameCenterObserver() {
    public void gameUpdated(Game updatedGame) {
    }

    public void gameAdded(Game addedGame) {
    }

    public void gameRemoved(long gameId) {
    }

    public void currentGameDisplayStateUpdated(long gameId) {
    }

    public void currentGameChanged(long gameId) {
    }

    public void gamesUpdated() {
    }
  };

  /**
   * Example: RematchEogPopup returns FastRematchEogPopup, while FastSoloMode is not a key and is
   * returned as given. A null createType is not a key either, so it is returned as null.
   */
  public Game.CreateType getFastModeType(Game.CreateType createType) {
    if (fastModeTypeMap.containsKey(createType)) {
      return fastModeTypeMap.get(createType);
    }
    return createType;
  }

  /**
   * Resets the stored fast-mode autopass count to 0 after a real move. This is the counter that
   * onAlarmForOfflineGame increments before it chooses between an automated pass and a
   * resignation. A missing game is logged and nothing else happens.
   */
  public void playerMadeMove(long gameId) {
    Game game;
    try {
      game = mLocalStorage.getGame(gameId);
      setFastModeAutopassCount(game, 0);
    } catch (GameNotFoundException e) {
      mExceptionLogger.caughtException(e);
    }
  }

  /**
   * Returns null when the intent or its extras are absent. Otherwise it returns the "ztrack_key"
   * extra, which may also be null.
   */
  public String determineZTrackTypeKey(Intent intent) {
    String zTrackKey = null;

    if (intent != null && intent.getExtras() != null) {
      zTrackKey = intent.getExtras().getString("ztrack_key");
    }

    return zTrackKey;
  }

  /**
   * Builds the tap intent for a your-turn notification and records a click event for analytics as
   * a side effect of building it.
   */
  @Override
  public Intent onCreateIntentForYourTurnNotification(final Game game, Intent notifIntent) {
    String ztrackKey = determineZTrackTypeKey(notifIntent);

    Intent intent = new Intent(application,
        activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    // NEW_TASK is required because the activity is started from the application context, not from
    // an activity. CLEAR_TOP with SINGLE_TOP reuses an existing game-list instance, which then
    // receives the intent through onNewIntent.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    intent.putExtra("GAME_ID", game.getGameId());
    intent.putExtra("OPPONENT_ID", game.getOpponentId());
    intent.putExtra("FROM_MOVE_NOTIFICATION", true);
    intent.putExtra("FROM_NOTIFICATION", true);
    intent.putExtra("ztrack_key", ztrackKey);
    // Wall-clock millis at the moment the intent is built, not when the notification is tapped.
    intent.putExtra("ztrack_notif_time", System.currentTimeMillis());

    // get category based on whether it's an invite or a move
    String category = null;

    try {
      // A game with 0 or 1 stored moves counts as an "invite", and with 2 or more as a "move". If
      // the game is missing, the category is left null.
      category = (mLocalStorage.getMoves(game.getGameId()).size() <= 1) ? "invite" : "move";
    } catch (GameNotFoundException e) {
      category = null;
    }

    // The event carries the key copied from the push, whether the app is open or closed, and the
    // opponent id as a string.
    zTrackHelper.pushNotificationMessageClickedUid("notif", "ok", ztrackKey,
        category, null, Words2UXActivity.isAppOpen() ? "app_open" : "app_closed", "received", String.valueOf(game.getOpponentId()), true);

    return intent;
  }

  /**
   * Same target and flags as the your-turn intent, but it is marked as a chat notification and
   * records no analytics event or timestamp.
   */
  @Override
  public Intent onCreateIntentForChatNotification(final Game game, Intent notifIntent) {
    String ztrackKey = determineZTrackTypeKey(notifIntent);

    Intent intent = new Intent(application,
        activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("GAME_ID", game.getGameId());
    intent.putExtra("OPPONENT_ID", game.getOpponentId());
    intent.putExtra("FROM_CHAT_NOTIFICATION", true);
    intent.putExtra("FROM_NOTIFICATION", true);
    intent.putExtra("ztrack_key", ztrackKey);

    return intent;
  }

  /**
   * Delete intent for game notifications. It goes to the dismissal broadcast receiver instead of
   * an activity, so it needs no activity flags.
   */
  public Intent onCreateIntentForDismissNotification(final Game game, Intent notifIntent) {
    String ztrackKey = determineZTrackTypeKey(notifIntent);

    Intent intent = new Intent(application, NotificationDismissedBroadcastReceiver.class);
    intent.putExtra("GAME_ID", game.getGameId());
    intent.putExtra("OPPONENT_ID", game.getOpponentId());
    intent.putExtra("ztrack_key", ztrackKey);

    return intent;
  }

  /**
   * Opens the game list for a nudge. The FROM_NUDGE extra tells the receiver this intent came from
   * a nudge and not from a move.
   */
  @Override
  public Intent onCreateIntentForNudgeNotification(final Game game, Intent notifIntent) {
    String ztrackKey = determineZTrackTypeKey(notifIntent);

    Intent intent = new Intent(application, activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    intent.putExtra("GAME_ID", game.getGameId());
    intent.putExtra("OPPONENT_ID", game.getOpponentId());
    intent.putExtra("FROM_NOTIFICATION", true);
    intent.putExtra("FROM_NUDGE", true);
    intent.putExtra("ztrack_key", ztrackKey);

    return intent;
  }

  /**
   * The launch URI comes from the notification itself. The same three markers are added both as
   * query parameters and as extras, so a handler can read them from either place.
   */
  @Override
  public Intent onCreateIntentForLocalNotification(final LocalNotification notification, Intent notifIntent) {
    // Uri.parse fails on a null launch URI, so every local notification must carry one.
    Uri.Builder uriBuilder = Uri.parse(notification.getLaunchUri()).buildUpon();
    uriBuilder.appendQueryParameter("FROM_NOTIFICATION", "true");
    uriBuilder.appendQueryParameter("FROM_LOCAL_NOTIFICATION", "true");
    uriBuilder.appendQueryParameter("FROM_LOCAL_NOTIFICATION_CATEGORY", notification.getZTrackNotificationCategory());

    Uri uri = uriBuilder.build();
    String ztrackKey = determineZTrackTypeKey(notifIntent);

    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // The extras repeat the query parameters added above, because a handler that resolves the view
    // intent may read only its extras.
    intent.putExtra("FROM_NOTIFICATION", true);
    intent.putExtra("FROM_LOCAL_NOTIFICATION", true);
    intent.putExtra("FROM_LOCAL_NOTIFICATION_CATEGORY", notification.getZTrackNotificationCategory());
    intent.putExtra("ztrack_key", ztrackKey);

    return intent;
  }

  /**
   * Used for pushes that are tied to no game, so no game or opponent id is attached.
   */
  public Intent onCreateIntentForOtherNotifications(String ztrackKey) {
    Intent intent = new Intent(application, activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    intent.putExtra("FROM_OTHER_NOTIFICATION", true);
    intent.putExtra("FROM_NOTIFICATION", true);
    intent.putExtra("ztrack_key", ztrackKey);

    return intent;
  }

  /**
   * Opens the given URL with ACTION_VIEW. The activity that opens is whichever one resolves that
   * URL.
   */
  protected Intent onCreateIntentForMiscNotification(Intent notifIntent, String category, String url) {
    Uri uri = Uri.parse(url);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // Every extra from the incoming push is copied first, so the markers added after this line
    // overwrite any push extras that share their keys.
    intent.putExtras(notifIntent.getExtras());

    intent.putExtra("FROM_NOTIFICATION", true);
    intent.putExtra("FROM_MISC_NOTIFICATION", true);
    intent.putExtra("FROM_MISC_NOTIFICATION_CATEGORY", category);
    // The analytics key is replaced by the category, which the caller sets to "" when no key was
    // found.
    intent.putExtra("ztrack_key", category);

    return intent;
  }

  /**
   * Same extras as a misc notification, but it opens the game list instead of a URL.
   */
  protected Intent onCreateIntentForWagonNotification(Intent notifIntent, String category) {
    Intent intent = new Intent(application,
        activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    intent.putExtras(notifIntent.getExtras());
    intent.putExtra("FROM_NOTIFICATION", true);
    intent.putExtra("FROM_MISC_NOTIFICATION", true);
    intent.putExtra("FROM_MISC_NOTIFICATION_CATEGORY", category);
    intent.putExtra("ztrack_key", category);
    return intent;
  }

  /**
   * Tries the deep link first. If no installed activity resolves it, a fresh intent for backupUrl
   * is built, and it needs the notification extras added again.
   */
  public Intent createDeeplinkIntent(String notificationKey, String deeplinkUrl, String backupUrl) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    putNotificationExtras(intent, notificationKey);

    intent.setData(Uri.parse(deeplinkUrl));
    // resolveActivity returns null when no activity can handle the intent, and only then is the
    // backup intent used.
    if (intent.resolveActivity(application.getPackageManager()) == null) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(backupUrl));
      putNotificationExtras(intent, notificationKey);
    }

    return intent;
  }

  /**
   * Sets the misc-notification markers and uses the same key for both the category and the
   * analytics key.
   */
  private static void putNotificationExtras(Intent intent, String notificationKey) {
    intent.putExtra("FROM_NOTIFICATION", true);
    intent.putExtra("FROM_MISC_NOTIFICATION", true);
    intent.putExtra("FROM_MISC_NOTIFICATION_CATEGORY", notificationKey);
    intent.putExtra("ztrack_key", notificationKey);
  }

  /*
   * Game management methods
   */

  @Override
  public void createGameAgainstUser(final long opponentId,
      final Game.CreateType createType,
      final AppModelCallback<Game> cb,
      ThreadMode threadMode,
      Game.GameLanguage language,
      GameData gameData) throws UserNotFoundException {

    // Wraps the caller's callback: on success it refreshes the opponent's extended data before
    // forwarding the game, and errors pass straight through.
    AppModelCallback<Game> callback = new AppModelCallback<Game>() {
      @Override
      public void onError(final AppModelErrorCode errorCode, final String errorMessage) {
        cb.onError(errorCode, errorMessage);
      }

      @Override
      public void onComplete(final Game result) {
        refreshUserExtendedData(opponentId);
        cb.onComplete(result);
      }
    };

    // Checks run in order: the opponent has blocked the user, the user has blocked the opponent,
    // then the words-coach id. The two block errors go to cb directly, so no refresh happens.
    if (userCenter.isBlockedByUser(opponentId)) {
      cb.onError(AppModelErrorCode.CouldntMakeGameCurrent,
          application.getString(R.string.dialog_couldnt_make_game));
    } else if (BlockUsersManager.getInstance().isUserBlocked(opponentId)) {
      cb.onError(AppModelErrorCode.CouldntMakeGameCurrent,
          application.getString(R.string.dialog_you_have_blocked));
    } else if (Words2Config.isWordsCoachId(opponentId)) {
      /* Only offline bot games can be created with words coach. */
      if (Words2Config.isOfflineBot(opponentId)) {
        /* Create an offline bot game. */
        Game.GameBoardMode gameBoardMode =
            Game.determineGameBoardModeFromCreateType(createType.toString());

        // Fast board modes create a FastSoloMode bot game. Every other mode uses the overload that
        // defaults to OfflineSoloMode. The bot id is always -1.
        switch (gameBoardMode) {
          case FAST:
            createBotGame(callback, threadMode, -1, language, Game.CreateType.FastSoloMode);
            break;
          default:
            createBotGame(callback, threadMode, -1, language);
        }
      } else {
        // A words-coach id that is not the offline bot cannot start a game, and the caller gets
        // CoachRetired.
        callback.onError(AppModelErrorCode.CoachRetired,
            application.getString(Words2Config.getNoWordsCoachError()));
      }
    } else {
      // Any other opponent goes through the base implementation, using the wrapped callback so
      // that the opponent is refreshed.
      super.createGameAgainstUser(opponentId, createType, callback, threadMode, language, gameData);
    }
  }

  /**
   * Synchronized on this instance. A user id of 0 is skipped, and a user that cannot be found is
   * only logged.
   */
  private synchronized void refreshUserExtendedData(long userId) {
    if (userId != 0) {
      try {
        userCenter.getUser(userId).updateUserExtendedData();
      } catch (UserNotFoundException e) {
        mExceptionLogger.caughtException(e);
      }
    }
  }

  /**
   * Creates a rematch game based on the passed gameId
   */
  public void createRematchGame(final long gameId,
      final Game.CreateType createType,
      final AppModelCallback<Game> cb,
      ThreadMode threadMode,
      Game.GameLanguage language,
      Game.GameBoardMode gameBoardMode) throws UserNotFoundException, GameNotFoundException {
    // Throws GameNotFoundException to the caller when the old game is not stored locally.
    Game gameToBeRematched;
    gameToBeRematched = mLocalStorage.getGame(gameId);

    // A solo-play rematch starts a new bot game whose create type follows the requested board
    // mode.
    if (gameToBeRematched.isSoloPlay()) {
      createBotGame(cb,
          threadMode,
          -1,
          language,
          gameBoardMode == Game.GameBoardMode.FAST ? Game.CreateType.FastSoloMode : Game.CreateType.OfflineSoloMode);
    } else if (gameToBeRematched.isSoloProgression()) {
      // A solo-progression rematch keeps the old opponent id and game data and always uses the
      // fast progression create type.
      createBotGame(cb, -1, Game.CreateType.FastSoloProgressionMode, gameToBeRematched.getOpponentId(), gameToBeRematched.getGameData());
    } else {
      // Other rematches call the base overload that also takes the old game id. In fast mode the
      // create type is mapped first, so for example RematchEogPopup becomes FastRematchEogPopup.
      createGameAgainstUser(gameId,
          gameToBeRematched.getOpponentId(),
          gameBoardMode == Game.GameBoardMode.FAST ? getFastModeType(createType) : createType,
          cb,
          threadMode,
          language,
          gameToBeRematched.getGameData());
    }
  }

  /**
   * Requests a game against a random opponent from the remote service. The pending-request count
   * is raised before the call and lowered again by the wrapping callback.
   */
  public void createRandomGame(final AppModelCallback<Game> cb, final Game.CreateType createType,
      final Game.SubCreateType subCreateType, ThreadMode threadMode, Game.GameLanguage language) {
    // Precondition: a current user must exist, or an IllegalStateException is thrown before any
    // counter changes.
    if (!userCenter.hasUser()) {
      throw new IllegalStateException("A current user is required");
    }

    // this will increment the counter once this game has been requested
    incrementSmartMatchRequestCount();

    // wrap the callback up to get the ID and be able to add it to the list of games-in-matching
    CreateRandomGameCallback matchCallback = new CreateRandomGameCallback(application, cb);

    // CreateRandomGameCallback will decrement the count and possibly add the game to
    // gamesInMatching before it forwards the result to cb.
    remoteService.createGameAgainstRandomOpponent(applicationContext, createType, language, subCreateType,
        matchCallback, threadMode);
  }

  /**
   * threadMode is not passed on. Creation always runs through createOfflineBotGame on the thread
   * pool, using OfflineSoloMode.
   */
  public void createBotGame(final AppModelCallback<Game> cb, ThreadMode threadMode, long botId,
      Game.GameLanguage language) {
    createOfflineBotGame(cb, botId, Game.CreateType.OfflineSoloMode,
        GameData.createForLanguage(language));
  }

  public void createBotGame(final AppModelCallback<Game> cb, ThreadMode threadMode, long botId,
      Game.GameLanguage language, Game.CreateType createType) {
    createOfflineBotGame(cb, botId, createType, GameData.createForLanguage(language));
  }

  /**
   * Creates an offline game against a given opponent as the current user. Without a current user
   * nothing is created and cb receives no call.
   */
  public void createBotGame(final AppModelCallback<Game> cb, long botId,
      Game.CreateType createType, long opponentId, GameData gameData) {
    try {
      createOfflineGame(cb, userCenter.getUser().getUserId(), opponentId, createType, botId,
          gameData);
    } catch (UserNotFoundException e) {
    }
  }

  /**
   * Creates a game against the offline words coach. When there is no current user it reports
   * CoachRetired, if a callback is present.
   */
  private void createOfflineBotGame(final AppModelCallback<Game> cb, final long botId,
      Game.CreateType createType, GameData gameData) {
    try {
      createOfflineGame(cb, userCenter.getUser().getUserId(), createType, botId, gameData);
    } catch (UserNotFoundException e) {
      if (cb != null) {
        cb.onError(AppModelErrorCode.CoachRetired,
            application.getString(Words2Config.getNoWordsCoachError()));
      }
    }
  }

  /**
   * Creates offline game with the bot, no opponent id is set.
   */
  public void createOfflineGame(
      final AppModelCallback<Game> cb,
      final long creatorId,
      Game.CreateType createType,
      long draftId,
      GameData gameData) {
    // An opponent id of 0 tells the overload below to use the offline words coach.
    createOfflineGame(cb, creatorId, 0, createType, draftId, gameData);
  }

  public void createOfflineGame(
      final AppModelCallback<Game> cb,
      final long creatorId,
      final long opponentId,
      Game.CreateType createType,
      long draftId,
      GameData gameData) {
    // An opponent id of 0 is replaced by the offline coach id. The original 0 still decides,
    // below, whether the solo-game cap applies.
    final long finalOpponentId = (opponentId == 0) ? Words2Config.getOfflineWordsCoachId() : opponentId;
    String opponentName;
    try {
      // The coach's name comes from a string resource. A real opponent's name comes from the user
      // center, and if that user is missing, the coach name is used instead.
      if (opponentId == 0) {
        opponentName = application.getString(Words2Config.getWordsCoachUserName(true));
      } else {
        opponentName = userCenter.getUser(finalOpponentId).getName();
      }
    } catch (UserNotFoundException e) {
      opponentName = application.getString(Words2Config.getWordsCoachUserName(true));
    }

    // actual game creation on async task
    final CreateOfflineGameTask task =
        new CreateOfflineGameTask(creatorId, finalOpponentId, opponentName,
            draftId, gameData, createType, cb);

    // a negative limit means the solo game count does not need to be checked
    final int maxAllowedGames = ((opponentId == 0) ? Words2Config.getOfflineSoloPlayMaxGames() : -1);

    // Example: with a cap of 3 and 3 running solo games, the check below returns false and cb
    // receives unknown_error_singular. With a cap of -1, the task runs at once.
    if (maxAllowedGames < 0) {
      Utils.executeOnThreadPool(task);
    } else {
      // count the solo games first and only create the game while below the limit
      Utils.executeOnThreadPool(new AsyncTask<Void, Void, Boolean>() {
        @Override
        protected Boolean doInBackground(Void... voids) {
          // Runs on a pool thread, so the games are read off the main thread. Only games in the
          // MOVE_USER and MOVE_OPPONENT states are counted.
          List<Game> games = getGames(true, Game.DisplayState.MOVE_USER, Game.DisplayState.MOVE_OPPONENT);
          int soloGameCount = 0;
          for (Game game : games) {
            if (Words2Config.isSoloModeGame(GameCreateType.mapCreateType(game.getCreateTypeString()))) {
              soloGameCount++;
            }
          }
          // The check is strictly less than, so the cap is the largest number of solo games that
          // may be running.
          return soloGameCount < maxAllowedGames;
        }

        @Override
        protected void onPostExecute(Boolean canCreate) {
          // Runs on the main thread. The same task object is started in only one of the two
          // branches, so it is never executed twice.
          if (canCreate) {
            Utils.executeOnThreadPool(task);
          } else if (cb != null) {
            cb.onError(AppModelErrorCode.CouldntMakeGameCurrent,
                application.getString(R.string.unknown_error_singular));
          }
        }
      });
    }
  }

  /**
   * Synchronous version of the solo-game count above. A negative maximum means there is no limit,
   * so the result is always true. For example, with a maximum of 2 and 2 solo games, it returns
   * false.
   */
  public boolean hasLessThanMaxSoloPlayGames() {
    List<Game> games = getGames(true, new Game.DisplayState[]{
        Game.DisplayState.MOVE_USER, Game.DisplayState.MOVE_OPPONENT});
    int gameCount = 0;

    for (int i = 0, isize = games.size(); i < isize; i++) {
      Game game = games.get(i);
      GameCreateType gameMode = GameCreateType.mapCreateType(game.getCreateTypeString());

      if (Words2Config.isSoloModeGame(gameMode)) {
        gameCount++;
      }
    }

    int maxGames = Words2Config.getOfflineSoloPlayMaxGames();
    // Both conditions are needed: the count alone would compare against -1 and would always be
    // false when there is no limit.
    return (gameCount < maxGames || maxGames < 0);
  }

  /**
   * Turns a misc push into a posted notification. It needs the "alert" text, the global and misc
   * notification switches, and, for the "fast_mode_game" key, fast-mode notifications to be
   * enabled.
   */
  @Override
  public void postMiscNotifications(Intent intent) {
    Words2UserPreferences preferences = userCenter.getUserPreferences();

    // Either switch being off returns without side effects, and this includes the badge count.
    if (preferences.areNotificationsEnabled() && preferences.areMiscNotificationsEnabled()) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        String message = bundle.getString("alert");
        if (message != null) {
          String launchUrl = bundle.getString("url");
          String ztrackCategory = bundle.getString("ztrack_notification_category");
          String extrasZTrackKey = bundle.getString("ztrack_key");

          // Only the "fast_mode_game" key is gated by fast-mode settings. Every other key
          // continues to the steps below.
          if (!TextUtils.equals(extrasZTrackKey, "fast_mode_game")
              || fastModeManager.areFastModeNotificationsEnabled()) {
            String badgeCountStr = bundle.getString("badge");

            // The badge count is applied before the notification. A non-numeric value is logged
            // and the notification is still posted.
            if (!TextUtils.isEmpty(badgeCountStr)) {
              try {
                int count = Integer.parseInt(badgeCountStr);
                appIconBadgeManager.setCurrentBadgeCount(count);
              } catch (NumberFormatException e) {
                mExceptionLogger.caughtException(e);
              }
            }

            // Launch Deep link notifications
            String baseUrl = null;
            if (launchUrl != null) {
              if (launchUrl.contains("?")) {
                baseUrl = launchUrl + "&";
              } else {
                baseUrl = launchUrl + "?";
              }
            } else {
              // When the push has no URL, the app's own scheme and host from resources are used,
              // followed by "?".
              StringBuilder missingLaunchUrlBuilder = new StringBuilder(
                  application.getString(R.string.application_data_scheme));
              missingLaunchUrlBuilder.append("://");
              missingLaunchUrlBuilder.append(application.getString(R.string.application_data_host));
              missingLaunchUrlBuilder.append("?");
              baseUrl = missingLaunchUrlBuilder.toString();
            }

            JSONObject additionalParams = null;
            StringBuilder paramString = new StringBuilder();
            // Flattened keys such as "action_params.x" are gathered into a JSON object under "x".
            // Each one is removed from the intent and replaced by a single "action_params" JSON
            // string, which the misc intent later copies along with the other extras.
            if (bundle.containsKey("adm_message_md5")) { //message came from ADM
              additionalParams = new JSONObject();
              for (String key : bundle.keySet()) {
                if (key.startsWith("action_params.")) {
                  String finalKey = key.substring("action_params.".length());
                  try {
                    additionalParams.put(finalKey, bundle.get(key));
                    intent.removeExtra(key);
                  } catch (JSONException e) {
                  }
                }
              }
              intent.putExtra("action_params", additionalParams.toString());
            } else {
              // Otherwise "action_params" is expected to be a JSON string. If it is absent, the
              // parameters stay null and the URL gets no query parameters.
              String jsonString = bundle.getString("action_params");

              try {
                additionalParams = jsonString != null ? new JSONObject(jsonString) : null;
              } catch (JSONException e) {
                // Malformed JSON ends the method without posting a notification, although the
                // badge count has already been set.
                return;
              }
            }

            // If the additional params parsed correctly, append them as a string in the url query format.
            if (additionalParams != null) {
              // Joins the entries as key=value pairs separated by '&'. For example,
              // {"launch_action":"open","id":"7"} becomes "launchAction=open&id=7", in whatever
              // order the iterator returns the keys.
              Iterator<String> keys = additionalParams.keys();

              while (keys.hasNext()) {
                Object key = keys.next();
                if (key instanceof String) {
                  Object rawValue = additionalParams.opt((String) key);
                  String value = rawValue.toString();

                  if (value == null) {
                    continue;
                  }
                  // The push spells this key "launch_action", and it is rewritten to
                  // "launchAction" in the URL.
                  if ("launch_action".equals(key)) {
                    key = "launchAction";
                  }
                  paramString.append(key).append('=').append(value);
                }

                // A separator is added whenever another key follows.
                if (keys.hasNext()) {
                  paramString.append('&');
                }
              }
            }

            String url = baseUrl + paramString;

            // The explicit notification category wins over the push's analytics key, and either
            // may be null.
            String zTrackKey = null;
            if (ztrackCategory != null) {
              zTrackKey = ztrackCategory;
            } else if (extrasZTrackKey != null) {
              zTrackKey = extrasZTrackKey;
            }

            // A "received" analytics count, tagged with the user's default game language. A
            // missing user is logged and posting continues.
            try {
              mZTrackManager.ztCount("notif", zTrackKey, null,
                  userCenter.getUser().getSupportedDefaultGameLanguage().toLanguageAndCountryCode(),
                  null, "received", null, true);
            } catch (UserNotFoundException e) {
              mExceptionLogger.caughtException(e);
            }

            // The deep-link key with parsed parameters uses "a" as the deep link and "u" as the
            // backup URL. Wagon keys open the game list. Everything else opens the built URL.
            Intent notificationIntent;
            //Deep link ztrack notification

            if (extrasZTrackKey != null && extrasZTrackKey.equals("wwf2_pn_deeplink")
                && additionalParams != null) {
              // If either "a" or "u" is missing, getString throws JSONException and the misc
              // intent is used instead.
              try {
                notificationIntent = createDeeplinkIntent(extrasZTrackKey, additionalParams.getString(
                    "a"), additionalParams.getString(
                        "u"));
              } catch (JSONException e) {
                mExceptionLogger.caughtException(e);
                // fall back to the misc notification intent
                notificationIntent =
                    onCreateIntentForMiscNotification(intent, (zTrackKey == null) ? "" : zTrackKey,
                        url);
              }
            } else if (extrasZTrackKey != null && (extrasZTrackKey.equals("welcome_wagon")
                || extrasZTrackKey.startsWith("lapser_wagon")
                || extrasZTrackKey.startsWith("currle_wagon"))) {
              // Exact "welcome_wagon" or any key that starts with "lapser_wagon" or "currle_wagon"
              // chooses this branch.
              notificationIntent = onCreateIntentForWagonNotification(intent,
                  (zTrackKey == null) ? "" : zTrackKey);
            } else {
              notificationIntent =
                  onCreateIntentForMiscNotification(intent, (zTrackKey == null) ? "" : zTrackKey, url);
            }
            String tickerText = this.mApplicationName;
            // The id comes from the full URL, so two pushes that build the same URL get the same
            // notification id.
            int notificationId = url.hashCode();

            // Check if notification sounds are on and set the sound to null if they're not.
            Uri notificationSound = !userCenter.getUserPreferences().areNotificationSoundsEnabled() ? null
                : Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_tile_drop);

            // The sound is null when notification sounds are off. Otherwise it is the tile-drop
            // raw resource.
            mNotificationManager.postLocalNotification(application, notificationId,
                R.drawable.notification_icon, tickerText, message, notificationIntent,
                preferences.isNotificationVibrationEnabled(), notificationSound, true);
          }
        }
      }
    }
  }

  /**
   * Refreshes in-game chat if its game is open, then posts at most one chat notification per game
   * whose latest stored message came from the opponent.
   */
  @Override
  public void sendChatNotification(Set<Long> gameIds, Intent intent) {
    final Words2UserPreferences userPreferences = userCenter.getUserPreferences();

    try {
      // getCurrentGameId may throw when no game is current. That case and any other exception are
      // logged, and the notifications below still go out.
      if (Words2UXActivity.isAppOpen() && gameIds.contains(getCurrentGameId())) {
        Words2Callbacks.updateChatNotifications();
      }
    } catch (GameNotFoundException e) {
      mExceptionLogger.caughtException(e);
    } catch (Exception e) {
      mExceptionLogger.caughtException(e);
    }

    // Both the global switch and the chat switch must be on.
    if (userPreferences.areNotificationsEnabled() && userPreferences.areChatNotificationsEnabled()) {
      // send one notification per game
      Iterator<Long> gameIdsIter = gameIds.iterator();

      while (gameIdsIter.hasNext()) {
        long gameId = gameIdsIter.next();
        try {
          Game game = mLocalStorage.getGame(gameId);

          // Games for which isGameUsingZConv is true are skipped in this loop.
          if (!WFApplication.getInstance().getConversationCenter().isGameUsingZConv(game)) {
            List<ChatMessage> chatMessages = mLocalStorage.getChatMessageStorage().findByGameId(game.getGameId());

            // Only the last stored message is checked. If the user sent it, or no message is
            // stored, the game gets no notification.
            if (chatMessages.size() != 0) {
              ChatMessage chatMessage = chatMessages.get(chatMessages.size() - 1);

              // getUser below can throw UserNotFoundException. It is caught at the loop level, so
              // that game is skipped and the loop continues.
              if (chatMessage.getUserId() == game.getOpponentId()) {
                Intent notificationIntent = onCreateIntentForChatNotification(game, intent);
                Intent deleteIntent = onCreateIntentForDismissNotification(game, intent);
                if (notificationIntent != null) {
                  User aUser;
                  // The branded solo-play user is built locally and not looked up, but only when
                  // the feature is on and the message author has that id.
                  if (brandedSoloPlayManager.isBrandedSoloPlayEnabled()
                      && Words2Config.getBrandedSoloPlayId() == chatMessage.getUserId()) {
                    aUser = brandedSoloPlayManager.getBrandedSoloPlayUser(application);
                  } else {
                    aUser = userCenter.getUser(chatMessage.getUserId());
                  }
                  String shortDisplayName = aUser.getShortDisplayName();

                  String tickerText = this.mApplicationName;
                  // The chat title string is later passed as the notification text, while the app
                  // name becomes the title.
                  String contentTitle = application.getString(R.string.chat_message_notification_control,
                      shortDisplayName);

                  // Check if notification sounds are on and set the sound to null if they're not.
                  Uri notificationSound = !userCenter.getUserPreferences().areNotificationSoundsEnabled() ? null
                      : Words2UXActivity.isAppOpen()
                      ? Uri.parse(
                      Utils.getResourcePathPrefix() + R.raw.notif_chat_received_ingame)
                      : Uri.parse(
                          Utils.getResourcePathPrefix() + R.raw.notif_chat_received);

                  // The picture loads asynchronously, and the notification is posted from
                  // whichever callback fires, with a null picture on failure.
                  loadNotificationUserBitmap(aUser, new Words2GameCenter.LoadBitmapCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                      postGameNotification(bitmap, tickerText, contentTitle,
                          notificationIntent, notificationSound, game, tickerText, deleteIntent,
                          userPreferences);
                    }

                    @Override
                    public void onFailure() {
                      postGameNotification(null, tickerText, contentTitle,
                          notificationIntent, notificationSound, game, tickerText, deleteIntent,
                          userPreferences);
                    }
                  });
                  // With "unique_notifications" active the loop stops after the first game whose
                  // notification was started, so at most one chat notification is posted per call.
                  if (mFeatureManager.isActive("unique_notifications")) {
                    break;
                  }
                } else {
                  Log.e(logTag, "No intent was created for the chat notification. No notification will be shown.",
                      new NullPointerException());
                }
              }
            }
          }
        } catch (UserNotFoundException e) {
          Log.e(logTag, "Error", e);
        } catch (GameNotFoundException e) {
          Log.e(logTag, "Error", e);
        }
      }
    }
  }

  /**
   * Sends a local nudge for a game where it is the user's turn. It returns true as soon as the
   * picture load has started, before the notification is actually posted.
   */
  @Override
  public boolean generateLocalNudgeNotification(long gameId, Intent intent)
      throws UserNotFoundException, GameNotFoundException
  {
    boolean notificationSent = false;
    Words2UserPreferences userPreferences = userCenter.getUserPreferences();

    // getGame below throws GameNotFoundException to the caller rather than catching it.
    if (userPreferences.areNotificationsEnabled() && userPreferences.areMoveNotificationsEnabled()) {
      Game game = getGame(gameId);

      // Nothing is sent unless the user is to move, the opponent id is not 4, and the game is not
      // over.
      if (game.getDisplayState() == Game.DisplayState.MOVE_USER
          && game.getOpponentId() != 4
          && !game.isGameOver()) {
        // The sent count is recorded before the user lookup, so it is recorded even when that
        // lookup then fails.
        mZTrackManager.ztCount("notification_android",
            "nudge", "sent",
            ApplicationUtils.getConnectionType(application),
            ApplicationUtils.getVersionName(application), null, null);
        try {
          Intent notificationIntent = onCreateIntentForNudgeNotification(game, intent);
          Intent deleteIntent = onCreateIntentForDismissNotification(game, intent);

          if (notificationIntent != null) {
            // A missing opponent is caught below, logged, and leaves the result false.
            User user = userCenter.getUser(game.getOpponentId());
            String shortDisplayName = user.getShortDisplayName();
            final String contentTitle = application.getString(R.string.nudge_notification_title);
            final String contentText = application.getString(R.string.nudge_notification_message,
                shortDisplayName);

            // Check if notification sounds are on and set the sound to null if they're not.
            final Uri notificationSound = !userCenter.getUserPreferences().areNotificationSoundsEnabled() ? null
                : Words2UXActivity.isAppOpen()
                ? Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_nudge_revision)
                : Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_nudge);

            // The nudge title is used as both the title and the ticker, and the message names the
            // opponent.
            loadNotificationUserBitmap(user, new Words2GameCenter.LoadBitmapCallback() {
              @Override
              public void onSuccess(Bitmap bitmap) {
                postGameNotification(bitmap, contentTitle, contentText,
                    notificationIntent, notificationSound, game,
                    contentTitle, deleteIntent, userPreferences);
              }

              @Override
              public void onFailure() {
                postGameNotification(null, contentTitle, contentText,
                    notificationIntent, notificationSound, game,
                    contentTitle, deleteIntent, userPreferences);
              }
            });
            // This is set when posting is scheduled, not when the notification appears.
            notificationSent = true;
          } else {
            Log.e(logTag, "No intent was created for the nudge notification. No notification will be shown.",
                new NullPointerException());
          }
        } catch (UserNotFoundException e) {
          Log.e(logTag, "Error", e);
        }
      }
    }

    return notificationSent;
  }

  /**
   * Posts your-turn or game-over notifications for synced games, choosing rich or plain layout and
   * stopping early unless unique notifications are enabled.
   */
  @Override
  public void sendNotifications(Set<Long> moveGameIds, Intent intent) {
    final Words2UserPreferences userPreferences = userCenter.getUserPreferences();

    // Runs before the preference checks, so the in-game move state is refreshed even when move
    // notifications are off.
    Words2Callbacks.updateMoveNotifications();

    if (userPreferences.areNotificationsEnabled() && userPreferences.areMoveNotificationsEnabled()) {
      // one notification per game
      Iterator<Long> moveGameIdsIter = moveGameIds.iterator();

      // Read once for the whole loop and not once per game.
      final boolean sendGameOverNotifications = sendGameOverNotifications();

      while (moveGameIdsIter.hasNext()) {
        final long gameId = moveGameIdsIter.next();
        try {
          final Game game = mLocalStorage.getGame(gameId);

          // Evaluated as pass-and-play OR ((no game-over notifications OR not over) AND not your
          // turn). For example, a finished game on the opponent's turn is kept only when game-over
          // notifications are on.
          if ((game.isPassAndPlay()) || (!sendGameOverNotifications || !game.isGameOver()) && !game.isYourTurn()) {
            continue;
          }

          final Intent notificationIntent = onCreateIntentForYourTurnNotification(game, intent);
          final Intent deleteIntent = onCreateIntentForDismissNotification(game, intent);

          if (notificationIntent != null) {
            final String contentText;

            // Finished games always get the fixed game-over text. For other games the text is, in
            // order, the push "alert", a built status message, or the default your-turn text.
            if (game.isGameOver()) {
              contentText = application.getString(R.string.game_notification_game_over);
            } else {
              // check the extras for the alert key first
              String customMessage = null;
              // With a null intent no custom message is looked up, and the default text is used.
              if (intent != null) {
                customMessage = intent.getStringExtra("alert");

                // if the message was null, check if we have one built for the game
                if (TextUtils.isEmpty(customMessage)) {
                  customMessage = buildGameStatusMessage(game);
                }
              }

              if (customMessage != null) {
                contentText = customMessage;
              } else {
                contentText = application.getString(R.string.game_notification_move_user);
              }
            }

            mZTrackManager.ztCount("notification_android",
                "game", "sent",
                ApplicationUtils.getConnectionType(application),
                ApplicationUtils.getVersionName(application), null, null);

            final String appName = mApplicationName;

            // If the opponent or the last move is missing, the exception is logged at the loop end
            // and this game gets no notification.
            User user = userCenter.getUser(game.getOpponentId());
            final Uri notificationSound = !userCenter.getUserPreferences().areNotificationSoundsEnabled() ? null
                : Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_wordmeld_r1);

            final boolean hasRichNotification;

            // Throws MoveNotFoundException when the game has no moves, and that is handled at the
            // loop end.
            final Move lastMove = mLocalStorage.getLastMove(gameId);

            // A rich layout needs both the config flag and a non-empty "words" property on the
            // last move.
            if (richNotificationConfig.isRichNotificationsEnabled() && lastMove != null) {
              hasRichNotification = !TextUtils.isEmpty(
                  (String) lastMove.getCustomProperties().get("words"));
            } else {
              hasRichNotification = false;
            }

            // The same text serves as the body, the rich text and the ticker, while the app name
            // is the title.
            loadNotificationUserBitmap(user, new Words2GameCenter.LoadBitmapCallback() {
              @Override
              public void onSuccess(Bitmap bitmap) {
                if (hasRichNotification) {
                  postRichGameNotification(bitmap, appName, contentText, contentText,
                      notificationIntent, notificationSound, game, contentText, deleteIntent,
                      lastMove, userPreferences);
                } else {
                  postGameNotification(bitmap, appName, contentText, notificationIntent,
                      notificationSound, game, contentText, deleteIntent, userPreferences);
                }
              }

              @Override
              public void onFailure() {
                if (hasRichNotification) {
                  postRichGameNotification(null, appName, contentText, contentText,
                      notificationIntent, notificationSound, game, contentText, deleteIntent,
                      lastMove, userPreferences);
                } else {
                  postGameNotification(null, appName, contentText, notificationIntent,
                      notificationSound, game, contentText, deleteIntent, userPreferences);
                }
              }
            });
          } else {
            Log.e(logTag, "No intent was created for the your turn notification. No notification will be shown.",
                new NullPointerException());
            continue;
          }
          // With "unique_notifications" off, the loop ends after the first game that reached
          // posting. Games skipped by continue do not count toward this.
          if (!mFeatureManager.isActive("unique_notifications")) {
            break;
          }
        } catch (GameNotFoundException e) {
          Log.e(logTag, "Error", e);
        } catch (UserNotFoundException e) {
          Log.e(logTag, "Error", e);
        } catch (MoveNotFoundException e) {
          Log.e(logTag, "Error", e);
        }
      }
    }
  }

  /**
   * One notification per game (the game id is the notification id), with the opponent's picture
   * when it loaded. The ticker text is not shown by the notification manager's forms.
   */
  private void postGameNotification(Bitmap picture, String contentTitle, String contentText,
      Intent intent, Uri sound, Game game, String tickerText, Intent deleteIntent,
      Words2UserPreferences userPreferences) {
    // The game id, narrowed to int, is the notification id. A later notification for the same game
    // therefore reuses it, and ids beyond the int range wrap (4294967297 becomes 1).
    mNotificationManager.postLocalNotification(application, (int) game.getGameId(),
        R.drawable.notification_icon, picture, contentTitle, contentText, intent, deleteIntent,
        userPreferences.isNotificationVibrationEnabled(), sound, true, 0);
  }

  /**
   * As postGameNotification, with the "your turn" rich views built from the last move's words and
   * points.
   */
  private void postRichGameNotification(final Bitmap picture, final String contentTitle,
      final String contentText, String richContentText, final Intent intent, final Uri sound,
      final Game game, String tickerText, final Intent deleteIntent, Move move,
      final Words2UserPreferences userPreferences) {
    // Posting happens only inside onComplete, after the rich views have been built.
    setupYourTurnRichNotification(move.getCustomProperties(), picture, richContentText,
        new RichNotificationView.SetupRichNotifListener() {
          @Override
          public void onComplete(RichNotificationView richNotificationView) {
            mNotificationManager.postLocalNotification(application, (int) game.getGameId(),
                R.drawable.notification_icon, picture, contentTitle, contentText, intent,
                deleteIntent, userPreferences.isNotificationVibrationEnabled(), sound, true, 0,
                richNotificationView.getContentView(), richNotificationView.getExpandedContentView());
          }
        });
  }

  private void setupYourTurnRichNotification(Map<String, String> moveProperties, Bitmap smallIcon,
      String contentText, RichNotificationView.SetupRichNotifListener listener) {
    HashMap extendedProperties = new HashMap<>();
    // Precondition: "points" must be a decimal integer string, or Integer.parseInt throws
    // NumberFormatException.
    extendedProperties.put("SCORE_DISPLAYED_KEY", Integer.parseInt((String) moveProperties.get("points")));
    extendedProperties.put("WORD_DISPLAYED_KEY", moveProperties.get("words"));
    // Config id 1 selects both the background image URL and the layout type.
    RichNotificationData data = RichNotificationData.builder().setContentText(contentText)
        .setBackgroundUrl(richNotificationConfig.getBackgroundImgUrl(1))
        .setLayoutType(richNotificationConfig.getLayoutTypeById(1))
        .setSmallIcon(smallIcon).setExtendedProperties(extendedProperties).build();
    new YourTurnRichNotifView().setupView(application, data, listener);
  }

  /**
   * Reads connectivity through the application singleton instead of the injected
   * connectivityManager.
   */
  private static boolean isOffline() {
    return !Words2Application.getInstance().getConnectivityManager().isConnected();
  }

  /**
   * The body is empty, so local notifications passed here cause nothing to be posted by this
   * class.
   */
  @Override
  public void sendLocalNotifications(List<LocalNotification> notifications, Intent intent) {

  }

  /**
   * In every path of loadNotificationUserBitmap, exactly one of these two methods is called for
   * each load.
   */
  public interface LoadBitmapCallback {
    void onSuccess(Bitmap bitmap);

    void onFailure();
  }
  /**
   * Loads the user's profile picture at notification size and reports it through the callback.
   */
  public void loadNotificationUserBitmap(User user,
      final Words2GameCenter.LoadBitmapCallback callback) {
    String profileImageURL = user.getProfilePictureURL();
    // With no profile URL, onFailure is called immediately on the caller's thread.
    if (profileImageURL != null) {
      W2ImageLoadingListener listener =
          new W2ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
              callback.onFailure();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
              // A completed load that delivers no bitmap is reported as a failure.
              if (loadedImage != null) {
                callback.onSuccess(loadedImage);
              } else {
                callback.onFailure();
              }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
              callback.onFailure();
            }
          };
      // The width and height come from the shared UX metrics for notification images.
      imageLoaderManager.loadBitmapFromURL(profileImageURL,
          Words2UXMetrics.notificationImageWidth,
          Words2UXMetrics.notificationImageHeight,
          listener);
    } else {
      callback.onFailure();
    }
  }

  /**
   * Returns null instead of throwing when no current game is found, and logs the exception.
   */
  private Game getCurrentGame() {
    Game game = null;

    try {
      game = getGame(getCurrentGameId());
    } catch (GameNotFoundException e) {
      mExceptionLogger.caughtException(e);
    }
    return game;
  }

  /**
   * Returns INVALID when there is no current game or when any exception occurs. The current game
   * is looked up twice.
   */
  public Game.GameBoardMode getGameBoardMode() {
    Game.GameBoardMode gameBoardMode;
    try {
      if (getCurrentGame() == null) {
        return Game.GameBoardMode.INVALID;
      }
      gameBoardMode = getCurrentGame().getGameBoardMode();
    } catch (Exception e) {
      mExceptionLogger.caughtException(e);
      gameBoardMode = Game.GameBoardMode.INVALID;
    }
    return gameBoardMode;
  }

  /**
   * False when there is no current game or the lookup throws.
   */
  public boolean isSoloPlay() {
    boolean isSoloPlay = false;
    try {
      if (getCurrentGame() == null) {
        return isSoloPlay;
      }
      isSoloPlay = getCurrentGame().isSoloPlay();
    } catch (Exception e) {
      mExceptionLogger.caughtException(e);
    }
    return isSoloPlay;
  }

  /**
   * Returns true if smart match requests and games in matching hit the max number of matchmaking games.
   */
  public boolean hasExceededMaxMatchmakingGames() {
    // Pending requests and matching games are both counted. For example, 1 pending request and 2
    // matching games make 3, so the limit is reached.
    return getNumOfAllSmartMatchRequests() >= 3;
  }


  /**
   * Returns number of games in matching
   */
  public int getNumOfGamesInMatching() {
    return gamesInMatching.size();
  }

  /**
   * Each change below dispatches SMART_MATCH_WIDGET_UPDATE on the injected bus, so the widget can
   * redraw.
   */
  public void clearGamesInMatching() {
    gamesInMatching.clear();
    eventBus.dispatchEvent(new Event(Event.Type.SMART_MATCH_WIDGET_UPDATE));
  }

  /**
   * Adding an id already present leaves the size unchanged.
   */
  public void addGameInMatching(Long gameId) {
    gamesInMatching.put(gameId, true);
    eventBus.dispatchEvent(new Event(Event.Type.SMART_MATCH_WIDGET_UPDATE));
  }

  /**
   * Called once for each request sent in createRandomGame.
   */
  public void incrementSmartMatchRequestCount() {
    smartMatchRequestCount++;
    // Resets to 1 if the increment wrapped past Integer.MAX_VALUE into negative values.
    if (smartMatchRequestCount <= 0) {
      smartMatchRequestCount = 1;
    }
    eventBus.dispatchEvent(new Event(Event.Type.SMART_MATCH_WIDGET_UPDATE));
  }

  /**
   * Clamped at 0, so a reply with no matching increment cannot drive the count negative.
   */
  public void decrementSmartMatchRequestCount() {
    smartMatchRequestCount--;
    if (smartMatchRequestCount < 0) {
      smartMatchRequestCount = 0;
    }
    eventBus.dispatchEvent(new Event(Event.Type.SMART_MATCH_WIDGET_UPDATE));
  }

  /**
   * The total used by hasExceededMaxMatchmakingGames.
   */
  public int getNumOfAllSmartMatchRequests() {
    return smartMatchRequestCount + getNumOfGamesInMatching();
  }

  /**
   * Returns the number of active games
   */
  public int getActiveGames() {
    return mLocalStorage.getNumberOfActiveGames();
  }

  public int getNumberOfActiveGamesWithUser(long userId) {
    return mLocalStorage.getNumberOfActiveGamesWithUser(userId);
  }

  // helper to load all opponent ids for all games
  public List<Long> getAllIdsFromAllGames(boolean omitDups) {
    // Collects the opponent id of each game. With omitDups the first occurrence is kept and its
    // order preserved, so [5,7,5] becomes [5,7].
    List<Game> games = getGames(-1, false);
    List<Long> idList = new ArrayList<>();

    if (!ListUtils.isEmpty(games)) {
      for (Game game : games) {
        long opponentId = game.getOpponentId();
        // List.contains scans the list, so removing duplicates grows quadratically with the number
        // of games.
        if (omitDups && idList.contains(opponentId)) {
          continue;
        }
        idList.add(opponentId);
      }
    }
    return idList;
  }

  /**
   * Reports the game-list counts for analytics, with "mid_session" or "session_start" as the
   * state.
   */
  public void zTrackSessionTrackGamelist(boolean midSession) {
    int yourTurnCount = mLocalStorage.getYourMoveGameCount();
    int completedCount = mLocalStorage.getCompletedGameCount();
    int theirTurnCount = mLocalStorage.getTheirMoveGameCount();
    String state = midSession ? "mid_session"
        : "session_start";
    // The total counts only games whose turn is in progress. For example, 3 on your turn plus 2 on
    // theirs gives "5", and completed games are left out.
    String totalGamesCount = String.valueOf(yourTurnCount + theirTurnCount);

    zTrackHelper.countFlowsSessionStats("game_states", state,
        String.valueOf(yourTurnCount), String.valueOf(theirTurnCount),
        String.valueOf(completedCount), null, totalGamesCount);
  }

  /**
   * Counts your-turn and their-turn games from getGames(0, true). Games in any other state are
   * ignored.
   */
  public void zTrackSessionTrackSoloProgression() {
    List<Game> games = getGames(0, true);
    int yourTurn = 0;
    int theirTurn = 0;

    for (int i = 0; i < games.size(); i++) {
      Game game = games.get(i);
      // Only MOVE_USER and MOVE_OPPONENT are counted, and other display states fall through the
      // switch.
      switch (game.getDisplayState()) {
        case MOVE_USER:
          yourTurn++;
          break;
        case MOVE_OPPONENT:
          theirTurn++;
          break;
      }
    }

    mZTrackManager.ztCount("game_stats",
        "total_your_turn", null, null, null,
        String.valueOf(yourTurn), null);
    mZTrackManager.ztCount("game_stats",
        "total_their_turn", null, null, null,
        String.valueOf(theirTurn), null);
  }

  /**
   * Makes gameId the current game and reports the game manager or an error through the callback.
   */
  public void setCurrentGameBlockedMethod(long gameId,
      final AppModelCallback<IGameManager> callback) {
    // If a game is already current, set it as exited
    if (hasCurrentGame()) {
      // The previous game is exited before checking that the new one exists, so it stays exited
      // even if this call fails.
      exitCurrentGame();
    }
    try {
      // Called only to throw GameNotFoundException early. The game it returns is not used.
      getGame(gameId);

      IGameManager gameManager = null;

      // If the function passes properly the new game will be set otherwise the current game will be null
      try {
        // The game id is also its notification id, so opening a game clears its pending
        // notification.
        mNotificationManager.clearLocalNotification((int) gameId);
        gameManager = constructGameManager(gameId);
      } catch (Throwable exception) {
        if (gameManager != null) {
          gameManager.updateDisplayStateToOutOfSync(exception.getLocalizedMessage());
        }
        gameManager = null;
      }

      // On any Throwable the current manager becomes null and the callback receives
      // CouldntMakeGameCurrent.
      mGameManager = gameManager;

      if (callback != null) {
        if (mGameManager != null) {
          // The display state is marked viewed only after a manager was built.
          mLocalStorage.updateGameCurrentDisplayStateViewed(gameId, true);
          callback.onComplete(mGameManager);
        } else {
          callback.onError(AppModelErrorCode.CouldntMakeGameCurrent,
              application.getString(R.string.error_message_game_make_current_failed, String.valueOf(gameId)));
        }
      }
    } catch (GameNotFoundException e) {
      // Exception caught, the current game hasn't been updated.
      Log.e(logTag, "Error", e);
      if (callback != null) {
        callback.onError(AppModelErrorCode.CouldntMakeGameCurrent,
            application.getString(R.string.error_message_game_make_current_failed, String.valueOf(gameId)));
      }
    }
  }

  /**
   * True only when all four coordinates of a non-null move equal 99.
   */
  public boolean isAutoResigned(Move move) {
    if (move != null && move.getX1() == 99 && move.getX2() == 99
        && move.getY1() == 99 && move.getY2() == 99) {
      return true;
    }
    return false;
  }

  /**
   * Deletes all solo mode games.
   */
  public void deleteOfflineModeGames() {
    // Deletes stored OfflineSoloMode games, and then FastSoloMode games in a second pass.
    List<Game> games =
        mLocalStorage.findGamesByCreateType(Game.CreateType.OfflineSoloMode.zTrackString());

    int size = games.size();
    if (size > 0) {
      long[] gameIds = new long[size];
      for (int i = 0; i < size; i++) {
        gameIds[i] = games.get(i).getGameId();
      }

      mLocalStorage.deleteGames(gameIds);

      // The offline response alarm, request code 4000, is cancelled only when offline-mode games
      // were actually deleted.
      Intent alarmIntent = createSoloModeAlarmIntent(-1, 1);
      mSyncServiceManager.cancelAlarm(application, alarmIntent,
          4000);
    }

    // Fast-mode games are deleted without any alarm call.
    List<Game> games2 =
        mLocalStorage.findGamesByCreateType(Game.CreateType.FastSoloMode.zTrackString());

    int size2 = games2.size();
    if (size2 > 0) {
      long[] gameIds = new long[size2];
      for (int j = 0; j < size2; j++) {
        gameIds[j] = games2.get(j).getGameId();
      }

      mLocalStorage.deleteGames(gameIds);
    }
  }

  /**
   * Builds the alarm intent for a solo game. The extras carry the game id and the response type
   * read back by onAlarmForOfflineGame.
   */
  private Intent createSoloModeAlarmIntent(long gameId,
      int offlineMode) {
    Intent alarmIntent = new Intent(application, SoloModeAlarmReceiver.class);
    alarmIntent.putExtra("PollType",
        SyncService.SyncServicePollType.Force.name());
    // onAlarmForOfflineGame reads this extra back, using 0 as the default.
    alarmIntent.putExtra("GameId", gameId);
    alarmIntent.putExtra("offline_mode", true);
    alarmIntent.putExtra("offline_response_type", offlineMode);
    StringBuilder alarmIntentDataBuilder = new StringBuilder(
        application.getString(R.string.application_data_scheme));
    alarmIntentDataBuilder.append("://");
    alarmIntentDataBuilder.append(application.getString(R.string.application_data_host));
    alarmIntentDataBuilder.append("?solo_mode_game=");
    alarmIntentDataBuilder.append(gameId);
    // The data URI ends in "?solo_mode_game=<id>", for example "...?solo_mode_game=42".
    // Intent.filterEquals compares the data but not the extras, so two intents for the same game
    // id are equal whatever their response type.
    alarmIntent.setData(Uri.parse(alarmIntentDataBuilder.toString()));
    return alarmIntent;
  }

  /**
   * Returns the your-turn games, optionally without one id. While disconnected only offline games
   * are kept.
   */
  private List<Game> getYourMoveGamesExcluding(Long excluded) {
    boolean isDisconnected = !connectivityManager.isConnected();

    List<Game> yourMoveGames = mLocalStorage.getYourMoveGames();
    List<Game> filteredGames = new ArrayList<Game>();

    for (Game game : yourMoveGames) {
      boolean isGameAtExcludedId = (excluded != null) && excluded == game.getGameId();
      // With no connection, online games are dropped because they cannot be played offline.
      if (isDisconnected && !game.isOfflineGame()) {
        continue;
      }

      // A game must still be MOVE_USER, which repeats the storage query's filter at the
      // display-state level.
      if (game.getDisplayState() != Game.DisplayState.MOVE_USER || isGameAtExcludedId) {
        continue;
      }
      filteredGames.add(game);
    }

    return filteredGames;
  }

  /**
   * Returns the game's 0-based position among your-turn games, newest first, or -1 if it is not
   * among them. For example, with id 1 updated at time 9 and id 2 at time 5, id 2 gives 1.
   */
  @Override
  public int getYourTurnGameIndex(long gameId) {
    List<Game> filteredGames = getYourMoveGamesExcluding(null);

    Collections.sort(filteredGames, gameComparator);

    int position = 0;
    for (Game game : filteredGames) {
      String message = new StringBuilder()
          .append(" Id: ")
          .append(game.getGameId())
          .append(" display ")
          .append(game.getDisplayState())
          .toString();
    }

    // Position counts only the games that pass the filter above.
    for (Game game : filteredGames) {
      if (game.getGameId() == gameId) {
        return position;
      }

      position++;
    }

    return -1;
  }

  /**
   * Counts your-turn games other than gameId. Ids of 0 or less use the base count.
   */
  @Override
  public int getYourTurnGameCount(long gameId) {
    // A non-positive id is treated as no game to exclude, and the base implementation decides.
    if (gameId <= 0) {
      return super.getYourTurnGameCount(gameId);
    }

    return getYourMoveGamesExcluding(gameId).size();
  }

  /**
   * Returns the game after the one that was at index, wrapping around, or null when no your-turn
   * game remains.
   */
  @Override
  public Game getNextYourTurnGameForGameThatWasAt(int index) {
    List<Game> filteredGames = getYourMoveGamesExcluding(null);

    Collections.sort(filteredGames, gameComparator);

    for (Game game : filteredGames) {
      String message = new StringBuilder()
          .append(" Id: ")
          .append(game.getGameId())
          .append(" display ")
          .append(game.getDisplayString())
          .toString();
    }

    // An empty list returns null before the modulo below, which would otherwise divide by zero.
    if (filteredGames.size() == 0) {
      return null;
    }
    if (index < 0) {
      return filteredGames.get(0);
    } else {
      // Wraps around: with 3 games, index 4 picks position 1. A negative index picks the newest
      // game.
      return filteredGames.get(index % filteredGames.size());
    }
  }

  /**
   * Schedules the bot's reply after a move in a solo game that is still running. The reply time is
   * stored on the move as wall-clock millis, while the alarm uses elapsedRealtime.
   */
  private void scheduleSoloModeResponse(Move move) {
    long gameId = move.getGameId();
    try {
      Game game = getGame(gameId);
      Game.CreateType createType = Game.CreateType.mapCreateType(game.getCreateTypeString());
      // Only solo-mode create types are handled. Finished games and any other create type return
      // without scheduling.
      if (Words2Config.isSoloModeGame(GameCreateType.mapCreateType(game.getCreateTypeString())) && !game.isGameOver()) {
        if (createType == Game.CreateType.OfflineSoloMode) {
          // Only the player's own moves start a reply. Moves by the coach or the opponent are left
          // alone.
          if (!Words2Config.isWordsCoachId(move.getUserId()) && move.getUserId() != game.getOpponentId()) {
            long responseDelay = Words2Config.getOfflineSoloPlayResponseTime();
            // A zero or negative delay runs the bot move immediately on a new thread, and no alarm
            // is set.
            if (responseDelay <= 0) {
              runOfflineMoveAsync(gameId);
            } else {
              // For example, with a delay of 60000 the alarm fires 60 s of elapsed time from now
              // and the stored property is now plus 60000 ms.
              long when = responseDelay + SystemClock.elapsedRealtime();
              long nextMoveTimestamp = responseDelay + System.currentTimeMillis();
              Map<String, String> customProperties = move.getCustomProperties();
              customProperties.put("solo_mode_next_move", String.valueOf(nextMoveTimestamp));
              mLocalStorage.getMoveStorage()
                  .updateMoveCustomProperties(move.getGameId(), move.getMoveIndex(), customProperties);
              // The queue leaves out this game, so peek returns the earliest reply still pending
              // for another offline game. A missing time there counts as the current moment.
              PriorityQueue<Move> soloModeMoveQueue = getOfflineSoloMoveQueue(move.getGameId());
              // only reschedule when this response is due no later than the earliest pending one
              if (soloModeMoveQueue.isEmpty()
                  || getNextMoveTime(soloModeMoveQueue.peek(), System.currentTimeMillis()) >= nextMoveTimestamp) {
                scheduleSoloModeAlarm(move.getGameId(), when, 4000, 1);
              }
            }
          }
        } else if (createType == Game.CreateType.FastSoloMode) {
          // A player's move in fast mode restarts the expiration time, stores the reply time, and
          // sets a response alarm (action 2, request code 4001).
          if (!Words2Config.isWordsCoachId(move.getUserId()) && move.getUserId() != game.getOpponentId()) {
            long expirationTime = Words2Config.getFastModeExpirationTime();
            long responseDelay = Words2Config.getOfflineSoloPlayResponseTime();
            // The expiration time is stored in the game's custom data, but no expiration alarm is
            // set here.
            setFastModeExpirationTime(game, expirationTime);
            long nextMoveTimestamp = System.currentTimeMillis() + responseDelay;
            move.getCustomProperties().put("solo_mode_next_move", String.valueOf(nextMoveTimestamp));
            mLocalStorage.getMoveStorage()
                .updateMoveCustomProperties(move.getGameId(), move.getMoveIndex(),
                    move.getCustomProperties());
            scheduleFastModeAlarm(game, 2, responseDelay);
          } else {
            // A move by the coach or the opponent restarts the expiration clock together with its
            // alarm, so the player's next turn is timed.
            startFastSoloMode(game);
          }
        }
      }
    } catch (GameNotFoundException e) {
    }
  }

  /**
   * Stores the expiration time and sets an action-3 alarm for the same delay, which later leads to
   * an automated pass or resignation.
   */
  private void startFastSoloMode(Game newGame) {
    long expirationTime = Words2Config.getFastModeExpirationTime();
    setFastModeExpirationTime(newGame, expirationTime);
    scheduleFastModeAlarm(newGame, 3, expirationTime);
  }

  /**
   * Fast-mode alarms always use request code 4001. The delay is counted from the current
   * elapsedRealtime.
   */
  final void scheduleFastModeAlarm(Game game, int fastModeAction, long delay) {
    long when = delay + SystemClock.elapsedRealtime();
    scheduleSoloModeAlarm(game.getGameId(), when,
        4001, fastModeAction);
  }

  /**
   * Stores now plus delay as wall-clock millis and writes the whole custom-data map back to
   * storage.
   */
  private void setFastModeExpirationTime(Game game, long delay) {
    long expirationTimestamp = System.currentTimeMillis() + delay;
    long gameId = game.getGameId();
    game.getCustomData().put("solo_mode_fast_game_expiration_timestamp",
        String.valueOf(expirationTimestamp));
    mLocalStorage.getGameStorage().updateGameCustomData(gameId, game.getCustomData());
  }

  /**
   * Mutates the game's custom-data map in place and then writes the whole map back.
   */
  private void setFastModeAutopassCount(Game game, int count) {
    long gameId = game.getGameId();
    game.getCustomData().put("solo_mode_fast_game_autopass_count",
        String.valueOf(count));
    mLocalStorage.getGameStorage().updateGameCustomData(gameId, game.getCustomData());
  }

  /**
   * Returns the stored reply time of the last move in a solo game, or -1 for a non-solo game, a
   * missing game or move, or a missing property.
   */
  public long getSoloModeNextMoveTime(long gameId) {
    try {
      Game game = getGame(gameId);
      String createType = game.getCreateTypeString();
      Game.CreateType mappedCreateType = Game.CreateType.mapCreateType(createType);

      // The check uses the game-data mapping of the create type, the same one used by
      // scheduleSoloModeResponse.
      if (!Words2Config.isSoloModeGame(GameCreateType.mapCreateType(createType))) {
        return -1;
      }

      Move lastMove = mLocalStorage.getLastMove(gameId);

      // -1 is the default when "solo_mode_next_move" is absent or fails to parse.
      long timestampMillis = getNextMoveTime(lastMove, -1);
      // Stored timestamps are millis; a value above the current epoch second count whose division
      // lies nearer to it is taken as millis and turned into seconds. The -1 default, any small
      // value and a future value already in seconds pass through unchanged.
      long nowSeconds = System.currentTimeMillis() / DateUtils.SECOND_IN_MILLIS;
      // Example: with nowSeconds 1,000,000 and a stored 1,000,060,000 ms, the difference
      // |1,000,060 − 1,000,000| = 60 is below 999,060,000, so 1,000,060 seconds is returned.
      if (timestampMillis > nowSeconds && Math.abs(timestampMillis / DateUtils.SECOND_IN_MILLIS - nowSeconds) < timestampMillis - nowSeconds) {
        timestampMillis = timestampMillis / DateUtils.SECOND_IN_MILLIS;
      }

      return timestampMillis;
    } catch (GameNotFoundException e) {
    } catch (MoveNotFoundException e) {
    }

    return -1;
  }

  /**
   * Precondition: lastMove is non-null. The value comes from its "solo_mode_next_move" custom
   * property.
   */
  private long getNextMoveTime(Move lastMove, long defaultValue) {
    Map<String, String> customProps = lastMove.getCustomProperties();
    String timestampStr = customProps.get("solo_mode_next_move");
    return parseNextMoveTime(timestampStr, defaultValue);
  }

  /**
   * A null string returns the default silently. A non-numeric string returns the default and is
   * logged, for example "abc" gives defaultValue.
   */
  private long parseNextMoveTime(String timestampStr, long defaultValue) {
    long timestampMillis = defaultValue;

    try {
      if (timestampStr != null) {
        timestampMillis = Long.valueOf(timestampStr);
      }
    } catch (IllegalArgumentException e) {
      // NumberFormatException from Long.valueOf is a subclass of IllegalArgumentException, so it
      // is caught here.
      mExceptionLogger.caughtException(e);
    }
    return timestampMillis;
  }

  /**
   * Holds the instance monitor while it builds a fresh queue from storage. The resets instead hold
   * soloModeAlarmLock.
   */
  final synchronized PriorityQueue<Move> getOfflineSoloMoveQueue(long gameId) {
    return getSoloModeMoveQueue(gameId, Game.CreateType.OfflineSoloMode);
  }

  private synchronized PriorityQueue<Move> getFastSoloMoveQueue(long gameId) {
    return getSoloModeMoveQueue(gameId, Game.CreateType.FastSoloMode);
  }

  /**
   * Builds a new queue on each call, holding the last move of every unfinished game of this create
   * type that is waiting for the bot, earliest reply first.
   */
  private synchronized PriorityQueue<Move> getSoloModeMoveQueue(long gameId, Game.CreateType createType) {
    List<Game> gamesByCreateType = mLocalStorage.findGamesByCreateType(
        createType.zTrackString());
    int maxQueueSize = gamesByCreateType.size();
    // PriorityQueue throws on an initial capacity below 1, so an empty result still asks for
    // capacity 1.
    PriorityQueue<Move> queue = new PriorityQueue<Move>(Math.max(maxQueueSize, 1),
        new Comparator<Move>() {
          @Override
          public int compare(Move lhs, Move rhs) {
            // A move with no stored time is ordered as due at the moment of comparison, and that
            // moment moves each time the queue compares.
            long lhsTimestamp = getNextMoveTime(lhs, System.currentTimeMillis());

            long rhsTimestamp = getNextMoveTime(rhs, System.currentTimeMillis());

            if (lhsTimestamp > rhsTimestamp) {
              return +1;
            } else if (lhsTimestamp < rhsTimestamp) {
              return -1;
            } else {
              return 0;
            }
          }
        });

    for (int i = 0; i < maxQueueSize; i++) {
      Game offlineGame = gamesByCreateType.get(i);
      // The excluded id is typically the game whose alarm is being handled or rescheduled.
      if (offlineGame.isGameOver() || offlineGame.getGameId() == gameId) {
        continue;
      }
      try {
        Move lastMove = mLocalStorage.getLastMove(offlineGame.getGameId());
        // A game whose last move came from the coach or the opponent is waiting for the player, so
        // it is not queued.
        if (Words2Config.isWordsCoachId(lastMove.getUserId()) ||
            lastMove.getUserId() == offlineGame.getOpponentId()) {
          continue;
        }
        queue.add(lastMove);
      } catch (MoveNotFoundException exception) {
        continue;
      }
    }
    return queue;
  }

  /**
   * Cancels any alarm with this intent and request code, then schedules one for the
   * elapsedRealtime time when.
   */
  private void scheduleSoloModeAlarm(long gameId, long when, int requestCode, int offlineMode) {
    Intent alarmIntent = createSoloModeAlarmIntent(gameId, offlineMode);
    mSyncServiceManager.cancelAlarm(application, alarmIntent, requestCode);

    // True when the alarm is due within 10 minutes. For example, 5 minutes ahead gives true and 15
    // minutes ahead gives false.
    boolean continuePollingAfterThis = when - SystemClock.elapsedRealtime() < DateUtils.MINUTE_IN_MILLIS * 10;
    mSyncServiceManager.scheduleNonRepeatingSync(application, alarmIntent, when,
        continuePollingAfterThis, requestCode);
  }

  /**
   * Handles solo-mode alarms. Type 1 is an offline reply, type 2 a fast reply, and type 3 a
   * fast-mode expiration. Any other type, including the default -1, does nothing.
   */
  public synchronized void onAlarmForOfflineGame(Intent intent) {
    long gameId = intent.getLongExtra("GameId", 0);
    int offlineResponseType = intent.getIntExtra("offline_response_type", -1);

    // An offline reply runs the bot move and then reschedules the alarm for the earliest other
    // pending offline game.
    if (offlineResponseType == 1) {
      runOfflineMoveAsync(gameId);

      // The rescheduling leaves out this game, whose bot move is still running on its own thread.
      resetSoloModeAlarm(gameId, offlineResponseType);
    } else if (offlineResponseType == 2) {
      runOfflineMoveAsync(gameId);
    } else if (offlineResponseType == 3) {
      Game game;
      try {
        game = getGame(gameId);

        // Precondition: the autopass count was stored before, either at game creation or by
        // playerMadeMove.
        int maxAutoPassCount = Words2Config.getOfflineFastModeMaxAutoPass();
        // Example with a maximum of 3: expirations 1 and 2 automate a pass, and the third
        // automates a resignation.
        int autopassCount = 1 + Integer.parseInt(
            (String) game.getCustomData().get("solo_mode_fast_game_autopass_count"));
        setFastModeAutopassCount(game, autopassCount);

        // The count is saved before the move is automated, so the resignation decision holds even
        // if the call that follows fails.
        if (autopassCount < maxAutoPassCount) {
          GameLogicCallbacks.automatePassMoveForPlayer(gameId);
        } else {
          GameLogicCallbacks.automateResignMoveForPlayer(gameId);
        }
      } catch (GameNotFoundException e) {
      }
    }
  }

  /**
   * Rebuilds both solo alarms from storage: offline replies with request code 4000 and type 1,
   * then fast replies with 4001 and type 2.
   */
  public void resetAllSoloModeAlarms() {
    resetSoloModeAlarm(0, 1);
    synchronized (soloModeAlarmLock) {
      PriorityQueue<Move> soloModeMoveQueue = getFastSoloMoveQueue(0);

      // An overdue reply gives a negative time until the alarm, so when falls in the past.
      if (soloModeMoveQueue.size() > 0) {
        // For example, a reply stored 30 s ahead gives an alarm at elapsedRealtime + 30000.
        long timeUntilAlarm = getNextMoveTime(soloModeMoveQueue.peek(), System.currentTimeMillis())
            - System.currentTimeMillis();

        long when = SystemClock.elapsedRealtime() + timeUntilAlarm;
        scheduleSoloModeAlarm(soloModeMoveQueue.peek().getGameId(), when,
            4001,
            2);
      } else {
        // With no pending fast reply, the 4001 alarm is cancelled using an intent for game id -1.
        Intent alarmIntent = createSoloModeAlarmIntent(-1,
            4001);
        mSyncServiceManager.cancelAlarm(application, alarmIntent,
            4001);
      }
    }
  }

  /**
   * Points the 4000 alarm at the earliest pending offline reply other than gameId, or cancels it
   * when no reply is pending.
   */
  private void resetSoloModeAlarm(long gameId, int autoMoveType) {
    synchronized (soloModeAlarmLock) {
      // Fresh queue, earliest reply first. Its head decides both the game id and the time of the
      // single offline alarm.
      PriorityQueue<Move> soloModeMoveQueue = getOfflineSoloMoveQueue(gameId);
      if (soloModeMoveQueue.size() > 0) {
        long timeUntilAlarm = getNextMoveTime(soloModeMoveQueue.peek(), System.currentTimeMillis())
            - System.currentTimeMillis();

        long when = SystemClock.elapsedRealtime() + timeUntilAlarm;
        scheduleSoloModeAlarm(soloModeMoveQueue.peek().getGameId(), when,
            4000, autoMoveType);
      } else {
        Intent alarmIntent = createSoloModeAlarmIntent(-1,
            4000);
        mSyncServiceManager.cancelAlarm(application, alarmIntent,
            4000);
      }
    }
  }

  /**
   * Returns -1 when the game has no moves.
   */
  final long getLastMoveUserId(long gameId) {
    long lastMoveUserId = -1;
    try {
      lastMoveUserId = mLocalStorage.getLastMove(gameId).getUserId();
    } catch (MoveNotFoundException e) {
    }
    return lastMoveUserId;
  }

  /**
   * Builds a history string with one bracketed group for each move, working from the last list
   * element to the first. For example, points "12" with words "cat,dog" become ["12","CAT","DOG"];
   */
  public String getWordHistoryForGame(long gameId) {
    StringBuilder strBuilder = new StringBuilder();
    String words = null, points = null;

    try {
      List<Move> moves = mLocalStorage.getMoves(gameId);
      int size = moves.size();
      // Any move without custom properties makes the whole result null.
      for (int i = size - 1; i >= 0; i--) {
        Move move = moves.get(i);
        // This check runs for each move inside the loop, so groups already built are discarded
        // when a later move lacks properties.
        if (move.getCustomProperties() == null) {
          return null;
        }

        points = (String) move.getCustomProperties().get("points");
        words = (String) move.getCustomProperties().get("words");

        if (!TextUtils.isEmpty(points) && !TextUtils.isEmpty(words)) {
          strBuilder.append("[\"");
          strBuilder.append(points);
          strBuilder.append("\",\"");
          // Locale.ENGLISH keeps the upper-casing independent of the device locale. Each comma
          // becomes a "," separator between quoted words.
          strBuilder.append(words.toUpperCase(Locale.ENGLISH).replace(",", "\",\""));
          strBuilder.append("\"];");
        } else if (TextUtils.isEmpty(points) || TextUtils.isEmpty(words)) {
          // A move missing either value still adds an empty pair, so the number of groups matches
          // the number of moves.
          strBuilder.append("[\"\",\"\"];");
        }
      }
      return strBuilder.toString();
    } catch (GameNotFoundException e) {
    }
    return null;
  }

  /**
   * Packs seven 4-byte bot settings into a direct buffer in native byte order. The order is int,
   * int, float, float, int, float, int.
   */
  public ByteBuffer buildBotParams(Game game) {
    final int NUM_PARAMS = 7;
    // 32 / 8 = 4 bytes per value, times 7, gives 28 bytes.
    final int NUM_BYTES = Integer.SIZE / Byte.SIZE * NUM_PARAMS;
    // A direct buffer in native order lets a native reader use the bytes in place.
    ByteBuffer buffer = ByteBuffer.allocateDirect(NUM_BYTES).order(ByteOrder.nativeOrder());

    int maxScore = Words2Config.getSoloPlayBotMaxAllowedScore();
    int complacencyThreshold =
        Words2Config.getSoloPlayBotScoreDifferenceBound();
    float winningBound = Words2Config.getSoloPlayBotScoreDifferentialMultiplierBound();
    int numBonusTiletypes = 2;
    int botDifficulty = userCenter.getBotDifficultyForPlayer();
    float sensitivity = Words2Config.getSoloPlayBotSensitivityMax();
    float fudgeFactor = Words2Config.getSoloPlayBotFudgeFactorMedium();

    // The write order below is the layout the reader depends on, so reordering these calls changes
    // what each field means.
    buffer.putInt(numBonusTiletypes);
    buffer.putInt(botDifficulty);
    buffer.putFloat(sensitivity);
    buffer.putFloat(fudgeFactor);
    buffer.putInt(complacencyThreshold);
    buffer.putFloat(winningBound);
    buffer.putInt(maxScore);
    // The buffer is returned unflipped, with its position at 28.
    return buffer;
  }

  /**
   * Starts a new plain thread for each call to run the bot move for the game.
   */
  final void runOfflineMoveAsync(final long gameId) {
    Thread thread = new Thread(new Runnable() {
      @Override
      public void run() {
        GameLogicCallbacks.runOfflineMoveOnPlayerCount(gameId);
      }
    });

    thread.start();
  }

  /**
   * Counts draws and wins by either side. Resigned states are not included.
   */
  public int getNumberOfGameOverGames() {
    List<Game> gamesList = getGames(true, Game.DisplayState.DRAW,
        Game.DisplayState.WON_USER, Game.DisplayState.WON_OPPONENT);
    return gamesList.size();
  }

  /**
   * Counts games in FAST board mode. A null list counts as 0.
   */
  public int getNumberOfFastPlayGames() {
    int count = 0;

    List<Game> allGames = getGames(Integer.MAX_VALUE, true);
    if (allGames != null) {
      for (int i = 0; i < allGames.size(); i++) {
        if (allGames.get(i).getGameBoardMode() == Game.GameBoardMode.FAST) {
          count++;
        }
      }
    }

    return count;
  }

  /**
   * Counts the stored moves made by the current user, or returns 0 when there is none.
   */
  public int getNumberOfMovesPlayed() {
    int count = 0;

    try {
      List<Move> movesList = mLocalStorage.getMovesByUser(
          userCenter.getUser().getUserId());
      count = movesList.size();
    } catch (UserNotFoundException e) {

    }

    return count;
  }

  /**
   * Picks one game against opponent among those using ZConv. MOVE_USER wins over MOVE_OPPONENT,
   * and both win over ended states. Within the same state, preferNewest picks the newest update
   * time and otherwise the oldest.
   */
  public Game getGameByOpponent(User opponent, boolean preferNewest) {
    Game foundGame = null;

    List<Game> games = getGames(10, false);

    for (Game game : games) {
      // isGameUsingZConv is called with the game id here, while sendChatNotification passes the
      // game object.
      if (game.getOpponentId() == opponent.getUserId() &&
          WFApplication.getInstance()
              .getConversationCenter()
              .isGameUsingZConv(game.getGameId())) {
        if (foundGame == null) {
          foundGame = game;
          continue;
        }

        // A candidate in any state not listed in the switch never replaces a found game in a
        // different state.
        if (game.getDisplayState() != foundGame.getDisplayState()) {
          switch (game.getDisplayState()) {
            case MOVE_USER:
              foundGame = game;
              break;
            case RESIGNED_USER:
            case RESIGNED_OPPONENT:
            case WON_USER:
            case WON_OPPONENT:
            case DRAW:
            case INVITE_DECLINED_USER:
              // An ended game replaces the found game only when the found game is not in progress.
              if ((foundGame.getDisplayState() != Game.DisplayState.MOVE_USER)
                  && (foundGame.getDisplayState() != Game.DisplayState.MOVE_OPPONENT)) {
                foundGame = game;
              }
              break;
            case MOVE_OPPONENT:
              // An opponent-turn game never replaces a your-turn game.
              if (foundGame.getDisplayState() == Game.DisplayState.MOVE_USER) {
                break;
              }
              foundGame = game;
              break;
          }
        } else {
          // Games without an update time never replace one another in this tie-break.
          if (game.getUpdatedAt() != null &&
              foundGame.getUpdatedAt() != null &&
              ((preferNewest &&
                  game.getUpdatedAt().compareTo(foundGame.getUpdatedAt()) > 0) ||
                  (!preferNewest &&
                      game.getUpdatedAt().compareTo(foundGame.getUpdatedAt()) < 0))) {
            foundGame = game;
          }
        }
      }
    }

    return foundGame;
  }

  /**
   * Returns the unfinished game against this opponent, preferring MOVE_USER over MOVE_OPPONENT and
   * then the newest update within the same state.
   */
  public Game getActiveOfflineGameByOpponent(User offlineOpponent) {
    Game foundGame = null;
    List<Game> offlineGames = getGames(10, true);

    if (!ListUtils.isEmpty(offlineGames)) {
      for (Game game : offlineGames) {
        // Finished games are excluded here. They are handled by getInactiveOfflineGameByOpponent.
        if (game.getOpponentId() == offlineOpponent.getUserId() &&
            !game.isGameOver()) {
          if (foundGame == null) {
            foundGame = game;
          } else if (game.getDisplayState() != foundGame.getDisplayState()) {
            // A state other than MOVE_USER or MOVE_OPPONENT never replaces a found game in a
            // different state.
            switch (game.getDisplayState()) {
              case MOVE_USER:
                foundGame = game;
                break;
              case MOVE_OPPONENT:
                if (foundGame.getDisplayState() == Game.DisplayState.MOVE_USER) {
                  break;
                }
                foundGame = game;
                break;
            }
          } else {
            // Same state: the newer update wins. If either time is missing, the found game stays.
            if (game.getUpdatedAt() != null &&
                foundGame.getUpdatedAt() != null &&
                (game.getUpdatedAt().compareTo(foundGame.getUpdatedAt()) > 0)) {
              foundGame = game;
            }
          }
        }
      }
    }

    return foundGame;
  }

  /**
   * Returns the most recently updated finished game against this opponent, or null.
   */
  public Game getInactiveOfflineGameByOpponent(User offlineOpponent) {
    Game foundGame = null;
    List<Game> offlineGames = getGames(10, true);

    if (!ListUtils.isEmpty(offlineGames)) {
      for (Game game : offlineGames) {
        if (game.getOpponentId() == offlineOpponent.getUserId() &&
            game.isGameOver()) {
          if (foundGame == null) {
            foundGame = game;
          } else {
            // A missing update time on either game keeps the first game found.
            if (game.getUpdatedAt() != null &&
                foundGame.getUpdatedAt() != null &&
                (game.getUpdatedAt().compareTo(foundGame.getUpdatedAt()) > 0)) {
              foundGame = game;
            }
          }
        }
      }
    }

    return foundGame;
  }

  //helper function to save custom data to local storage
  public void saveCustomValue(long gameId, String key, String value) throws GameNotFoundException {
    // Throws GameNotFoundException for an unknown id. Otherwise it writes the key into the game's
    // custom data and stores the whole map.
    Game game = getGame(gameId);
    game.getCustomData().put(key, value);
    mLocalStorage.getGameStorage().updateGameCustomData(gameId, game.getCustomData());
  }

  public String getCustomValue(long gameId, String key) throws GameNotFoundException {
    Game game = getGame(gameId);
    // Returns null when the key is absent.
    String returnString = (String) game.getCustomData().get(key);

    return returnString;
  }

  /**
   * True only for a stored game that is neither out of sync nor HIDDEN. An unknown id gives false.
   */
  public boolean hasActiveGameInGamesList(long gameId) {
    boolean result = false;
    Game game;
    try {
      game = getGame(gameId);
      // An out-of-sync game counts as not shown in the list.
      if (game.isGameOutOfSync() || game.getDisplayState() == Game.DisplayState.HIDDEN) {
        return false;
      } else {
        return true;
      }
    } catch (GameNotFoundException e) {
      return result;
    }
  }

  /**
   * Answered entirely by game storage.
   */
  public boolean hasGamesInMultipleLanguages() {
    return mLocalStorage.getGameStorage().hasGamesInMultipleLanguages();
  }

  /**
   * The badge manager decides when a component is available, and otherwise the base class does.
   */
  @Override
  public boolean shouldFetchBadgeData() {
    Words2DxComponent component = W2ComponentProvider.get();
    // W2ComponentProvider.get() may return null, and in that case the base implementation is used.
    return component != null ? component.provideBadgeManager().shouldFetchBadgeDataFromUsers()
        : super.shouldFetchBadgeData();
  }

  /**
   * Inner class, so it can adjust this center's smart-match counters. Each reply from the remote
   * service undoes the increment made in createRandomGame.
   */
  public class CreateRandomGameCallback extends RemoteServiceCallback<Game> {
    private Context mContext;
    private AppModelCallback<Game> mCallback;

    public CreateRandomGameCallback(Context context, AppModelCallback<Game> callback) {
      mContext = context;
      mCallback = callback;
    }

    @Override
    public void onComplete(int taskId, Game result) {
      // A completed request leaves the request count; a matched game moves into gamesInMatching.
      decrementSmartMatchRequestCount();
      // Example: 1 pending request and no matching games, then a match arrives. The count goes to
      // 0 and gamesInMatching to 1, so the total stays 1.
      if (result != null) {
        addGameInMatching(Long.valueOf(result.getGameId()));
      }
      if (mCallback != null) {
        mCallback.onComplete(result);
      }
    }

    @Override
    public void onPostExecute(int taskId, int bytesSent, int bytesReceived, boolean isDelta, boolean keepAlive, Game result) {
    }

    /**
     * A failed request only lowers the pending count. The remote error code is replaced by
     * CouldntMakeGameCurrent, and the message is passed through unchanged.
     */
    @Override
    public void onError(int taskId, RemoteServiceErrorCode errorCode, String message) {
      decrementSmartMatchRequestCount();
      if (mCallback != null) {
        // The caller sees the original message text, but not the remote error code.
        mCallback.onError(AppModelErrorCode.CouldntMakeGameCurrent, message);
      }
    }

  }

  /**
   * Creates the offline game in local storage on a background thread, then finishes setup and
   * reports the result on the main thread.
   */
  private class CreateOfflineGameTask extends AsyncTask<Void, Void, Game> {
    private long mCreatorId;
    private long mOpponentId;
    private String mOpponentName;
    private long mDraftId;
    private GameData mGameData;
    private Game.CreateType mCreateType;
    private AppModelCallback<Game> mCallback;

    public CreateOfflineGameTask(long creatorId, long opponentId, String opponentName, long draftId,
        GameData gameData, Game.CreateType createType, AppModelCallback<Game> cb) {
      mCreatorId = creatorId;
      mOpponentId = opponentId;
      mOpponentName = opponentName;
      mDraftId = draftId;
      mGameData = gameData;
      mCreateType = createType;
      mCallback = cb;
    }

    @Override
    protected Game doInBackground(Void... voids) {
      // Returns null when storage could not create the game, which onPostExecute reports as an
      // error.
      return mLocalStorage.createOfflineGame(mCreatorId, mOpponentId, mOpponentName, mDraftId, mGameData,
          mCreateType);
    }

    @Override
    protected void onPostExecute(Game newGame) {
      if (newGame != null) {
        // The autopass count must be stored before the expiration alarm is set, because the type-3
        // alarm handler parses it.
        if (mCreateType == Game.CreateType.FastSoloMode) {
          setFastModeAutopassCount(newGame, 0);
          startFastSoloMode(newGame);
        }
        if (mCallback != null) {
          mCallback.onComplete(newGame);
        }
      } else {
        // A null game gives the generic unknown_error_singular message, if a callback is present.
        if (mCallback != null) {
          mCallback.onError(AppModelErrorCode.CouldntMakeGameCurrent,
              application.getString(R.string.unknown_error_singular));
        }
      }
    }

  }
}
