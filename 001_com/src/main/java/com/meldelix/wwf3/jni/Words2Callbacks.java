/*
 * Forwards app and React Native events into the native game board. Many methods wrap the native
 * call in a lambda and post it through the lifecycle delegate's runOnGLThread, so the native side
 * runs on the GL thread rather than the caller's. Image results, move requests, game loads and
 * move-notification updates go through a statically registered GameBoardCallBacksDelegate instead,
 * which decides when they run; they are silently dropped while no delegate is registered.
 * createGameBoardWrapper, destroyGameBoardWrapper and setJniContext call native code directly on
 * the calling thread. A board should register with setGameBoardCallBacksDelegate before its events
 * arrive and remove itself with unsetGameBoardCallBacksDelegate.
 */
package com.meldelix.wwf3.jni;

import android.content.Context;

import com.chartboost.heliumsdk.impl.nw1;
import com.chartboost.heliumsdk.impl.uw1;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wwf3.game.gameboard.GameboardDataDelegate;

/**
 * Class to communicate events/callbacks from Java to Native
 */
public class Words2Callbacks {
  /**
   * Null means no board is attached. Most readers copy it into a local first, so a concurrent
   * unset between the null check and the call cannot cause a NullPointerException.
   */
  private static GameBoardCallBacksDelegate sGameBoardCallBacksDelegate;

  /**
   * Parameters are final so the lambda can capture them; the native call happens later on the GL
   * thread, not before this method returns.
   */
  public static void callbackfromReactNative(final int functionId, final String param) {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> {
      NativeWords2Callbacks.nativeCallbackFromReactNative(functionId, param);
    });
  }

  public static void callfromReactNative(final String functionID, final String param) {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> {
      NativeWords2Callbacks.nativeCallFromReactNative(functionID, param);
    });
  }

  /**
   * Runs synchronously on the caller's thread, unlike the GL-thread posts, so callers must already
   * be on a thread the native side accepts.
   */
  public static void createGameBoardWrapper() {
    NativeWords2Callbacks.nativeCreateGameBoardWrapper();
  }

  public static void destroyGameBoardWrapper() {
    NativeWords2Callbacks.nativeDestroyGameBoardWrapper();
  }

  public static void forceNativeCrash() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(NativeWords2Callbacks::forceNativeCrash);
  }

  /**
   * Without a registered delegate the failure is never reported to native code.
   */
  public static void imageFailedToLoad(String url) {
    GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
    if (delegate != null) {
      delegate.queueAttachedToGameEvent(() -> NativeWords2Callbacks.nativeImageFailedToLoad(url));
    }
  }

  public static void imageFinishedLoading(String url, byte[] imgData, int imgDataSize) {
    GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
    if (delegate != null) {
      delegate.queueAttachedToGameEvent(() -> NativeWords2Callbacks.nativeImageFinishedLoading(url, imgData, imgDataSize));
    }
  }

  /**
   * The current game manager is looked up immediately on the calling thread, but its use is
   * deferred until the board is loaded. When no current game exists, the corrupt-game dialog
   * appears only if a handler is set, and the exception is always logged. With no delegate,
   * nothing happens and no lookup is made.
   */
  public static void loadCurrentGame() {
    if (sGameBoardCallBacksDelegate == null) {
      return;
    }
    try {
      final IGameManager gameManager = W2ComponentProvider.get().provideGameCenter().getCurrentGameManager();
      sGameBoardCallBacksDelegate.runWhenGameboardLoaded(new uw1(gameManager));
    } catch (GameNotFoundException e) {
      GameboardDataDelegate.IGameboardDialogHandler gameboardDialogHandler = W2ComponentProvider.get().provideGameboardDataDelegate().getGameboardDialogHandler();
      if (gameboardDialogHandler != null) {
        gameboardDialogHandler.showCorruptGameMessage();
      }
      W2ComponentProvider.get().provideExceptionLogger().caughtException(new Exception("GameNotFound in loadCurrentGame"));
    }
  }

  public static void nativeRawBitmapFinishedLoading(String tilesetId, byte[] img, int len, int size, int viewtype, boolean isfolderv2) {
    GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
    if (delegate != null) {
      delegate.queueAttachedToGameEvent(() -> NativeWords2Callbacks.nativeRawBitmapFinishedLoading(tilesetId, img, len, size, viewtype, isfolderv2));
    }
  }

  /**
   * All eight move arguments are captured in a Runnable that waits for the board to finish
   * loading.
   */
  public static void nativeRequestPartialMoveWithTileIdsRN(final String moveType, final long col, final long row, final long moveScore, final long moveTime, final String tileIds, final boolean makeMove, final int id) {
    GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
    if (delegate != null) {
      delegate.runWhenGameboardLoaded(new nw1(moveType, col, row, moveScore, moveTime, tileIds, makeMove, id));
    }
  }

  public static void onAdFinished() {
    // Targets Words2Bindings rather than NativeWords2Callbacks.
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(Words2Bindings::nativeOnAdFinished);
  }

  public static void onBackButtonPressed() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(NativeWords2Callbacks::nativeOnBackButtonPressed);
  }

  public static void onFatalError(final long status, final String errorString) {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnFatalError(status, errorString));
  }

  public static void onHiddenChanged(final boolean hidden) {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(() -> NativeWords2Callbacks.nativeOnHiddenChanged(hidden));
  }

  public static void onLevelUp() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(NativeWords2Callbacks::nativeOnLevelUp);
  }

  public static void onLowMemory() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(NativeWords2Callbacks::nativeOnLowMemory);
  }

  public static void onNavigatedToGameboard() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(NativeWords2Callbacks::nativeOnNavigatedToGameboard);
  }

  public static void onWarmLaunch() {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(NativeWords2Callbacks::nativeOnWarmLaunch);
  }

  /**
   * Identical to loadCurrentGame, including its no-delegate and missing-game behaviour.
   */
  public static void refreshCurrentGame() {
    loadCurrentGame();
  }

  /**
   * Lets a caller batch several native calls into one GL-thread task so they run back to back.
   */
  public static void runSetOfCallbacks(Runnable runnable) {
    W2ComponentProvider.get().provideGameboardLifecycleDelegate().runOnGLThread(runnable);
  }

  public static void setGameBoardCallBacksDelegate(GameBoardCallBacksDelegate delegate) {
    sGameBoardCallBacksDelegate = delegate;
  }

  public static void setJniContext(Context context) {
    NativeWords2Callbacks.nativeSetContext(context);
  }

  /**
   * Compares by reference so that a board being torn down after a newer one registered does not
   * clear the newer delegate.
   */
  public static void unsetGameBoardCallBacksDelegate(GameBoardCallBacksDelegate delegate) {
    if (sGameBoardCallBacksDelegate == delegate) {
      sGameBoardCallBacksDelegate = null;
    }
  }

  /**
   * Uses the delegate's third scheduling mode, runWhenAttachedToGame.
   */
  public static void updateMoveNotifications() {
    GameBoardCallBacksDelegate delegate = sGameBoardCallBacksDelegate;
    if (delegate != null) {
      delegate.runWhenAttachedToGame(NativeWords2Callbacks::nativeUpdateMoveNotifications);
    }
  }

  /**
   * Three scheduling hooks; when each runnable actually runs is decided by the implementation.
   */
  public interface GameBoardCallBacksDelegate {
    public void queueAttachedToGameEvent(Runnable runnable);

    public void runWhenAttachedToGame(Runnable runnable);

    public void runWhenGameboardLoaded(Runnable runnable);
  }
}
