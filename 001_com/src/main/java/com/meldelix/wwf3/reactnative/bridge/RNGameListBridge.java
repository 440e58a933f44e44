/*
 * Exposes the game list to React Native JavaScript as the module RNGameListBridge. Most methods
 * pass their arguments straight to an injected IDelegate. onViewAppear, onViewDisappear,
 * commChannelCellPress and showWordRivals instead post a runnable holding this bridge to the UI
 * thread, and prePullToRefresh and handleSendMoveToRNResponse post one to a background thread.
 * markGameOutOfSync skips the delegate and goes to the game center through the Words2Application
 * singleton. The delegate is injected in the constructor, so it is set before any call arrives.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.chartboost.heliumsdk.impl.ShowWordRivalsRunnable;
import com.chartboost.heliumsdk.impl.CommChannelCellPressRunnable;
import com.chartboost.heliumsdk.impl.PrePullToRefreshTask;
import com.chartboost.heliumsdk.impl.SendMoveResponseRunnable;
import com.chartboost.heliumsdk.impl.GameListViewDisappearTask;
import com.chartboost.heliumsdk.impl.GameListViewAppearTask;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.game.data.GameNotFoundException;

import javax.inject.Inject;

public class RNGameListBridge extends ReactContextBaseJavaModule {
  /**
   * Contract of the injected delegate; methods taking a Promise leave resolving it to the
   * implementation. Six of these members are never called directly by the bridge, which posts
   * runnables for them instead: onViewAppear, onViewDisappear, prePullToRefresh,
   * commChannelCellPress, showWordRivals and handleSendMoveToRNResponse.
   */
  public interface IDelegate {
    void onViewAppear();
    void onViewDisappear();
    void handleResyncGamesResponse(ReadableArray returnedGames, Boolean forcePrePullToRefresh);
    void handlePrepollLogic();
    void prePullToRefresh();

    void syncPracticeGameToNative(ReadableMap returnedGame, Promise promise);

    void handlePostSoloChallengeCreate(Double soloChallengeID);

    void commChannelCellPress(String jsonString, String layoutId, String cellId);

    void handleNewMoveResponse(ReadableMap response);

    void debugCreateGameViaNative(Double gameID);

    void handleCreateGameResponse(ReadableMap returnedGame, Promise callback);

    void showWordRivals(long wordRivalsGameId);

    void handleFetchGamesResponse(ReadableMap returnedGame, Promise callback);

    void handleSendMoveToRNResponse(ReadableMap params, Double coordinateX, String coordinateY);

    void handleGameDataUpdateResponse(ReadableMap response, Promise promise);

    void isGameIdAvailable(Double gameId, Promise callback);

    void showGame(long gameId, Promise promise);

    void detectDiffInGames(ReadableMap returnedGame, Promise callback);
  }

  /**
   * Set by W2ComponentProvider injection in the constructor; every forwarding method dereferences
   * it without a null check.
   */
  @Inject public IDelegate mDelegate;

  public RNGameListBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    W2ComponentProvider.get().inject(this);
  }

  @Override
  public String getName() {
    return "RNGameListBridge";
  }

  @ReactMethod
  public void onViewAppear() {
    UIUtils.runOnUIThread(new GameListViewAppearTask(this));
  }

  @ReactMethod
  public void onViewDisappear() {
    UIUtils.runOnUIThread(new GameListViewDisappearTask(this));
  }
  @ReactMethod
  public void handleResyncGamesResponse(ReadableArray returnedGames, Boolean forcePrePullToRefresh) {
    mDelegate.handleResyncGamesResponse(returnedGames, forcePrePullToRefresh);
  }
  @ReactMethod
  public void handleRNPrePollLogic(Promise callback) {
    // The promise is resolved with true only after handlePrepollLogic returns. If the delegate
    // throws, the promise is left unresolved and the exception goes back to React Native.
    mDelegate.handlePrepollLogic();
    callback.resolve(true);
  }
  @ReactMethod
  public void prePullToRefresh() {
    // Unlike the view callbacks above, this task is posted to a background thread rather than the
    // UI thread.
    UIUtils.runOnBackgroundThread(new PrePullToRefreshTask(this));
  }
  @ReactMethod
  public void debugCreateGameViaNative(Double gameId) {
    mDelegate.debugCreateGameViaNative(gameId);
  }
  @ReactMethod
  public void commChannelCellPress(String jsonString, String layoutId, String cellId) {
    UIUtils.runOnUIThread(new CommChannelCellPressRunnable(this, jsonString, layoutId, cellId));
  }
  @ReactMethod
  public void showWordRivals(Double wordRivalsGameId) {
    UIUtils.runOnUIThread(new ShowWordRivalsRunnable(this, wordRivalsGameId));
  }
  @ReactMethod
  public void handleNewMoveResponse(ReadableMap response) {
    mDelegate.handleNewMoveResponse(response);
  }
  @ReactMethod
  public void handleFetchGamesResponse(ReadableMap returnedGame, Promise callback) {
    mDelegate.handleFetchGamesResponse(returnedGame, callback);
  }
  @ReactMethod
  public void handlePostSoloChallengeCreate(Double soloChallengeID) {
    mDelegate.handlePostSoloChallengeCreate(soloChallengeID);
  }
  @ReactMethod
  public void syncPracticeGameToNative(ReadableMap kickoffMoveDataDict, Promise promise) {
    mDelegate.syncPracticeGameToNative(kickoffMoveDataDict, promise);
  }
  @ReactMethod
  public void handleSendMoveToRNResponse(ReadableMap params, Double coordinateX, String coordinateY) {
    UIUtils.runOnBackgroundThread(new SendMoveResponseRunnable(this, params, coordinateX, coordinateY));
  }
  @ReactMethod
  public void handleCreateGameResponse(ReadableMap returnedGame, Promise callback) {
    mDelegate.handleCreateGameResponse(returnedGame, callback);
  }
  @ReactMethod
  public void handleGameDataUpdateResponse(ReadableMap response, Promise promise) {
    mDelegate.handleGameDataUpdateResponse(response, promise);
  }
  @ReactMethod
  public void isGameIdAvailable(Double gameId, Promise callback) {
    mDelegate.isGameIdAvailable(gameId, callback);
  }

  @ReactMethod
  public void markGameOutOfSync(Double gameId_double, String reason) {
    try {
      // JavaScript numbers arrive as Double, and longValue drops any fraction, so 42.0 becomes 42
      // and 42.9 also becomes 42. A null argument throws NullPointerException, which the catch
      // below does not cover.
      long gameId = gameId_double.longValue();
      // The game is marked only if it is not already out of sync, so later reasons for the same
      // game are not passed on. An unknown id throws GameNotFoundException, which is swallowed,
      // making the call a no-op.
      if (!Words2Application.getInstance().getGameCenter().getGame(gameId).isGameOutOfSync()) {
        Words2Application.getInstance().getGameCenter().markGameAsOutOfSync(gameId, reason);
      }
    } catch (GameNotFoundException ignored) {
    }
  }

  @ReactMethod
  public void showGame(Double gameId_double, Promise promise) {
    // Same Double-to-long truncation as markGameOutOfSync, but there is no catch here, and what
    // happens with an unknown id is up to the delegate.
    long gameId = gameId_double.longValue();
    mDelegate.showGame(gameId, promise);
  }
  @ReactMethod
  public void detectDiffInGames(ReadableMap returnedGame, Promise callback) {
    mDelegate.detectDiffInGames(returnedGame, callback);
  }
}
