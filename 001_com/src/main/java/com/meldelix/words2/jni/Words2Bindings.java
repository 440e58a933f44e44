/*
 * Bridges the native game board to the app's Java services: the native side calls these static
 * methods to read game, user and preference state, send moves, load images, report analytics and
 * crashes, and ask the UI to navigate. Screen work goes through two static delegates, one for the
 * hosting screen and one for board lifecycle events. Many entry points return false, null, -1 or
 * an empty value when a delegate is unset or a game or user is not found, rather than throwing.
 * Image results and gameboard answers go back to the native side through Words2Callbacks and
 * through a table of listeners keyed by integer id. A delegate must be registered before the calls
 * that need it, and a screen can unregister only its own instance.
 */
package com.meldelix.words2.jni;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.google.gson.GsonBuilder;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.notifications.inline.InlineNotificationManager;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wwf3.game.domain.ISubmitGameActionCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.move.data.GameAction;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wfframework.network.AutoValueGson_WFGsonAdapterFactory;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2DxComponent;
import com.meldelix.wwf3.analytics.Words2AnalyticsUtils;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.eastereggs.AdminPreferencesActivity;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.xpromo.ui.XPromoNavigator;
import com.meldelix.words2.store.ProfileFrameUtils;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.ui.Words2GameData;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JNI bindings which hook into Words 2 GameBoard,
 * and exposes Java methods to the C++ game.
 */
public class Words2Bindings
{
  private static final String LOG_TAG = Words2Bindings.class.getSimpleName();
  private static final String NATIVE_CRASH_TAG = "NATIVECRASHINFO";

  /**
   * Values of the "type" key that sendAnalyticsData acts on; entries with any other type, or with
   * no type, are skipped.
   */
  private static final String ANALYTICS_TYPE_COUNT = "count";
  private static final String ANALYTICS_TYPE_AUTH = "auth";
  private static final String ANALYTICS_TYPE = "type";

  // Solo drawable resource id
  public static final String SOLO_PLAY_SOURCE = new StringBuilder()
      .append("drawable://")
      .append(com.meldelix.wwf3.R.drawable.profile_pic_soloplay)
      .toString();

  /**
   * Delegate for the hosting screen. Methods that need it log and return false, or do nothing,
   * while it is null. It is a single static slot, so the last screen to register receives the
   * calls.
   */
  public static Words2BindingDelegate sWords2BindingsDelegate = null;

  /**
   * Delegate for board lifecycle events. onAttachToGame, onDetachFromGame and onMainSceneReady
   * report an exception instead of calling it while it is null.
   */
  private static GameBoardBindingsDelegate sGameBoardBindingsDelegate = null;

  /**
   * Shared listener for profile pictures and profile frames. Results are keyed by the URI the
   * loader reports, so the native side matches them against the URL it got back from
   * loadProfileImageForUser or loadProfileFrameForUser.
   */
  private static final W2ImageLoadingListener mImageLoadingListener = new W2ImageLoadingListener() {
    @Override
    public void onLoadingFailed(String imageURI, View view, W2ImageFailReason failReason) {
      Words2Callbacks.profileImageFailedToLoad(imageURI);
    }

    @Override
    public void onLoadingComplete(String imageURI, View view, Bitmap loadedImage) {
      // A recycled bitmap has no pixel data to copy, so it is reported as a failure, the same as a
      // null one.
      if (loadedImage != null && !loadedImage.isRecycled()) {
        final int height = loadedImage.getHeight();
        final int width = loadedImage.getWidth();
        // Raw pixels in the bitmap's own config, with no image header. A 256 by 256 ARGB_8888
        // image gives 256 * 256 * 4 = 262144 bytes, and width and height are sent so the native
        // side can lay the bytes out.
        final int byteCount = loadedImage.getByteCount();
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(byteCount);
        loadedImage.copyPixelsToBuffer(buffer);
        // Transfer the loaded bitmap data to the C++ side.
        Words2Callbacks.profileImageFinishedLoading(imageURI, buffer.array(), byteCount, width, height, false);
      } else {
        Words2Callbacks.profileImageFailedToLoad(imageURI);
      }
    }

    // Cancelled loads are reported as failures, the same as errors, so the native side sees no
    // separate cancel state.
    @Override
    public void onLoadingCancelled(String imageURI, View view) {
      Words2Callbacks.profileImageFailedToLoad(imageURI);
    }
  };

  /**
   * Keys for count entries, read by index in parallel with ANALYTICS_DEFAULT_COUNT_VALUES. Index i
   * of both arrays feeds argument i of countGameboard, so the two arrays must keep the same length
   * and order.
   */
  static private final String ANALYTICS_COUNT_FIELDS[] = {
      "zcounter",
      "zkingdom",
      "zphylum",
      "zclass",
      "zfamily",
      "zgenus",
      "zvalue",
      "milestone",
      "includeTimestamp"
  };

  /**
   * Used when an entry lacks a key. Only includeTimestamp has a default: the string "false", which
   * Boolean.parseBoolean turns into false.
   */
  static private final String ANALYTICS_DEFAULT_COUNT_VALUES[] = {
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      "false"
  };

  /**
   * Keys for auth entries, in parallel with ANALYTICS_DEFAULT_AUTH_VALUES and with the five
   * arguments of countFlowsAuthGameboard.
   */
  static private final String ANALYTICS_AUTH_FIELDS[] = {
      "zcounter",
      "zkingdom",
      "zphylum",
      "zclass",
      "zfamily"
  };

  static private final String ANALYTICS_DEFAULT_AUTH_VALUES[] = {
      null,
      null,
      null,
      null,
      null
  };

  /**
   * Replaces any registered delegate without a check; the previous one simply stops receiving
   * calls.
   */
  public static void setWords2BindingsDelegate(Words2BindingDelegate delegate) {
    sWords2BindingsDelegate = delegate;
  }

  /**
   * Clears the slot only when the given instance is the one registered. A screen torn down after
   * another screen has registered therefore cannot clear the newer delegate.
   */
  public static void unsetWords2BindingsDelegate(Words2BindingDelegate delegate) {
    if (sWords2BindingsDelegate == delegate) {
      sWords2BindingsDelegate = null;
    }
  }

  /**
   * Same last-writer-wins rule as setWords2BindingsDelegate.
   */
  public static void setGameBoardBindingsDelegate(GameBoardBindingsDelegate delegate) {
    sGameBoardBindingsDelegate = delegate;
  }

  /**
   * Same identity check as unsetWords2BindingsDelegate.
   */
  public static void unsetGameBoardBindingsDelegate(GameBoardBindingsDelegate delegate) {
    if (sGameBoardBindingsDelegate == delegate) {
      sGameBoardBindingsDelegate = null;
    }
  }

  /**
   * Marks the game out of sync only once: a game already out of sync is left as it is, and an
   * unknown id is ignored.
   */
  public static void markGameAsOOS(long gameId) {
    try {
      Game game = Words2Application.getInstance().getGameCenter().getGame(gameId);
      if (!game.isGameOutOfSync()) {
        Words2Application.getInstance().getGameCenter().markGameAsOutOfSync(gameId, "OOS from game simulation");
      }
    } catch (GameNotFoundException e) {
      // fail quietly
    }
  }

  /**
   * When the current game id or its game cannot be found, it falls back to the string form of a
   * freshly created, empty game data object. The native side therefore always receives a string,
   * never null.
   */
  public static String getGameDataForCurrentGame() {
    String gameData = "";
    try {
      long gameId = WFBindings.getGameId();
      gameData = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId).getGameDataString();
    } catch (GameNotFoundException e) {
      e.printStackTrace();
      Words2GameData emptyGameData = Words2Application.getInstance().getGameDataFactory().create();
      gameData = emptyGameData.getGameDataString();
    }
    return gameData;
  }

  public static boolean shouldShowChat() {
    try {
      // There is no separate error path: a missing current game gives false.
      return Words2Application.getInstance().getGameCenter().getCurrentGameManager().shouldShowChat();
    } catch (GameNotFoundException e) {
      return false;
    }
  }

  public static boolean getShouldShowWordStrength() {
    return Words2Application.getInstance().getUserCenter().getUserPreferences().getShouldShowWordStrength();
  }

  public static void setShouldShowWordStrength(boolean shouldShowWordStrength) {
    Words2Application.getInstance().getUserCenter().getUserPreferences().setShouldShowWordStrength(shouldShowWordStrength);
  }

  /**
   * Games not on the conversation service read the local chat store; the others ask the
   * conversation center. The result is -1 when the game or user is missing, or when the game uses
   * the conversation service but that service is not available. Callers must read a negative value
   * as unknown, not as zero.
   */
  public static int getNumberOfUnreadChats(long gameId) {
    try {
      if (!W2ComponentProvider.get().provideConversationCenter().isGameUsingZConv(gameId)) {
        return Words2Application.getInstance().getLocalStorage().getChatMessageStorage().getNumberOfUnreadChatMessages(gameId);
      } else if (W2ComponentProvider.get().provideConversationCenter().isAvailable()) {
        try {
          // The conversation id is derived from the game. That step can throw
          // UserNotFoundException, which is logged and leads to -1.
          String conversationId = ConversationUtils.generateConversationId(Words2Application.getInstance().getGameCenter().getGame(gameId));
          return W2ComponentProvider.get().provideConversationCenter().getUnreadCount(conversationId);
        } catch (UserNotFoundException e) {
          Log.e(LOG_TAG, "Error", e);
        }
      }
    } catch (GameNotFoundException e) {
      Log.e(LOG_TAG, "Error", e);
    }
    return -1;
  }

  /**
   * Same result as the gameId overload, for the current game; -1 when no current game id is
   * available.
   */
  public static int getNumberOfUnreadChats() {
    long gameId = 0;
    try {
      gameId = WFBindings.getGameId();
      return getNumberOfUnreadChats(gameId);
    } catch (GameNotFoundException e) {
      Log.e(LOG_TAG, "Error", e);
    }
    return -1;
  }

  /**
   * Returns false without navigating when no delegate is registered; otherwise it returns the
   * delegate's own answer.
   */
  public static boolean displayProfileScreen(long userId) {
    if (sWords2BindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindings.WFBindingsDelegate.class.getSimpleName() + " was null!");
      return false;
    }
    // Whether the profile is actually shown is up to the delegate; its boolean is passed back to
    // the native side unchanged.
    return sWords2BindingsDelegate.onShowProfile(userId);
  }

  public static boolean isPlayerOnline(int userId) {
    return Words2Application.getInstance().getUserCenter().isCurrentlyOnline(userId);
  }

  public static boolean isOnline() {
    return Words2Application.getInstance().getConnectivityManager().isConnected();
  }

  /**
   * Stores the rack string on the per-game data object; it is not parsed here.
   */
  public static void saveTileRackState(long gameId, String rackState) {
    Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId).setTileRackState(rackState);
  }

  /**
   * Both conditions are required, so the stored flag alone does not show the dialog for a game
   * still in progress. A missing game gives false.
   */
  public static boolean shouldShowEOGDialog(long gameId) {
    boolean isGameOver = false;
    boolean shouldShowEOGDialog = false;
    try {
      isGameOver = W2ComponentProvider.get().provideGameRepository().getGame(gameId).isGameOver();
      shouldShowEOGDialog = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId).shouldShowEOGDialog();
    } catch (GameNotFoundException e) {
      e.printStackTrace();
      return false;
    }
    return (isGameOver && shouldShowEOGDialog);
  }

  /**
   * Sets the stored flag only; shouldShowEOGDialog also requires the game to be over.
   */
  public static void setShouldShowEOGDialog(long gameId, boolean shouldShow) {
    Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId).setShouldShowEOGDialog(shouldShow);
  }

  public static void acceptInvite(){
    try{
      long currentGameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
      // Accepts the invite of the current game. With no current game the error is printed and
      // nothing is sent.
      W2ComponentProvider.get().provideGameRepository().acceptInvite(currentGameId);
    } catch (GameNotFoundException e){
      e.printStackTrace();
    }
  }

  /**
   * Rematch / Play Again management
   * Rematches the game with corresponding gameId in the current game's language.
   * Callback to setup created game is based on delegate's onCreateRematchGameCallback method,
   * which is passed a blank string here.
   */
  public static void rematchGame(long gameId, int boardType, int createType) throws UserNotFoundException, GameNotFoundException {
    // Throws GameNotFoundException before any mapping happens if the game is missing.
    Game currentGame = W2ComponentProvider.get().provideGameRepository().getGame(gameId);
    //because the boardType options passed in is offset by 1, we're populating one index later
    GameBoardMode mode = GameBoardMode.values()[boardType + 1];
    // Keeps the original game's language; only the board mode may differ.
    rematchGame(gameId, currentGame.getGameLanguage(), mode, createType);
  }

  /**
   * Rematch game with corresponding gameId with language and board type specified
   */
  public static void rematchGame(long gameId, GameLanguage newLanguage, GameBoardMode boardMode, int createType) throws UserNotFoundException, GameNotFoundException {
    // Without a delegate there is no callback to receive the new game, so nothing is created and
    // no exception is raised.
    if (sWords2BindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindings.WFBindingsDelegate.class.getSimpleName() + " was null!");
      return;
    }

    // The callback is built before creation starts, and it later receives either the created game
    // or the error.
    AppModelCallback<Game> delegateCallback = sWords2BindingsDelegate.onCreateRematchGameCallback("");

    GameCreateType gameCreateType;

    // Maps the native create type to GameCreateType. Any value other than 0, 1 or 2 is treated as
    // 0.
    switch (createType) {
      case 0:
        gameCreateType = GameCreateType.RematchEogPopup;
        break;

      case 1:
        gameCreateType = GameCreateType.RematchEogFromSecondary;
        break;

      case 2:
        gameCreateType = GameCreateType.RematchGameBoardBottomButton;
        break;
      default:
        // Default to RematchEogPopup
        gameCreateType = GameCreateType.RematchEogPopup;
        break;
    }

    // Creation runs on a background thread; the chosen language and board mode apply to the new
    // game.
    W2ComponentProvider.get().provideGameCreateManager().createRematchGame(gameId, gameCreateType, delegateCallback, ThreadMode.BackgroundThread, newLanguage, boardMode);
  }

  /**
   * Shows the invalid word popup dialog when the user tries to submit an invalid move
   * @param invalidWordsMadeArray - list of invalid words made
   * @param totalScore - score of the move (unused)
   * @param formedWord - string word they were trying to form
   * @param gameId - id of the game
   */
  public static void showInvalidWordSubmissionDialog(List<String> invalidWordsMadeArray, float totalScore, String formedWord, long gameId) {
    if (sWords2BindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindings.WFBindingsDelegate.class.getSimpleName() + " was null!");
      return;
    }
    // totalScore is dropped here; only the invalid words, the formed word and the game id reach
    // the delegate.
    sWords2BindingsDelegate.onShowInvalidWordSubmission(invalidWordsMadeArray, formedWord, gameId);
  }

  public static void goToNextYourTurnGame(int gameId) {
    if (sWords2BindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindings.WFBindingsDelegate.class.getSimpleName() + " was null!");
      return;
    }

    // Asks the game center for the next game relative to gameId. Nothing happens unless such a
    // game exists and its display state is MOVE_USER.
    Game game = Words2Application.getInstance().getGameCenter().getNextYourTurnGameForGameThatWasAt(gameId);
    if (game != null && game.getGameDisplayState() == GameDisplayState.MOVE_USER) {
      AppModelCallback<IGameManager> callback = sWords2BindingsDelegate.onGoToNextYourTurnGameCallback();
      // Switches the current game, handing the delegate's callback to the game center.
      Words2Application.getInstance().getGameCenter().setCurrentGameBlockedMethod(game.getGameId(), callback);
    }
  }

  /**
   * Returns the next move time of a solo play game, as given by the game center.
   */
  public static long getSoloModeNextMoveTime(long gameId) {
    return W2ComponentProvider.get().provideSoloModeManager().getSoloModeNextMoveTime(gameId);
  }

  /**
   * Returns the offline solo play response time in seconds.
   */
  public static long getSoloModeTotalMoveTime() {
    // Dividing by 1000 truncates, so a configured 4500 gives 4.
    return Words2Config.getOfflineSoloPlayResponseTime() / 1000;
  }

  /**
   * Utility function to determine if the user we're playing against is a bot
   */
  public static boolean isBotUserId(long userId) {
    return Words2Config.isWordsCoachId(userId);
  }

  public static String getSoloSeriesBotConfig(String botUserId) {
    JSONObject botConfig = new JSONObject();
    return botConfig.toString();
  }

  public static boolean isLandscape() {
    return Words2Application.getInstance().getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  /**
   * The override lists come first and the phone list wins, so a device name in both lists counts
   * as a phone. Otherwise the physical diagonal decides, computed from pixel counts divided by the
   * reported dots per inch.
   */
  public static boolean isTablet() {
    String deviceName = CurrentDevice.getInternalDeviceName();
    for (String device : Words2Config.getOverrideDevicesPhone()) {
      if (device.equals(deviceName)) {
        return false;
      }
    }

    for (String device : Words2Config.getOverrideDevicesTablet()) {
      if (device.equals(deviceName)) {
        return true;
      }
    }

    DisplayMetrics dm = Words2Application.getInstance().getResources().getDisplayMetrics();
    float widthPixels = dm.widthPixels;
    float heightPixels = dm.heightPixels;
    // Example: 1080 by 1920 pixels at 400 dpi gives 2.7 by 4.8 inches, so sizeSquared is 7.29 +
    // 23.04 = 30.33. That is below 45, so the device is a phone.
    float screenWidth = widthPixels / dm.xdpi;
    float screenHeight = heightPixels / dm.ydpi;

    // Squared diagonal size in inches
    float sizeSquared = screenHeight * screenHeight + screenWidth * screenWidth;

    // Anything under roughly 6.7" is a phone.
    if (sizeSquared < 45f) {
      return false;
    }

    // Anything over roughly 7.3" is a tablet.
    if (sizeSquared > 53f) {
      return true;
    }

    // In between, only an aspect ratio under 1.5 counts as a tablet.
    float ratio = heightPixels > widthPixels ? heightPixels / widthPixels : widthPixels / heightPixels;
    // The ratio is always at least 1, whatever the orientation. For example, 1200 by 1920 gives
    // 1.6, a phone, and 1536 by 2048 gives about 1.33, a tablet.
    return ratio < 1.5f;
  }

  /**
   * Returns the delegate's own result, or false when no delegate is registered.
   */
  public static boolean returnToGameList() {
    if (sWords2BindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindings.WFBindingsDelegate.class.getSimpleName() + " was null!");
      return false;
    }
    return sWords2BindingsDelegate.returnToGameList();
  }

  /**
   * Navigates only after the delegate confirms it returned to the game list. A false from the
   * delegate stops here and no activity is started.
   */
  public static boolean gotoCreateGameScreen() {
    if (sWords2BindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindings.WFBindingsDelegate.class.getSimpleName() + " was null!");
      return false;
    } else if (!sWords2BindingsDelegate.returnToGameList()) {
      return false;
    }

    Intent intent = new Intent(Words2Application.getInstance().getApplicationContext(), Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    // CLEAR_TOP with SINGLE_TOP reuses an existing game list activity and drops those above it.
    // NEW_TASK is required because the start comes from the application context rather than from
    // an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("PAGE_TO_SHOW", 4);
    Words2Application.getInstance().getApplicationContext().startActivity(intent);

    return true;
  }

  public static boolean debugMenuEnabled() {
    return AdminPreferencesActivity.shouldShowGameBoardDebugMenu();
  }

  public static void onDebugMenuPressed() {
    if (sWords2BindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindings.WFBindingsDelegate.class.getSimpleName() + " was null!");
      return;
    }
    sWords2BindingsDelegate.openDebugMenu();
  }

  /**
   * Shows the dictionary screen for a given word
   * @param word - String the word being looked up
   * @param length - int passed through to the delegate
   * @param languageID - String the language of the word
   * @param frameTime - float passed through to the delegate
   */
  public static void displayDictionaryScreen(String word, int length, String languageID, float frameTime) {
    if (sWords2BindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindings.WFBindingsDelegate.class.getSimpleName() + " was null!");
      return;
    }
    sWords2BindingsDelegate.onShowDictionary(word, length, languageID, frameTime);
  }

  /**
   * Shows the share dialog for a given game board
   * @param shareType int
   * @param title String title presented on the share screen
   * @param subtitle String subtitle
   */
  public static void shareGameBoard(int shareType, String title, String subtitle, int height, int width, int rowCount, String slug, boolean includeImage) {
    if (sWords2BindingsDelegate == null) {
      Log.e(LOG_TAG, WFBindings.WFBindingsDelegate.class.getSimpleName() + " was null!");
      return;
    }

    sWords2BindingsDelegate.shareGameBoard(shareType, title, subtitle, height, width, rowCount, slug, includeImage);
  }

  /**
   * Sets custom key value 'custom' data for the specified game.
   */
  public static void setCustomGameValue(long gameId, String key, String value) {
    GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
    // A missing game is only logged: the value is not saved and the caller is not told.
    try {
      gameCenter.saveCustomValue(gameId, key, value);
    } catch (GameNotFoundException e) {
      Log.e(LOG_TAG, "Game not found while trying to save game data");
    }
  }

  /**
   * Null when the game is missing, and also whatever the game center returns for a key it does not
   * hold.
   */
  public static String getCustomGameValue(long gameId, String key) {
    GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
    String value = null;
    try {
      value = gameCenter.getCustomValue(gameId, key);
    } catch (GameNotFoundException e) {
      Log.e(LOG_TAG, "Game not found while trying to get game data");
    }
    return value;
  }

  /**
   * False both when the key has no value and when the user is not found, so false does not prove
   * that the key is absent.
   */
  public static boolean hasUserDataValue(String key) {
    Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
    String value = null;
    try {
      value = userCenter.getUserDataObject(key);
    } catch (UserNotFoundException e) {
      Log.e(LOG_TAG, "User not found while trying to get user data");
    }

    return (value != null);
  }

  public static void setUserDataValue(String key, String value) {
    Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
    try {
      // Saves with ThreadMode.BackgroundThread and null as the third argument; a missing user is
      // only logged.
      userCenter.setUserDataObject(key, value, null, ThreadMode.BackgroundThread);
    } catch (UserNotFoundException e) {
      Log.e(LOG_TAG, "User not found while trying to save user data");
    }
  }

  public static String getUserDataValue(String key) {
    Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
    String value = null;
    try {
      value = userCenter.getUserDataObject(key);
    } catch (UserNotFoundException e) {
      Log.e(LOG_TAG, "User not found while trying to get user data");
    }
    return value;
  }

  public static boolean hasUserPreferencesValue(String key) {
    Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
    // Goes straight to the SharedPreferences behind the user preferences; contains is true for a
    // key of any stored type.
    SharedPreferences sharedPrefs = userCenter.getUserPreferences().getSharedPreferences();
    return sharedPrefs.contains(key);
  }

  public static void setUserPreferencesValue(String key, String value) {
    Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
    SharedPreferences sharedPrefs = userCenter.getUserPreferences().getSharedPreferences();
    SharedPreferences.Editor editor = sharedPrefs.edit();
    editor.putString(key, value);
    // commit writes synchronously on the calling thread, so the value is persisted before the
    // method returns; its boolean result is not checked.
    editor.commit();
  }

  public static String getUserPreferencesValue(String key) {
    Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
    // Null when the key is absent. A key stored as a non-string type makes getString throw
    // ClassCastException.
    return userCenter.getUserPreferences().getSharedPreferences().getString(key, null);
  }

  /**
   * Loads the image like loadImageFromURL, and reports it under the render key the board asked
   * for: raw pixels, as the profile listener sends them, or a failure for that key (the board
   * keeps the fallback image for it).
   */
  public static void loadProfileImageFromURL(String imageURL, final String renderKey, String fallbackImageKey) {
    // A fresh listener per call captures renderKey, so results are reported under that key instead
    // of the loaded URI. Several loads can therefore be in flight with different keys.
    Words2Application.getInstance().getImageLoader().loadImageFromURL(imageURL, new W2ImageLoadingListener() {
      @Override
      public void onLoadingFailed(String imageURI, View view, W2ImageFailReason failReason) {
        Words2Callbacks.profileImageFailedToLoad(renderKey);
      }

      @Override
      public void onLoadingComplete(String imageURI, View view, Bitmap loadedImage) {
        if (loadedImage != null && !loadedImage.isRecycled()) {
          // The same raw-pixel transfer as the shared profile listener: byteCount bytes plus width
          // and height.
          int byteCount = loadedImage.getByteCount();
          java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(byteCount);
          loadedImage.copyPixelsToBuffer(buffer);
          Words2Callbacks.profileImageFinishedLoading(renderKey, buffer.array(), byteCount, loadedImage.getWidth(), loadedImage.getHeight(), false);
        } else {
          Words2Callbacks.profileImageFailedToLoad(renderKey);
        }
      }

      @Override
      public void onLoadingCancelled(String imageURI, View view) {
        Words2Callbacks.profileImageFailedToLoad(renderKey);
      }
    });
  }

  /**
   * Null when the user is not found, after the miss is reported through caughtException. An empty
   * stored URL is replaced by a 256 by 256 picture URL built from getFacebookId().
   */
  public static String getProfilePicImageUrl(long userId) {
    String profilePicImageUrl = null;
    try {
      User user = Words2Application.getInstance().getUserCenter().getUser(userId);
      profilePicImageUrl = user.getProfilePictureURL();
      if (profilePicImageUrl.isEmpty()) {
        profilePicImageUrl = "https://graph.facebook.com/" + user.getFacebookId() + "/picture?width=256&height=256";
      }
    } catch (UserNotFoundException e) {
      // A new exception carrying the user id is reported instead of the caught one, so the report
      // names the id that failed.
      Exception userNotFoundException = new Exception("User not found for id " + userId + " while attempting to load profile image");
      Words2Application.getInstance().caughtException(userNotFoundException);
      e.printStackTrace();
    }

    return profilePicImageUrl;
  }

  /**
   * Loads the user's profile picture; the result is handed to the native side
   * through the profile image callbacks.
   */
  public static String loadProfileImageForUser(long userId) {
    // The load starts only when a URL was found. The URL is returned at once, before the image
    // arrives, so the native side can match the later callback to it.
    String imageUrl = getProfilePicImageUrl(userId);

    if (imageUrl != null) {
      Words2Application.getInstance().getImageLoader().loadImageFromURL(imageUrl, mImageLoadingListener);
    }

    return imageUrl;
  }

  public static String getProfileFrameImageUrl(long userId) {
    String imageUrl = null;

    // A forced frame id, when set, is used for every user and skips the user lookup.
    if (AvatarViewData.getShouldForceShowProfileFrame()) {
      imageUrl = ProfileFrameUtils.getSmallImageUrl(AvatarViewData.getForceShowProfileFrameId());
    } else {
      try {
        User user = Words2Application.getInstance().getUserCenter().getUserAndProfile(userId);
        // A user without a loaded profile gets null, which loadProfileFrameForUser treats as
        // nothing to load.
        if (user.getProfile() != null) {
          imageUrl = ProfileFrameUtils.getSmallImageUrl(user.getProfile().getProfileFrameId());
        }
      } catch (UserNotFoundException e) {
        Exception userNotFoundException = new Exception("User not found for id " + userId + " while attempting to getProfileFrameImageKey");
        Words2Application.getInstance().caughtException(userNotFoundException);
        e.printStackTrace();
      }
    }

    return imageUrl;
  }

  /**
   * Frames go through the same shared listener as profile pictures. They arrive as raw pixels
   * through the profile image callbacks, keyed by the frame URL.
   */
  public static String loadProfileFrameForUser(long userId) {
    final String imageUrl = getProfileFrameImageUrl(userId);

    if (imageUrl != null) {
      Words2Application.getInstance().getImageLoader().loadImageFromURL(imageUrl, mImageLoadingListener);
    }

    return imageUrl;
  }

  /**
   * Loads an image and hands it to the native side as PNG data
   * through the image callbacks.
   */
  public static void loadImageFromURL(final String imageUrl) {
    // Results are keyed by the requested imageUrl captured here, not by the imageURI the loader
    // passes in.
    W2ImageLoadingListener imageLoadingListener = new W2ImageLoadingListener() {
      @Override
      public void onLoadingFailed(String imageURI, View view, W2ImageFailReason failReason) {
        Words2Callbacks.imageFailedToLoad(imageUrl);
      }

      @Override
      public void onLoadingComplete(String imageURI, View view, Bitmap loadedImage) {
        if (loadedImage != null && !loadedImage.isRecycled()) {
          ByteArrayOutputStream stream = new ByteArrayOutputStream();
          // PNG is lossless, so the quality argument 100 has no effect. byteArray.length is the
          // encoded size, not width times height.
          loadedImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
          byte[] byteArray = stream.toByteArray();
          Words2Callbacks.imageFinishedLoading(imageUrl, byteArray, byteArray.length);
        } else {
          Words2Callbacks.imageFailedToLoad(imageUrl);
        }
      }

      @Override
      public void onLoadingCancelled(String imageURI, View view) {
        Words2Callbacks.imageFailedToLoad(imageUrl);
      }
    };

    Words2Application.getInstance().getImageLoader().loadImageFromURL(imageUrl, imageLoadingListener);
  }

  private static void showCreateGameDialog() {
    UIUtils.runOnUIThread(new Runnable() {
      @Override
      public void run() {
        Game game = null;

        try {
          game = Words2Application.getInstance().getGameCenter().getGame(Words2Application.getInstance().getGameCenter().getCurrentGameId());
        } catch (GameNotFoundException e) {
          Exception fastModeException = new FastModeManager.FastModeException("Can't find the current game: " + e);
          Words2Application.getInstance().caughtException(fastModeException);
        }

        if (game != null) {
          LocalizationGridDialog.DialogExperience experience = LocalizationGridDialog.DialogExperience.CREATE_GAME;
          LocalizationEvent.Subtype locLoggingDialogOpenType = LocalizationEvent.Subtype.Versus_CreateGame;
          User opponent = null;
          boolean isFastPlayGame = (game.getGameBoardMode() == GameBoardMode.FAST);

          if (Words2Application.getInstance().getGameCenter().isSoloPlay()) {
            experience = LocalizationGridDialog.DialogExperience.CREATE_GAME_SOLO;
            locLoggingDialogOpenType = LocalizationEvent.Subtype.Soloplay_CreateGame;
          } else {
            try {
              opponent = Words2Application.getInstance().getGameCenter().getCurrentGameManager().getOpponent();
            } catch (UserNotFoundException e) {
              Words2Application.getInstance().caughtException(new Exception("Could not find user in showCreateGameDialog()"));
            } catch (GameNotFoundException e) {
              Words2Application.getInstance().caughtException(new Exception("Could not find game in showCreateGameDialog()"));
            }
          }

          Words2UXBaseActivity activity = Words2Application.getInstance().getCurrentActivity();
          if (activity != null && activity instanceof Words2UXActivity) {
            if (opponent != null && Words2Config.isWordsCoachId(opponent.getUserId())) {
              sWords2BindingsDelegate.onCreateRematchGameCallback("").onError(AppModelErrorCode.CoachRetired, activity.getString(Words2Config.getNoWordsCoachError()));
            } else {
              final Words2UXActivity uxActivity = (Words2UXActivity) activity;
              if (experience == LocalizationGridDialog.DialogExperience.CREATE_GAME) {
                EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, uxActivity, opponent, Integer.valueOf(18));
              } else if (experience == LocalizationGridDialog.DialogExperience.CREATE_GAME_SOLO) {
                EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, uxActivity, Integer.valueOf(14));
              }
              LocalizationGridDialog localizationDialog = new LocalizationGridDialog();
              localizationDialog.onLanguageGridShow(uxActivity, experience, opponent, locLoggingDialogOpenType, isFastPlayGame, false);
            }
          } else if (activity == null) {
            Words2Application.getInstance().caughtException(new Exception("Trying to display create game dialog over a null activity"));
          } else {
            Words2Application.getInstance().caughtException(new Exception("Gameboard is being displayed outside of the Words2UXActivity"));
          }
        } else {
          Words2Application.getInstance().caughtException(new Exception("No current game set on when trying to pop create game dialog over gameboard"));
        }
      }
    });
  }

  /**
   * Each call that passes every check adds one to the language's stored opt-out counter and saves
   * it before asking whether the dialog may show. Calling twice for the same game therefore counts
   * twice.
   */
  public static boolean shouldShowLanguageOptOutDialog(long gameId) {
    Words2Application instance = Words2Application.getInstance();
    int maxMovesCount = Words2Config.getLanguageOptOutMovesCount();
    boolean shouldShowDialog = false;

    try {
      Game game = instance.getGameCenter().getGame(gameId);
      GameLanguage gameLanguage = game.getGameLanguage();
      boolean isOnline = !game.isOfflineGame();
      List<Move> allMoves = W2ComponentProvider.get().provideMoveRepository().getMoves(gameId);
      // Games in an UNSUPPORTED language never add to the opt-out data.
      if (gameLanguage != GameLanguage.UNSUPPORTED) {
        boolean isSupportedGameLanguage = LocalizationManager.getSupportedEnabledLanguagesForUser(instance.getUserCenter().getUser()).contains(gameLanguage);
        boolean isDeviceLanguage = (LocalizationManager.getDefaultLanguageForLocalUser() == gameLanguage);
        // All five must hold: an online game, a language enabled for the user, a language other
        // than the device default, fewer moves than the configured limit, and a resigned game.
        // With a limit of 5, a resigned game with 3 moves qualifies and one with 5 does not.
        if (isOnline && isSupportedGameLanguage && !isDeviceLanguage && allMoves.size() < maxMovesCount && game.wasResigned()) {
          List<Long> languageGameOptOutData = LocalizationManager.getGameLanguageOptOutData(gameLanguage);
          languageGameOptOutData = LocalizationManager.addGameLanguageOptOutCounterToData(languageGameOptOutData);
          LocalizationManager.saveGameLanguageOptOutData(gameLanguage, languageGameOptOutData);

          shouldShowDialog = LocalizationManager.canShowGameLanguageOptOutDialog(languageGameOptOutData);
        }
      }
    } catch (GameNotFoundException e) {
      // Either miss is reported and gives false. In that case the counter has not been saved.
      instance.caughtException(e);
    } catch (UserNotFoundException e) {
      instance.caughtException(e);
    }

    return shouldShowDialog;
  }

  /**
   * Saving null resets the counter for that language. An unrecognised code maps to UNSUPPORTED and
   * is ignored.
   */
  public static void resetOptOutDataForGameLanguage(String gameLanguageCode) {
    GameLanguage language = GameLanguage.fromLanguageCode(gameLanguageCode);
    if (language != GameLanguage.UNSUPPORTED) {
      LocalizationManager.saveGameLanguageOptOutData(language, null);
    }
  }

  /**
   * Sends a move to the move manager.
   */
  public static void sendMove(long gameId, long userId, int moveType, int x, int y, int direction, String tiles, int score, boolean blankInPlay, String words, String points, String wordStrengthHints, String version, String modifierStr, String boardIndexStr, String boardTypeStr) {
    // The delegate's send move callback, if any, is notified in addition to the local handling below.
    final ISubmitGameActionCallback delegateCallback = (sWords2BindingsDelegate == null) ? null : sWords2BindingsDelegate.onCreateSendMoveCallback(null);

    // Wraps the delegate callback. While ads are shown, inline notifications are turned off when a
    // submit starts and turned back on when it fails.
    final ISubmitGameActionCallback sendMoveCallback = new ISubmitGameActionCallback() {
      @Override
      public void onSubmitStarted(GameAction move) {
        // Block inline notifications while the move is being submitted.
        Words2UXBaseActivity currentActivity = Words2Application.getInstance().getCurrentActivity();
        if (Words2Application.getInstance().shouldShowAds() && currentActivity != null) {
          InlineNotificationManager.getInstance(currentActivity).setCanShowInlineNotif(false);
        }

        if (delegateCallback != null) {
          delegateCallback.onSubmitStarted(move);
        }
      }

      @Override
      public void onSubmitFinished(GameAction move) {
        // A finished submit with a null move is dropped: neither the game list session tracking
        // nor the delegate is told about it.
        if (move != null) {
          Words2Application.getInstance().getGameCenter().zTrackSessionTrackGamelist(true);
          if (delegateCallback != null) {
            delegateCallback.onSubmitFinished(move);
          }
        }
      }

      @Override
      public void onSubmitFailed(AppModelErrorCode error, String errorMessage) {
        // The delegate hears of the failure before inline notifications are re-enabled.
        if (delegateCallback != null) {
          delegateCallback.onSubmitFailed(error, errorMessage);
        }
        // Allow inline notifications again since the move failed to send.
        Words2UXBaseActivity currentActivity = Words2Application.getInstance().getCurrentActivity();
        if (Words2Application.getInstance().shouldShowAds() && currentActivity != null) {
          InlineNotificationManager.getInstance(currentActivity).setCanShowInlineNotif(true);
        }
      }
    };

    int moveNumber = 0;
    try {
      // Move numbers continue from the stored last index, so a last index of 4 gives move 5. With
      // no stored move, MoveNotFoundException leaves 0 for the first move of the game.
      moveNumber = Words2Application.getInstance().getLocalStorage().getMoveStorage().getLastMoveIndex(gameId) + 1;
    } catch (MoveNotFoundException ex) {
      //No "last move" allows player to make the first move in a game.
    }

    try {

      // getUserId can throw UserNotFoundException, and getGame can throw GameNotFoundException.
      // Both calls come before addMove, so on either exception no move is added and the wrapper
      // callback reports the failure.
      long authenticatedUserId = WFBindings.getUserId();
      Game game = Words2Application.getInstance().getGameCenter().getGame(gameId);

      // A move for a user who is neither the signed-in player nor the coach is reported as an
      // exception. The move is still added.
      if (userId != authenticatedUserId && !Words2Config.isWordsCoachId(userId)) {
        Words2Application.getInstance().caughtException(new IllegalArgumentException("Trying to play a move for invalid user: " + userId));
      }

      // When both strings are empty, no extra data is sent. If either string has text, both are
      // sent, so a move with words but no points still carries an empty points entry.
      if (words.equals("") && points.equals("")) { //non-tiles moves w/o extra data
        W2ComponentProvider.get().provideMoveManager().addMove(gameId, userId, moveNumber, moveType, x, y, direction, tiles, score, blankInPlay, wordStrengthHints, null, sendMoveCallback);
      } else { //extra data included

        Map<String, String> extraData = new HashMap<String, String>();
        extraData.put("words", words);
        extraData.put("points", points);
        W2ComponentProvider.get().provideMoveManager().addMove(gameId, userId, moveNumber, moveType, x, y, direction, tiles, score, blankInPlay, wordStrengthHints, extraData, sendMoveCallback);

        // The rate prompt counts only the signed-in player's moves that carry extra data.
        if (authenticatedUserId == userId) {
          W2ComponentProvider.get().provideRateMeManager().incrementMoveCount();
        }
      }

      // Analytics cover only the signed-in player's moves, and move type 100 is never tracked.
      if (authenticatedUserId == userId && moveType != 100) {
        trackMovePlayed(game, moveType, words);
      }

      // Refreshes the per-game data after the move is queued, whichever branch ran.
      Words2GameData gameData = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId);
      gameData.update();

    } catch (UserNotFoundException ex) {
      String errorMessage = "ERROR: Unable to retrieve userId for current player";
      Log.e(LOG_TAG, errorMessage, ex);
      sendMoveCallback.onSubmitFailed(AppModelErrorCode.UserNotFound, errorMessage);
    } catch (GameNotFoundException ex) {
      String errorMessage = "ERROR: Unable to retrieve game for specified gameId";
      Log.e(LOG_TAG, errorMessage, ex);
      sendMoveCallback.onSubmitFailed(AppModelErrorCode.GameNotFound, errorMessage);
    }
  }

  /**
   * Track the analytics around a move being sent by the user.
   * @param game game the move was sent for.
   * @param moveType the type of move.
   * @param words the word played by the user
   */
  private static void trackMovePlayed(@NonNull final Game game, final int moveType, final String words) {
    Words2AnalyticsUtils.AnalyticsMoveType analyticsMoveType = null;
    // Maps native move types to analytics types. 97, 99 and 101 have fixed mappings; any other
    // type counts as a word play when words is non-empty and as a pass otherwise. For example,
    // type 0 with words "" gives PASSED.
    switch (moveType) {
      case 97:
        analyticsMoveType = Words2AnalyticsUtils.AnalyticsMoveType.DECLINED_INVITE;
        break;
      case 99:
        analyticsMoveType = Words2AnalyticsUtils.AnalyticsMoveType.RESIGNED;
        break;
      case 101:
        analyticsMoveType = Words2AnalyticsUtils.AnalyticsMoveType.SWAPPED;
        break;
      default:
        if (TextUtils.isEmpty(words)) {
          analyticsMoveType = Words2AnalyticsUtils.AnalyticsMoveType.PASSED;
        } else {
          analyticsMoveType = Words2AnalyticsUtils.AnalyticsMoveType.WORD_PLAYED;
        }
        break;
    }

    String moveTypeStr = analyticsMoveType.getAnalyticsString();
    // Solo games are labelled solo_bot and all others pvp; the same strings go to both trackers.
    String gameTypeStr = game.isSoloPlay() ? "solo_bot" : "pvp";
    String matchId = String.valueOf(game.getGameId());
    String time = Long.toString(Math.round(System.currentTimeMillis() / 1000));

    Map<String, String> eventParams = new HashMap<String, String>();
    eventParams.put("move_type", moveTypeStr);
    eventParams.put("game_type", gameTypeStr);
    eventParams.put("match_id", matchId);
    eventParams.put("client_device_ts", time);
    // The install tracker and the counter helper both receive the same move type, game type, match
    // id and timestamp.
    Words2Application.getInstance().getInstallTracker().trackWordPlayed(eventParams);
    Words2ZTrackHelper.getInstance().countMovePlayedForAdjust(gameTypeStr, moveTypeStr, game.getGameLanguage(), matchId, time);
  }

  /**
   * Returns the board mode value of the game, or 0 if the game is not found
   */
  public static int getGameMode(long gameId) {
    Game game;
    try {
      game = Words2Application.getInstance().getGameCenter().getGame(gameId);
      return game.getGameBoardMode().value;
    } catch (GameNotFoundException e) {
      e.printStackTrace();
    }
    return 0;
  }

  /**
   * Returns true for solo series games, and false otherwise.
   */
  public static boolean isSoloSeriesGame(long gameId) {
    try {
      Game game = Words2Application.getInstance().getGameCenter().getGame(gameId);
      return game.isSoloProgression();
    } catch (GameNotFoundException e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean displayInterstitial(boolean hasSkipButton, String title, String message,
                                            int moveIndex, List<String> moveWords, int moveTypeEnum) {
    // The move type is mapped before the delegate check, so the mapping runs even when the method
    // then returns false.
    Words2AnalyticsUtils.AnalyticsMoveType moveType = Words2AnalyticsUtils.getMoveTypeForInterstitial(moveTypeEnum);

    if (sWords2BindingsDelegate == null) {
      Log.e(LOG_TAG, Words2BindingDelegate.class.getSimpleName() + " was null");
      return false;
    }

    return sWords2BindingsDelegate.onDisplayInterstitial(hasSkipButton, title, message, moveIndex, moveWords, moveType);
  }

  /**
   * Called when an interstitial is skipped
   */
  public static void onInterstitialSkipped() {
    // Counts a skip with only the first two arguments set; the remaining six are null.
    Words2ZTrackHelper.getInstance().countZADETracking("ad_tracking", "SkipInterstitial",
        null, null, null, null, null, null);
  }

  public static void createInterstitialAd() {
    // Without a delegate it silently does nothing; most other delegate calls here log first.
    if (sWords2BindingsDelegate != null) {
      sWords2BindingsDelegate.createInterstitialAd();
    }
  }

  public static boolean areAdsEnabled() {
    return Words2Application.getInstance().shouldShowAds();
  }

  /**
   * Returns the ad height in pixels
   *
   * @return The ad height in pixels
   */
  public static int getFastModeAdHeightInPixels() {
    return sWords2BindingsDelegate.getFastModeAdHeightInPixels();
  }

  //Used to toggle frame-by-frame tracking of the game
  public static boolean isFrameTrackingEnabled() {
    return W2ComponentProvider.get().provideWFPerformanceMetricsManager().getPerformanceMonitoringEnabled();
  }

  //Registers a frame's worth of update time with the given identifier.
  public static void trackFrameTime(String identifier, float time) {
    W2ComponentProvider.get().provideWFPerformanceMetricsManager().trackFrameTime(identifier, time);
  }

  //Sends the game's analytics entries to the analytics tracking service, using the zTrackHelper.
  public static void sendAnalyticsData(String analyticsJsonString) {
    final Words2ZTrackHelper zTrack = Words2ZTrackHelper.getInstance();
    try {
      // Expects one JSON array of entry objects. A malformed string or a non-object element throws
      // JSONException and stops processing, but entries already handled stay sent.
      JSONArray analyticsJson = new JSONArray(analyticsJsonString);
      for (int i = 0; i < analyticsJson.length(); i++) {
        JSONObject entryJson = analyticsJson.getJSONObject(i);

        // Track count events
        if (entryJson.has(ANALYTICS_TYPE) && entryJson.getString(ANALYTICS_TYPE).equals(ANALYTICS_TYPE_COUNT)) {
          // Start with the defaults and fill in based on what is in the JSON
          final String entryValues[] = ANALYTICS_DEFAULT_COUNT_VALUES.clone();
          // Cloning keeps the shared defaults untouched, and each key present overwrites its slot.
          // For example, {"type":"count","zcounter":"c","includeTimestamp":"true"} gives
          // countGameboard("c", null, null, null, null, null, null, null, true).
          for (int entryFieldsIndex = 0; entryFieldsIndex < ANALYTICS_COUNT_FIELDS.length; entryFieldsIndex++) {
            if (entryJson.has(ANALYTICS_COUNT_FIELDS[entryFieldsIndex])) {
              entryValues[entryFieldsIndex] = entryJson.getString(ANALYTICS_COUNT_FIELDS[entryFieldsIndex]);
            }
          }

          // Note that when adding new Kingdoms, adjust the ANALYTICS_DEFAULT_COUNT_VALUES array
          // so that the types line up correctly!
          // Default include timestamp to false
          zTrack.countGameboard(
              entryValues[0], // counter
              entryValues[1], // sKingdom
              entryValues[2], // sPhylum
              entryValues[3], // sClass
              entryValues[4], // sFamily
              entryValues[5], // sGenus
              entryValues[6], // sValue
              entryValues[7], // milestone
              Boolean.parseBoolean(entryValues[8])); // shouldIncludeTimestamp
        }
        // Track auth events
        else if (entryJson.has(ANALYTICS_TYPE) && entryJson.getString(ANALYTICS_TYPE).equals(ANALYTICS_TYPE_AUTH)) {
          // Same fill-in as for count entries, with five fields and no timestamp flag.
          final String entryValues[] = ANALYTICS_DEFAULT_AUTH_VALUES.clone();
          for (int entryFieldsIndex = 0; entryFieldsIndex < ANALYTICS_AUTH_FIELDS.length; entryFieldsIndex++) {
            if (entryJson.has(ANALYTICS_AUTH_FIELDS[entryFieldsIndex])) {
              entryValues[entryFieldsIndex] = entryJson.getString(ANALYTICS_AUTH_FIELDS[entryFieldsIndex]);
            }
          }

          // Note that when adding new Kingdoms, adjust the ANALYTICS_DEFAULT_AUTH_VALUES array
          // so that the types line up correctly!
          zTrack.countFlowsAuthGameboard(
              entryValues[0], // counter
              entryValues[1], // sKingdom
              entryValues[2], // sPhylum
              entryValues[3], // sClass
              entryValues[4]); // sFamily
        }
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  //Called by the bindings exception-handling utility.
  public static void onException(Throwable exception, String declaringClass, String name, String fileName, int lineNumber) {
    //Wrap the exception with a non-native exception
    Exception wrapperException = new IllegalStateException(exception.getMessage());
    // One slot longer than the original trace: the native location goes first and the original
    // frames follow in order. For example, 3 Java frames give a 4-element trace.
    StackTraceElement[] exceptionTrace = new StackTraceElement[exception.getStackTrace().length + 1];

    //Insert the native location as the first element
    exceptionTrace[0] = new StackTraceElement(declaringClass, name, fileName, lineNumber);
    for (int elementIndex = 1; elementIndex < exceptionTrace.length; elementIndex++) {
      exceptionTrace[elementIndex] = exception.getStackTrace()[elementIndex - 1];
    }

    wrapperException.setStackTrace(exceptionTrace);

    // Only the message and the rebuilt trace are kept; the original exception is not attached as
    // the cause.
    Words2Application.getInstance().caughtException(wrapperException);
  }

  //Retrieves if sounds are currently enabled or not.
  public static boolean shouldPlaySounds() {
    return WFApplication.getInstance().getUserCenter().getUserPreferences().isSoundsEnabled();
  }

  //Runs the given command and logs each line of its output to Crashlytics.
  public static void dumpLogCat(String[] commandArguments) {
    // Blocks the calling thread until the command's output ends, pausing 100 ms per line, so 50
    // lines take at least 5 seconds. An interrupt during a pause stops reading and is logged, and
    // the remaining lines are not sent.
    try {
      java.lang.Process process = java.lang.Runtime.getRuntime().exec(commandArguments);
      // Reads only the process's standard output, through an 8 KB buffer; standard error is not
      // logged.
      BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 8 * 1024);

      String nextLine;
      do {
        nextLine = bufferedReader.readLine();
        if (nextLine != null) {
          Crashlytics.log(nextLine);
          Thread.sleep(100);
        }
      } while (nextLine != null);
    } catch (InterruptedException ex) {
      Log.e(LOG_TAG, "Trouble in sleep.", ex);
    } catch (IOException ex) {
      Log.e(LOG_TAG, "Could not retrieve logcat.", ex);
    }
  }

  public static void logExtraInfoForNativeCrash(String crashInfo) {
    Crashlytics.log(crashInfo);
  }

  public static void trackLibHWUIAssert(String source, String message) {
    // Joins the text as "source: message". The 1024 starting capacity grows if the text is longer.
    final int bufferSize = 1024;
    StringBuilder assertMessage = new StringBuilder(bufferSize);
    assertMessage.append(source).append(": ").append(message);
    Words2Application.getInstance().ztLogNativeCrash(assertMessage.toString());
  }

  /**
   * Notifies the native side that an ad has finished.
   */
  public static native void nativeOnAdFinished();

  /**
   * Listeners waiting for the gameboard's answer, by callback id. Read and written only while
   * holding the lock on the map.
   */
  private static int sNextCallbackId = 0;
  private static final java.util.HashMap<Integer, com.meldelix.wwf3.jni.IWords2Callbacks> sGameboardCallbackListeners = new java.util.HashMap<>();

  /**
   * Ids increase from 0 and are never reused within a process.
   */
  public static int setCallbackListener(com.meldelix.wwf3.jni.IWords2Callbacks callback) {
    // The id is handed out and the listener inserted under one lock, so concurrent callers never
    // receive the same id.
    synchronized (sGameboardCallbackListeners) {
      int callbackId = sNextCallbackId++;
      sGameboardCallbackListeners.put(callbackId, callback);
      return callbackId;
    }
  }

  /**
   * Called by the gameboard with the id it was given; each id fires at most once, unknown ids are
   * ignored.
   */
  public static void callbackFromGB(int callbackId, boolean succeeded, android.util.SparseArray params) {
    com.meldelix.wwf3.jni.IWords2Callbacks callback;
    synchronized (sGameboardCallbackListeners) {
      // Removing under the lock lets each id fire once even if two answers race. The listener then
      // runs outside the lock, so it does not hold up other threads registering listeners.
      callback = sGameboardCallbackListeners.remove(callbackId);
    }
    if (callback == null) {
      return;
    }
    // params reaches the listener unchanged on both paths.
    if (succeeded) {
      callback.onComplete(params);
    } else {
      callback.onError(params);
    }
  }

  public interface Words2CallbacksDelegate {
    /**
     * Runs a runnable on the game fragment's GL thread.
     */
    void runOnGameFragmentGLThread(Runnable runnable);

    void showCorruptGameMessage();
  }

  /**
   * The board delegate is called synchronously after the APP_ON_GAMEBOARD event, and the screen
   * delegate later on the UI thread. A missing board delegate is reported rather than thrown, and
   * the screen delegate is still notified.
   */
  public static void onAttachToGame() {
    if (sGameBoardBindingsDelegate != null) {
      EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_ON_GAMEBOARD));
      sGameBoardBindingsDelegate.onAttachToGame();
    } else {
      Words2Application.getInstance().caughtException(new RuntimeException("sGameBoardBindingsDelegate was null!"));
    }

    if (sWords2BindingsDelegate != null) {
      UIUtils.runOnUIThread(new Runnable() {
        @Override
        public void run() {
          // Checked again because the delegate can be unset between posting and running.
          if (sWords2BindingsDelegate != null) {
            sWords2BindingsDelegate.onAttachToGame();
          }
        }
      });
    }
  }

  /**
   * Unlike attach and scene-ready, detach does not notify the screen delegate.
   */
  public static void onDetachFromGame() {
    if (sGameBoardBindingsDelegate != null) {
      EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_OFF_GAMEBOARD));
      sGameBoardBindingsDelegate.onDetachFromGame();
    } else {
      Words2Application.getInstance().caughtException(new RuntimeException("sGameBoardBindingsDelegate was null!"));
    }
  }

  /**
   * Same order as onAttachToGame, but with no event dispatch.
   */
  public static void onMainSceneReady() {
    if (sGameBoardBindingsDelegate != null) {
      sGameBoardBindingsDelegate.onMainSceneReady();
    } else {
      Words2Application.getInstance().caughtException(new RuntimeException("sGameBoardBindingsDelegate was null!"));
    }

    if (sWords2BindingsDelegate != null) {
      UIUtils.runOnUIThread(new Runnable() {
        @Override
        public void run() {
          if (sWords2BindingsDelegate != null) {
            sWords2BindingsDelegate.onMainSceneReady();
          }
        }
      });
    }
  }

  public static boolean isNoTurnUXOptimizationEnabled() {
    return W2ComponentProvider.get().provideNoTurnUxManager().isOptimizationEnabled();
  }

  public static String getNoTurnUXSuggestedFriends() {
    return W2ComponentProvider.get().provideNoTurnUxManager().getSuggestedFriendsForGameboard();
  }

  /**
   * Both managers must agree; the economy check runs only if the no-turn dialog is due.
   */
  public static boolean getShouldShowNoTurnUX() {
    return W2ComponentProvider.get().provideNoTurnUxManager().shouldShowNoTurnDialog() &&
        W2ComponentProvider.get().provideEconomyManager().shouldBlockAfterTurnUX();
  }

  /**
   * Records the view, then clears the zero-interaction state; registerNoTurnUXNotNowClicked logs a
   * zero interaction instead.
   */
  public static void registerNoTurnUXShown() {
    W2ComponentProvider.get().provideNoTurnUxManager().saveLastViewedDialog();
    W2ComponentProvider.get().provideNoTurnUxManager().resetZeroInteraction();
  }

  public static void showNoTurnUX() {
    W2ComponentProvider.get().provideNoTurnUxManager().showDialogIfAppropriate();
  }

  /**
   * Puts the user on the cooling-off list before creation starts, so the user stays listed even if
   * creation fails. An analyticsStyle of 0 gives AfterTurnUXGameBoard; any other value gives the
   * lapser type.
   */
  public static void createClassicGame(final long toUserID, final boolean shouldNavigateIntoGame, final int analyticsStyle) {
    // The analytics style selects the create type: game board or lapser.
    final Words2DxComponent component = W2ComponentProvider.get();
    final GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
    GameCreateType style = (analyticsStyle == 0) ? GameCreateType.AfterTurnUXGameBoard : GameCreateType.AfterTurnUXGameBoardLapser;
    component.provideAfterTurnLapserManager().addUserIdToCoolingOffList(toUserID);
    AppModelCallback<Game> delegateCallback = new AppModelCallback<Game>() {
      @Override
      public void onComplete(final Game game) {
        // Navigation happens only when requested. If the lapser invite dialog should show, the
        // game opens only after that dialog completes, and the dialog's error path opens nothing.
        if (shouldNavigateIntoGame) {
          if (component.provideLapserInviteManager().shouldShowDialog(game, true)) {
            component.provideLapserInviteManager().showLapserInviteDialog(new AppModelCallback<Void>() {
              @Override
              public void onComplete(Void v) {
                // The delegate is looked up when the callback runs, not when the game was created,
                // so a screen that unregistered in the meantime is not used.
                if (sWords2BindingsDelegate == null) {
                  return;
                }
                AppModelCallback<IGameManager> callback = sWords2BindingsDelegate.onCreateSetCurrentGameCallback(null);
                gameCenter.setCurrentGame(game.getGameId(), callback);
              }

              @Override
              public void onError(AppModelErrorCode error, String message) {
              }
            });
          } else if (sWords2BindingsDelegate != null) {
            AppModelCallback<IGameManager> callback = sWords2BindingsDelegate.onCreateSetCurrentGameCallback(null);
            gameCenter.setCurrentGame(game.getGameId(), callback);
          }
        }
      }

      // Creation errors are ignored; the caller gets no signal.
      @Override
      public void onError(AppModelErrorCode error, String message) {
      }
    };
    try {
      GameLanguage defaultLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
      // New games use the local user's default language and no game data, and the callback is
      // delivered on the UI thread. A missing user is printed and nothing is created, while the
      // cooling-off entry remains.
      W2ComponentProvider.get().provideGameCreateManager().createGameAgainstUser(toUserID, style, delegateCallback, ThreadMode.BackgroundThreadCallbackToUI, defaultLanguage, GameData.NO_GAME_DATA);
    } catch (UserNotFoundException e) {
      e.printStackTrace();
    }
  }

  public static boolean isMaxActiveGames() {
    final GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
    // True three games before the configured create limit. For example, with a limit of 20, 17
    // active games already count as the maximum.
    return gameCenter.getActiveGames() >= Words2Config.getMaxGameCreates() - 3;
  }

  public static void registerNoTurnUXNotNowClicked() {
    W2ComponentProvider.get().provideNoTurnUxManager().logZeroInteraction();
  }

  /**
   * GameBoard and After Turn UX
   */
  public static String getAfterTurnSuggestedGames(int numToReturn, int maxSuggestionEntries, long currentGameId) {
    return W2ComponentProvider.get().provideAfterTurnLapserManager().getAfterTurnSuggestedGames(numToReturn, maxSuggestionEntries, currentGameId);
  }

  public static void showGameBoardWithGame(long gameId) {
    Words2Application.getInstance().getGameCenter().setCurrentGameBlockedMethod(gameId, sWords2BindingsDelegate.onGoToNextYourTurnGameCallback());
  }

  /**
   * context becomes the analyticsStyle of createClassicGame: 0 selects the game board create type
   * and any other value the lapser type. The game is always opened once created.
   */
  public static void showCreateGameDialogWithContext(long toUserId, int context) {
    createClassicGame(toUserId, true, context);
  }

  /**
   * Notified by unhideTopBannerAds and hideTopBannerAds. Only one listener is held, and each call
   * to setBannerAdListener replaces it.
   */
  public interface WordsBannerAdListener {
    void onBannerAdShown();

    void onBannerAdHidden();
  }

  private static WordsBannerAdListener sWordsBannerAdListener = null;

  public static void setBannerAdListener(WordsBannerAdListener listener) {
    sWordsBannerAdListener = listener;
  }

  public static void showWatchToEarnAd() {
    //TODO: What function should we call here?
  }

  public static void enableTopBannerAds() {
    //TODO: What function should we call here?
  }

  public static void enableSideBannerAds() {
    //TODO: What function should we call here?
  }

  public static void unhideTopBannerAds() {
    // Only notifies the banner ad listener.
    if (sWordsBannerAdListener != null) {
      sWordsBannerAdListener.onBannerAdShown();
    }
  }

  public static void hideTopBannerAds() {
    // Only notifies the banner ad listener.
    if (sWordsBannerAdListener != null) {
      sWordsBannerAdListener.onBannerAdHidden();
    }
  }

  public static void enableFastModeAds() {
    sWords2BindingsDelegate.enableFastModeAds();
  }

  public static void disableFastModeAds() {
    sWords2BindingsDelegate.disableFastModeAds();
  }

  /******************************************/
  /* Fast Mode Section*/
  /******************************************/


  public static void setFastPlayFtueState(int ftueStateEnum) {
    // The int is used as an ordinal position in FAST_MODE_FTUE_STATE, while getFastPlayFtueState
    // returns the state's value field. An index outside the enum throws
    // ArrayIndexOutOfBoundsException.
    FastModeManager.FAST_MODE_FTUE_STATE state = FastModeManager.FAST_MODE_FTUE_STATE.values()[ftueStateEnum];
    Words2Application.getInstance().getFastModeManager().setFtueState(state, true);
  }

  public static int getFastPlayFtueState() {
    return Words2Application.getInstance().getFastModeManager().getFtueState().value;
  }

  public static long getFastPlayTimerDurationPerMove() {
    // Converts milliseconds to seconds by truncating, so 90500 ms gives 90.
    long time = TimeUnit.SECONDS.convert(Words2Config.getFastModeExpirationTime(), TimeUnit.MILLISECONDS);
    return time;
  }

  /**
   * False when the game or the opponent user is missing, as well as when the fast mode manager
   * rejects the rematch.
   */
  public static boolean isValidFastPlayRematch(final long gameId) {
    try {
      Game localGame = Words2Application.getInstance().getGameCenter().getGame(gameId);
      User lastOpponent = Words2Application.getInstance().getUserCenter().getUser(localGame.getOpponentId());
      boolean isSoloPlay = localGame.isSoloPlay();
      return Words2Application.getInstance().getFastModeManager().isValidFastModeRematch(lastOpponent, localGame.getGameLanguage(), isSoloPlay);
    } catch (GameNotFoundException e) {
    } catch (UserNotFoundException e) {
    }
    return false;
  }

  public static boolean isLocalAutoPassEnabled() {
    return false;
  }

  public static long getServerTimeOffset() {
    // Truncates toward zero, so an offset of -1500 ms gives -1 and 999 ms gives 0.
    return TimeUnit.SECONDS.convert(Words2Application.getInstance().getClientServerOffset(), TimeUnit.MILLISECONDS);
  }

  public static String getAppVersion() {
    return W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();
  }

  public static long getSupportedGameModeVersion() {
    return W2ComponentProvider.get().provideGameVersionManager().getMaximumSupportedGameVersion();
  }

  public static long getUserSupportedGameModeVersion(long userId) {
    return Words2Application.getInstance().getUserCenter().getUserSupportedGameVersion(userId);
  }

  public static long getTileSwapPlusGameModeVersion() {
    return W2ComponentProvider.get().provideGameVersionManager().tileSwapPlusVersion();
  }

  public static String getDiscoverChallengeScreenTitle() {
    return "";
  }

  public static String getDiscoverSocialContext(long userId) {
    return "";
  }

  public static String getDiscoverSkillLevelContext(long userId) {
    return "";
  }

  public static int getUserAverageMoveScore() {
    // Rounds to the nearest integer with halves going up, so 12.5 gives 13.
    return Math.round(DiscoverManager.getInstance().getUserAverageMoveScore());
  }

  // Returns the mutual friend ids of the given user as a JSON array string.
  public static String getMutualFriendsIds(long userId) {
    // A null list from the manager yields "[]", so the native side always gets a valid JSON array.
    List<Long> mutualFriendIds = DiscoverManager.getInstance().getMutualFriendIds(userId);
    JSONArray friendIdsJson = new JSONArray();
    if (mutualFriendIds != null) {
      for (Long friendId : mutualFriendIds) {
        friendIdsJson.put(friendId.longValue());
      }
    }
    return friendIdsJson.toString();
  }

  public static String getUILanguage() {
    return LocalizationManager.getDeviceUIGameLanguage().toLanguageCode();
  }

  // Returns the after turn cross promotion milestone as JSON, or an empty string if there is none to show.
  public static String getXPromoModel() {
    XPromoManager xPromoManager = W2ComponentProvider.get().provideXPromoManager();
    XPromoMilestone milestone = xPromoManager.getAfterTurnCellDetail();
    // Returns an empty string when the cell is disabled or there is no milestone. Otherwise Gson,
    // with the AutoValue adapter factory registered, serialises the milestone.
    if (xPromoManager.isAfterTurnCellEnabled() && milestone != null) {
      return new GsonBuilder().registerTypeAdapterFactory(AutoValueGson_WFGsonAdapterFactory.create()).create().toJson(milestone);
    }
    return "";
  }

  public static void showXPromoPromotion() {
    XPromoManager xPromoManager = W2ComponentProvider.get().provideXPromoManager();
    XPromoMilestone milestone = xPromoManager.getAfterTurnCellDetail();
    // Unlike getXPromoModel, this does not check whether the cell is enabled; it navigates first
    // and then activates the milestone.
    if (milestone != null) {
      new XPromoNavigator(Words2Application.getInstance().getCurrentActivity(), Words2Application.getInstance().getExceptionLogger()).execute(milestone);
      xPromoManager.activateMilestone(milestone);
    }
  }

  /**
   * Implemented by the hosting screen and registered with setWords2BindingsDelegate; it adds these
   * screen actions to WFBindings.WFBindingsDelegate.
   */
  public interface Words2BindingDelegate extends WFBindings.WFBindingsDelegate {
    void onMainSceneReady();

    boolean onShowGameboard();

    boolean onShowProfile(long userId);

    void onShowInvalidWordSubmission(List<String> invalidWords, String placedWord, long gameId);

    void onShowDictionary(String word, int length, String languageCode, float actionBarHeight);

    void openDebugMenu();

    void onAttachToGame();

    AppModelCallback<IGameManager> onGoToNextYourTurnGameCallback();

    boolean onDisplayInterstitial(boolean hasSkipButton, String title, String message,
                                  int moveIndex, List<String> formedWords, Words2AnalyticsUtils.AnalyticsMoveType moveType);

    void createInterstitialAd();

    void enableFastModeAds();

    void disableFastModeAds();

    int getFastModeAdHeightInPixels();

    void shareGameBoard(int shareType, String title, String subtitle, int height, int width, int rowCount, String slug, boolean includeImage);
  }

  /**
   * Board lifecycle contract, registered with setGameBoardBindingsDelegate and called
   * synchronously from onAttachToGame, onMainSceneReady and onDetachFromGame.
   */
  public interface GameBoardBindingsDelegate {
    void onAttachToGame();

    void onMainSceneReady();

    void onDetachFromGame();
  }
}
