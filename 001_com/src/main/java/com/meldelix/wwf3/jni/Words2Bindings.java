/*
 * Static bridge methods that let the gameboard reach application services: device and version
 * facts, user data and preferences, per-game custom values, ads, image loading, timers and move
 * submission. Most methods fetch a singleton from Words2Application or W2ComponentProvider and
 * pass the call through, sometimes converting units or types on the way. The only state kept here
 * is a registry of one-shot callbacks: setCallbackListener stores a listener under a fresh id, and
 * callbackFromGB invokes it once and removes it, both under the same lock. A move travels through
 * sendMove to the move manager, then to analytics when the local player made it, and finally to
 * the game's data observers. Ad and lifecycle notifications that touch views are posted to the UI
 * thread.
 */
package com.meldelix.wwf3.jni;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.Words2AnalyticsUtils;
import com.meldelix.wwf3.analytics.Words2AnalyticsUtils.AnalyticsMoveType;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.common.utils.CurrentDevice;
import com.meldelix.wwf3.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.ISubmitGameActionCallback;
import com.meldelix.wwf3.game.ui.Words2GameData;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.wwf3.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.localization.domain.LocalizationManager;
import com.meldelix.wwf3.move.data.GameAction;
import com.meldelix.wwf3.move.data.MoveNotFoundException;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.domain.UserCenter;
import com.meldelix.wwf3.userdata.data.UserData;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Words2Bindings {

  private static final String LOG_TAG = Words2Bindings.class.getSimpleName();

  private static final String NATIVE_CRASH_TAG = "NATIVECRASHINFO";

  private static final String RN_EVENT_TRACK_MOVE_PLAYED = "trackMovePlayed";

  // Solo drawable resource id
  public static final String SOLO_PLAY_SOURCE = new StringBuilder()
      .append("drawable://")
      .append(R.drawable.profile_pic_soloplay)
      .toString();

  // Bridge delegate interface for callbacks
  public interface CallbackListener {
    /**
     * Receives, unchanged, the string and int passed to callbackFromGB for the id this listener
     * was registered under.
     */
    public void callback(String gameId, int callbackId);
  };

  /**
   * Next id handed out by setCallbackListener; it is only read and incremented while holding the
   * lock on mGameboardCallbackListeners, so each registration gets a distinct id.
   */
  public static int mNextCallbackId = 0;
  /**
   * Pending one-shot listeners keyed by callback id; its own monitor guards both this map and
   * mNextCallbackId.
   */
  public static HashMap<Integer, CallbackListener> mGameboardCallbackListeners = new HashMap<>();


  public static String getUILanguage() {
    return LocalizationManager.getDeviceUIGameLanguageCode();
  }

  /**
   * Registers a listener and returns the id to pass later to callbackFromGB; ids go 0, 1, 2 and so
   * on in registration order, and each id fires at most once.
   */
  public static int setCallbackListener(CallbackListener callback) {
    synchronized (mGameboardCallbackListeners) {
      int callbackId = mNextCallbackId++;
      mGameboardCallbackListeners.put(callbackId, callback);
      return callbackId;
    }
  }

  public static String getAppVersion() {
    return W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();
  }

  /**
   * Per-device override lists win over the screen measurement, and the phone list is checked
   * first, so a device named in both lists is reported as a phone.
   */
  public static boolean isTablet() {
    String deviceName = CurrentDevice.getInternalDeviceName();
    for (String phoneDevice : Words2Config.getOverrideDevicesPhone()) {
      if (phoneDevice.equals(deviceName)) {
        return false;
      }
    }
    for (String tabletDevice : Words2Config.getOverrideDevicesTablet()) {
      if (tabletDevice.equals(deviceName)) {
        return true;
      }
    }

    // Decide by the squared screen diagonal in inches; in between the two bounds,
    // only screens that are not too elongated count as tablets.
    DisplayMetrics metrics = Words2Application.getInstance().getResources().getDisplayMetrics();
    // Example: 1200 x 1800 px at 300 dpi gives 4 x 6 inches, so diagonalSquared = 16 + 36 = 52 and
    // aspectRatio = 1.5; that falls between 45 and 53 and is not below 1.5, so the result is
    // false. At 240 dpi the same panel gives 5 x 7.5 inches, 25 + 56.25 = 81.25 > 53, so the
    // result is true.
    float widthPixels = metrics.widthPixels;
    float heightPixels = metrics.heightPixels;
    float widthInches = widthPixels / metrics.xdpi;
    float heightInches = heightPixels / metrics.ydpi;
    float diagonalSquared = heightInches * heightInches + widthInches * widthInches;
    // Long side over short side, so the ratio is at least 1 whatever the orientation.
    float aspectRatio = heightPixels > widthPixels ? heightPixels / widthPixels : widthPixels / heightPixels;
    return !(diagonalSquared < 45.0f) && (diagonalSquared > 53.0f || aspectRatio < 1.5f);
  }

  public static boolean isOnline() {
    return Words2Application.getInstance().getConnectivityManager().isConnected();
  }

  /**
   * Rebuilds the throwable as an IllegalStateException that carries only the message, then
   * prepends a frame made from the given class, method, file and line so the reported location
   * comes first. Example: a throwable with 3 frames yields a 4-frame trace whose element 0 is the
   * supplied location.
   */
  public static void onException(Throwable e, String class_name, String method_name, String file_name, int line_number) {
    Exception w2dEx = new IllegalStateException(e.getMessage());
    StackTraceElement[] newStack = new StackTraceElement[e.getStackTrace().length + 1];
    StackTraceElement topLevelElem = new StackTraceElement(class_name, method_name, file_name, line_number);
    newStack[0] = topLevelElem;
    // Shifts every original frame down by one: newStack[i] takes frame i - 1, leaving slot 0 for
    // the supplied location.
    for (int i = 1; i < newStack.length; i++) {
      newStack[i] = e.getStackTrace()[i - 1];
    }
    w2dEx.setStackTrace(newStack);
    Words2Application.getInstance().caughtException(w2dEx);
  }

  public static void logExtraInfoForNativeCrash(String msg) {
  }

  public static boolean shouldPlaySounds() {
    return W2ComponentProvider.get().provideSettingsManager().isGameSoundEnabled();
  }

  public static void ztCount(String cln, String clv, String dln, String dLv, String elv, String funnel, String sub, String sccln, boolean shouldLog) {
    Words2ZTrackHelper.getInstance().countGameboard(cln, clv, dln, dLv, elv, funnel, sub, sccln, shouldLog);
  }

  /**
   * Returns null both when the key has no value and when there is no current user; in the second
   * case the miss is also reported to the exception logger.
   */
  public static String getUserDataValue(String key) {
    String value = null;
    UserCenter userCenter = Words2Application.getInstance().getUserCenter();
    try {
      value = userCenter.getUserDataObject(key);
    } catch (UserNotFoundException e) {
      W2ComponentProvider.get()
          .provideExceptionLogger()
          .caughtException(new Throwable("Words2Bindings.getUserDataValue(" + key + ") - User not found "));
      Log.e(LOG_TAG, "User not found while trying to get user data");
    }

    return value;
  }

  /**
   * True only when a user exists and the stored value for the key is non-null; a missing user
   * gives false after being reported.
   */
  public static boolean hasUserDataValue(String key) {
    boolean hasData = false;
    UserCenter userCenter = Words2Application.getInstance().getUserCenter();
    try {
      if (userCenter.getUserDataObject(key) != null) {
        hasData = true;
      }
    } catch (UserNotFoundException e) {
      W2ComponentProvider.get()
          .provideExceptionLogger()
          .caughtException(new Throwable("Words2Bindings.hasUserDataValue - User not found "));
      Log.e(LOG_TAG, "User not found while trying to get user data");
    }

    return hasData;
  }

  /**
   * Writes the value for the current user; errors reported later through the background-thread
   * callback are sent to the exception logger and not rethrown to the caller.
   */
  public static void setUserDataValue(String key, String value) {
    UserCenter userCenter = Words2Application.getInstance().getUserCenter();
    try {
      userCenter.setUserDataObject(key, value);
      userCenter.setUserDataObject(key, value, new AppModelCallback<UserData>() {
        @Override
        public void onComplete(final UserData result) {
          // do nothing
        }

        @Override
        public void onError(final AppModelErrorCode errorCode, final String errorMessage) {
          W2ComponentProvider.get()
              .provideExceptionLogger()
              .caughtException(new Throwable("Words2Bindings.setUserDataValue callback - User not found"));
        }
      }, ThreadMode.BackgroundThread);
    } catch (UserNotFoundException e) {
      W2ComponentProvider.get()
          .provideExceptionLogger()
          .caughtException(new Throwable("Words2Bindings.setUserDataValue(" + key + ") - User not found "));
      Log.e(LOG_TAG, "User not found while trying to save user data");
    }
  }

  /**
   * Reads from the user's SharedPreferences with a null default, so an absent key gives null; a
   * key stored with a non-String type makes getString throw ClassCastException.
   */
  public static String getUserPreferencesValue(String key) {
    UserCenter userCenter = Words2Application.getInstance().getUserCenter();
    SharedPreferences preferences = userCenter.getUserPreferences().getSharedPreferences();
    return preferences.getString(key, null);
  }

  /**
   * Reports whether the key is present in the preferences, whatever type its value has.
   */
  public static boolean hasUserPreferencesValue(String key) {
    UserCenter userCenter = Words2Application.getInstance().getUserCenter();
    SharedPreferences preferences = userCenter.getUserPreferences().getSharedPreferences();
    return preferences.contains(key);
  }

  /**
   * apply() updates the in-memory preferences at once and writes to disk asynchronously, so a
   * following getUserPreferencesValue sees the new value; passing a null value removes the key.
   */
  public static void setUserPreferencesValue(String key, String value) {
    UserCenter userCenter = Words2Application.getInstance().getUserCenter();
    SharedPreferences preferences = userCenter.getUserPreferences().getSharedPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(key, value);
    editor.apply();
  }

  public static void sendRNEvent(final String event, final String data) {
    Words2Application.getInstance().getRNHelper().sendEvent(event, data);
  }

  /**
   * A missing game is logged and turns into null, so callers cannot tell an unknown game apart
   * from an unset key.
   */
  public static String getCustomGameValue(long aGameId, String aKey) {
    GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
    try {
      return gameCenter.getCustomValue(aGameId, aKey);
    } catch (GameNotFoundException e) {
      Log.e(LOG_TAG, "Game not found while trying to get game data (game id = " + aGameId + ", key = " + aKey + ")");
      return null;
    }
  }

  /**
   * Saving to an unknown game is logged and otherwise ignored; the caller gets no error.
   */
  public static void setCustomGameValue(long aGameId, String aKey, String aValue) {
    GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
    try {
      gameCenter.saveCustomValue(aGameId, aKey, aValue);
    } catch (GameNotFoundException e) {
      Log.e(LOG_TAG, "Game not found while trying to save game data");
    }
  }

  /**
   * Loads the image and reports the result by URL through Words2Callbacks; success, failure and
   * cancellation each end in exactly one callback.
   */
  public static void loadImageFromURL(String url) {
    class ImageLoadingListenerCustom implements W2ImageLoadingListener {
      /**
       * Keeps the URL the caller asked for, so callbacks are keyed by that string and not by the
       * imageUri the loader reports.
       */
      private String _url;

      ImageLoadingListenerCustom(String url) {
        _url = url;
      }

      @Override
      public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
        Words2Callbacks.imageFailedToLoad(_url);
      }

      @Override
      public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null or recycled bitmap cannot be compressed, so it is treated as a failed load.
        if (loadedImage == null || loadedImage.isRecycled()) {
          Words2Callbacks.imageFailedToLoad(_url);
        } else {
          ByteArrayOutputStream stream = new ByteArrayOutputStream();
          // PNG is lossless, so the quality argument of 100 has no effect; the bytes and their
          // count are handed over together.
          loadedImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
          byte[] bytes = stream.toByteArray();
          Words2Callbacks.imageFinishedLoading(_url, bytes, bytes.length);
        }
      }

      @Override
      public void onLoadingCancelled(String imageUri, View view) {
        Words2Callbacks.imageFailedToLoad(_url);
      }
    }

    ImageLoadingListenerCustom loader = new ImageLoadingListenerCustom(url);
    Words2Application.getInstance().getImageLoader().loadImageFromURL(url, loader);
  }

  public static boolean areAdsEnabled() {
    return Words2Application.getInstance().shouldShowAds();
  }

  /**
   * Both banner calls are posted to the UI thread because the delegate works with views.
   */
  public static void unhideTopBannerAds() {
    UIUtils.runOnUIThread(() -> W2ComponentProvider.get().provideGameboardInterstitialDelegate().unhideTopBannerAds());
  }

  public static void hideTopBannerAds() {
    UIUtils.runOnUIThread(() -> W2ComponentProvider.get().provideGameboardInterstitialDelegate().hideTopBannerAds());
  }

  public static void onMainSceneReady() {
    UIUtils.runOnUIThread(() -> W2ComponentProvider.get().provideGameboardLifecycleDelegate().onMainSceneReady());
  }

  public static native void nativeOnAdFinished();

  /**
   * Converts the numeric move type into an analytics move type before handing all display
   * parameters to the interstitial delegate, whose boolean result is returned unchanged.
   */
  public static boolean displayInterstitial(
      boolean isFullPageAd,
      String source,
      String location,
      int opacityPercentage,
      List<String> snapshots,
      int moveTypeId) {

    AnalyticsMoveType interstitialDataSource = Words2AnalyticsUtils.getMoveTypeForInterstitial(moveTypeId);

    return W2ComponentProvider.get().provideGameboardInterstitialDelegate().onDisplayInterstitial(
        isFullPageAd,
        source,
        location,
        opacityPercentage,
        snapshots,
        interstitialDataSource
    );
  }

  /**
   * With no current game manager, chat is reported as hidden.
   */
  public static boolean shouldShowChat() {
    try {
      return Words2Application.getInstance().getGameCenter().getCurrentGameManager().shouldShowChat();
    } catch (GameNotFoundException e) {
      return false;
    }
  }

  public static void onInterstitialSkipped() {
    Words2ZTrackHelper.getInstance().countZADETracking("ad_tracking", "SkipInterstitial", null, null, null, null, null, null);
  }

  public static boolean popGameboard() {
    return W2ComponentProvider.get().provideGameboardLifecycleDelegate().popGameboard();
  }

  public static boolean getShouldShowWordStrength() {
    UserCenter userCenter = Words2Application.getInstance().getUserCenter();
    return userCenter.getUserPreferences().getShouldShowWordStrength();
  }

  public static void setShouldShowWordStrength(boolean shouldShow) {
    UserCenter userCenter = Words2Application.getInstance().getUserCenter();
    userCenter.getUserPreferences().setShouldShowWordStrength(shouldShow);
  }

  public static void onAttachToGame() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().onAttachToGame();
  }

  public static void onDetachFromGame() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().onDetachFromGame();
  }

  public static String toUpperCase(String letter) {
    return letter.toUpperCase();
  }

  /**
   * Converts the configured milliseconds to whole seconds by integer division, e.g. 2500 becomes
   * 2.
   */
  public static long getSoloModeTotalMoveTime() {
    return Words2Config.getOfflineSoloPlayResponseTime() / 1000;
  }

  /**
   * TimeUnit conversion truncates as well, e.g. 90500 ms gives 90 seconds.
   */
  public static long getFastPlayTimerDurationPerMove() {
    return TimeUnit.SECONDS.convert(
        Words2Config.getFastModeExpirationTime(),
        TimeUnit.MILLISECONDS
    );
  }

  /**
   * Marks the game out of sync only once: a game already flagged is left alone, and an unknown
   * game id is ignored without error.
   */
  public static void markGameAsOOS(long oosGameId) {
    try {
      Game oosGame = Words2Application.getInstance().getGameCenter().getGame(oosGameId);

      if (oosGame.isGameOutOfSync()) {
        return;
      }

      Words2Application.getInstance().getGameCenter().markGameAsOutOfSync(oosGameId, "OOS from game simulation");
    } catch (GameNotFoundException e) {
      // just continue with the flow if it fails for some reason
    }
  }

  public static void setShouldShowEOGDialog(long gameId, boolean shouldShow) {
    Words2GameData gameData = Words2GameData.getGameDataForGame(
        Words2Application.getInstance().getGameDataFactory(),
        gameId
    );

    gameData.setShouldShowEOGDialog(shouldShow);
  }

  /**
   * True only if the game is over and its game data asks for the end-of-game dialog; if the game
   * lookup throws, both flags stay false and the result is false.
   */
  public static boolean shouldShowEOGDialog(long gameId) {
    boolean shouldShow = false;
    boolean isGameOver = false;
    try {
      isGameOver = W2ComponentProvider.get().provideGameRepository().getGame(gameId).isGameOver();

      Words2GameData gameData = Words2GameData.getGameDataForGame(
          Words2Application.getInstance().getGameDataFactory(),
          gameId
      );

      shouldShow = gameData.shouldShowEOGDialog();
    } catch (GameNotFoundException e) {
      e.printStackTrace();
    }

    return isGameOver && shouldShow;
  }

  public static long getSoloModeNextMoveTime(long gameId) {
    return W2ComponentProvider.get().provideSoloModeManager().getSoloModeNextMoveTime(gameId);
  }

  public static boolean isBotUserId(long userId) {
    return Words2Config.isWordsCoachId(userId);
  }


  /**
   * Invokes the listener for callbackId and then removes it, so each id fires at most once; an
   * unknown or already used id returns without doing anything. The listener runs while the lock is
   * held, and because Java monitors are reentrant it may register new listeners from the same
   * thread.
   */
  public static void callbackFromGB(int callbackId, String arg, int arg2) {
    synchronized (mGameboardCallbackListeners) {
      // make sure the callback id is in the list
      if (mGameboardCallbackListeners.containsKey(callbackId)) {
        // send callback
        mGameboardCallbackListeners.get(callbackId).callback(arg, arg2);
      } else {
        return;
      }

      // remove callback from list
      mGameboardCallbackListeners.remove(callbackId);
    }
  }

  public static boolean isFrameTrackingEnabled() {
    return W2ComponentProvider.get().provideWFPerformanceMetricsManager().getPerformanceMonitoringEnabled();
  }

  public static void trackFrameTime(String scene, float frameTime) {
    W2ComponentProvider.get().provideWFPerformanceMetricsManager().trackFrameTime(scene, frameTime);
  }

  public static int getFastModeAdHeightInPixels() {
    return W2ComponentProvider.get().provideFastModeManager().getFastModeAdViewHeightInPixels();
  }

  /**
   * Returns the application's server time divided by 1000, truncated.
   */
  public static long getServerTime() {
    return Words2Application.getInstance().getServerTime() / 1000;
  }

  public static long getUserSupportedGameModeVersion(long userIdFilter) {
    return Words2Application.getInstance().getUserCenter().getUserSupportedGameVersion(userIdFilter);
  }

  public static long getSupportedGameModeVersion() {
    return W2ComponentProvider.get().provideGameVersionManager().getMaximumSupportedGameVersion();
  }

  public static void sendMove(final long aGameId,
                              long aPlayerId,
                              int aMoveType,
                              int aX,
                              int aY,
                              int aDirection,
                              String aTiles,
                              int aScore,
                              boolean aBlankInPlay,
                              final String word,
                              final String wordStrengthScore,
                              String wordStrengthHints,
                              String aVersion,
                              String aModifierStr,
                              String boardIndexStr,
                              String boardTypeStr) {

    // Supplied by the gameboard data delegate and may be null; the wrapper below forwards to it
    // only when it is present.
    ISubmitGameActionCallback originalCallback =
        W2ComponentProvider.get().provideGameboardDataDelegate().onCreateSendMoveCallback();

    ISubmitGameActionCallback callback = new ISubmitGameActionCallback() {
      @Override
      public void onSubmitFailed(AppModelErrorCode errorCode, String errorMessage) {
        if (originalCallback != null) {
          originalCallback.onSubmitFailed(errorCode, errorMessage);
        }
      }

      @Override
      public void onSubmitFinished(GameAction gameAction) {
        // A finished submission also updates game-list session tracking before the original
        // callback is told.
        Words2Application.getInstance().getGameCenter().zTrackSessionTrackGamelist(true);
        if (originalCallback != null) {
          originalCallback.onSubmitFinished(gameAction);
        }
      }

      @Override
      public void onSubmitStarted(final GameAction gameAction) {
        if (originalCallback != null) {
          originalCallback.onSubmitStarted(gameAction);
        }
      }
    };

    // The new move gets the index after the last stored one, e.g. a last index of 4 gives 5; when
    // no moves are found the default of 0 is kept.
    int moveIndex = 0;
    try {
      moveIndex = W2ComponentProvider.get().provideMoveRepository().getLastMoveIndex(aGameId) + 1;
    } catch (MoveNotFoundException e) {
      // Use the default of 0, no moves were found or provided
    }

    try {
      // Both lookups run before the move is added, so a missing user or game stops the call before
      // any move is submitted and is reported through the wrapped callback's onSubmitFailed.
      long currentUserId = WFBindings.getUserId();
      Game game = Words2Application.getInstance().getGameCenter().getGame(aGameId);

      // Send the move
      if (word.equals("") && wordStrengthScore.equals("")) {
        W2ComponentProvider.get().provideMoveManager().addMove(
            aGameId,
            aPlayerId,
            moveIndex,
            aMoveType,
            aX,
            aY,
            aDirection,
            aTiles,
            aScore,
            aBlankInPlay,
            wordStrengthHints,
            null,
            callback
        );
      } else {
        // Otherwise the word and its score go to the move manager under the keys "words" and
        // "points".
        HashMap<String, String> wordStrengthValues = new HashMap<>();
        wordStrengthValues.put("words", word);
        wordStrengthValues.put("points", wordStrengthScore);
        W2ComponentProvider.get().provideMoveManager().addMove(
            aGameId,
            aPlayerId,
            moveIndex,
            aMoveType,
            aX,
            aY,
            aDirection,
            aTiles,
            aScore,
            aBlankInPlay,
            wordStrengthHints,
            wordStrengthValues,
            callback
        );
      }

      // Analytics are recorded only for moves made by the local user, and move type 100 is
      // excluded from tracking.
      if (currentUserId == aPlayerId && aMoveType != 100) {
        trackMovePlayed(game, aMoveType, word);
      }

      // Tell our game data object to notify game data observers
      // that game data has changed
      Words2GameData gameData = Words2GameData.getGameDataForGame(
          Words2Application.getInstance().getGameDataFactory(),
          aGameId
      );
      // Runs after addMove has been called, whether or not the submission has finished, so
      // observers are notified right away.
      gameData.update();
    } catch (UserNotFoundException e) {
      Log.e(LOG_TAG, "ERROR: Unable to retrieve userId for current player", e);
      callback.onSubmitFailed(AppModelErrorCode.UserNotFound,
          "ERROR: Unable to retrieve userId for current player");
    } catch (GameNotFoundException e) {
      Log.e(LOG_TAG, "ERROR: Unable to retrieve game for specified gameId", e);
      callback.onSubmitFailed(AppModelErrorCode.GameNotFound,
          "ERROR: Unable to retrieve game for specified gameId");
    }
  }

  /**
   * Map from {@link Game} to the {@link String} game type used for meldelix moves_played metric. Values
   * are "pvp", "solo_bot", "fast_solo_series".
   */
  private static String moveTrackingGameTypeForGame(@NonNull Game game) {
    // Checked in this order, so a game that reports both solo play and solo progression is tracked
    // as "solo_bot".
    if (game.isSoloPlay()) {
      return "solo_bot";
    } else if (game.isSoloProgression()) {
      return "fast_solo_series";
    } else {
      return "pvp";
    }
  }

  // Log the tracking for a player move being played.

  private static void trackMovePlayed(@NonNull Game game, int moveType, final String word) {
    // Map the input moveType to the String analytics value.
    final AnalyticsMoveType analyticsMoveType;
    // Codes 97, 99 and 101 map to fixed analytics types; any other code is classed by the word
    // alone, and TextUtils.isEmpty treats null like "", so no word means a pass.
    switch(moveType) {
      case 97:
        analyticsMoveType = AnalyticsMoveType.DECLINED_INVITE;
        break;
      case 99:
        analyticsMoveType = AnalyticsMoveType.RESIGNED;
        break;
      case 101:
        analyticsMoveType = AnalyticsMoveType.SWAPPED;
        break;
      default:
        if (TextUtils.isEmpty(word)) {
          analyticsMoveType = AnalyticsMoveType.PASSED;
        } else {
          analyticsMoveType = AnalyticsMoveType.WORD_PLAYED;
        }
        break;
    }
    final String callTypeValue = analyticsMoveType.getAnalyticsString();
    final String gameType = moveTrackingGameTypeForGame(game);
    final String matchId = String.valueOf(game.getGameId());
    // Device time in whole seconds, sent as a string; the same value goes to both tracking paths
    // below.
    String clientDeviceTs =
        Long.toString(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));

    // Track move played via a React Native event.
    WritableMap eventData = new WritableNativeMap();
    eventData.putString("move_type", callTypeValue);
    eventData.putString("game_type", gameType);
    eventData.putString("match_id", matchId);
    eventData.putString("client_device_ts", clientDeviceTs);
    // Delivered to the React Native layer under the trackMovePlayed event with the four fields
    // above.
    Words2Application.getInstance().getRNHelper().sendEvent(RN_EVENT_TRACK_MOVE_PLAYED, eventData);

    // Track moves played for Adjust tracker.
    Words2ZTrackHelper.getInstance()
        .countMovePlayedForAdjust(
            gameType, callTypeValue, game.getGameLanguage(), matchId, clientDeviceTs);
  }
}
