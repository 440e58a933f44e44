/*
 * Static helpers layered on Words2Bindings. They read game and user state from application
 * singletons and component providers, and forward daily-challenge actions as React Native events
 * through the RN helper. They also load images asynchronously and report the outcome back through
 * Words2Callbacks. Missing data mostly turns into a default value (-1, "{}", or a freshly created
 * game data string) rather than an exception, though acceptInvite only prints the error.
 */
package com.meldelix.wwf3.jni;
import com.meldelix.words2.jni.WFBindings;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;

import android.graphics.Bitmap;
import android.view.View;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.ui.Words2GameData;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.domain.UserCenter;

import java.io.ByteArrayOutputStream;

public class Words3Bindings extends Words2Bindings {

  /**
   * Shows the Words Live inline notification (its JSON model: inline_body_text, cta_text,
   * host_image_url) on the gameboard, which the native side draws.
   */
  public static native void showWordsLiveInline(String notificationJson);

  /**
   * If there is no current game, the stack trace is printed and no invite is accepted.
   */
  public static void acceptInvite() {
    try {
      final long gameId = Words3Application.getInstance().getGameCenter().getCurrentGameId();
      W3ComponentProvider.get().provideGameRepository().acceptInvite(gameId);
    } catch (GameNotFoundException e) {
      e.printStackTrace();
    }
  }

  /**
   * The event payload is the int 0.
   */
  public static void fetchNextDailyChallengeGame() {
    W3ComponentProvider.get().provideRNHelper().sendEvent("dailyChallengeNextGameFetch", 0);
  }

  /**
   * The game id comes from WFBindings, not the game center. When that game is missing, the error
   * is logged and the data string of a newly created default game data is returned, so callers
   * always receive a string.
   */
  public static String getGameDataForCurrentGame() {
    Words2Application application = Words3Application.getInstance();
    try {
      long gameId = WFBindings.getGameId();
      Words2GameData gameData = Words2GameData.getGameDataForGame(application.getGameDataFactory(), gameId);
      return gameData.getGameDataString();
    } catch (GameNotFoundException e) {
      W2ComponentProvider.get().provideExceptionLogger().caughtException(e);
      return application.getGameDataFactory().create().getGameDataString();
    }
  }

  /**
   * Returns -1 when the user is unknown, so callers must treat -1 as no level.
   */
  public static long getUserLevel(long userId) {
    Words2Application application = Words2Application.getInstance();
    UserCenter userCenter = application.getUserCenter();
    try {
      return userCenter.getUser(userId).getLevel();
    } catch (UserNotFoundException e) {
      e.printStackTrace();
      return -1;
    }
  }

  public static void goToNextDailyChallengeGame() {
    W3ComponentProvider.get().provideRNHelper().sendEvent("dailyChallengeGameRequest", "gameboard");
  }

  /**
   * Both SKU checks return false for any SKU other than the one they test.
   */
  public static boolean isWords1CI() {
    return Words2Application.getInstance().getWordsSku() == Words2Application.WordsSku.Words1;
  }

  public static boolean isWords2CI() {
    return Words2Application.getInstance().getWordsSku() == Words2Application.WordsSku.Words2;
  }

  /**
   * If the custom tile asset manager handles the URL it returns true and no image load or callback
   * happens here; otherwise the image loader reports back through the listener.
   */
  public static void loadImageFromURL(String url) {
    if (W3ComponentProvider.get().provideCustomTileAssetManager().loadAssetForGameboard(url)) {
      return;
    }
    W2ImageLoadingListener listener = new W2ImageLoadingListener() {
      @Override
      public void onLoadingCancelled(String imageUri, View view) {
        Words2Callbacks.imageFailedToLoad(url);
      }

      @Override
      public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // A null or recycled bitmap counts as a failure. PNG is lossless, so the quality value 100
        // has no effect on the bytes, and the length passed on always equals the array length.
        if (bitmap != null && !bitmap.isRecycled()) {
          ByteArrayOutputStream bos = new ByteArrayOutputStream();
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
          byte[] bArray = bos.toByteArray();
          Words2Callbacks.imageFinishedLoading(url, bArray, bArray.length);
        } else {
          Words2Callbacks.imageFailedToLoad(url);
        }
      }

      @Override
      public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
        // Lets the base listener handle the failure too before native code is told.
        super.onLoadingFailed(imageUri, view, failReason);
        Words2Callbacks.imageFailedToLoad(url);
      }
    };
    Words2Application.getInstance().getImageLoader().loadImageFromURL(url, listener);
  }

  /**
   * Returns "{}" when the bridge has no model, so the caller always gets JSON object text.
   */
  public static String retryFetchDailyChallengeGame() {
    String model = W3ComponentProvider.get().provideRNDailyChallengeBridge().getGameModel();
    return (model == null) ? "{}" : model;
  }

  public static void sendDailyChallengeMove(String moveData) {
    W3ComponentProvider.get().provideRNHelper().sendEvent("dailyChallengeMoveMade", moveData);
  }

  /**
   * Stores the flag through the base class first so the sync helper sees the new value when
   * notified for this game id.
   */
  public static void setShouldShowEOGDialog(long gameId, boolean shouldShow) {
    Words2Bindings.setShouldShowEOGDialog(gameId, shouldShow);
    W3ComponentProvider.get().provideBridgeRNDataSyncHelper().onLocalGameDataUpdated(gameId);
  }
}
