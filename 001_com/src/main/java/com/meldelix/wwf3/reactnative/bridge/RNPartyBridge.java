/*
 * Exposes a React Native module that relays party and match events from JavaScript to a native
 * delegate. Each React method passes its argument straight to the delegate method of the same
 * name, with no checks and no thread change. The delegate therefore runs on the thread React uses
 * for module calls. Payloads arrive as plain strings that the delegate must interpret itself.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;

import javax.inject.Inject;

public class RNPartyBridge extends ReactContextBaseJavaModule {

  /**
   * Implemented on the native side. getCreatedAt and getLobbyEndTime belong to the contract, but
   * no React method here calls them. Every other method matches one React method by name.
   */
  public interface IDelegate {
    String getCreatedAt();

    String getLobbyEndTime();

    void handleCreatedAtUpdated(String createdAtNode);

    void handleLobbyEndTimeUpdated(String lobbyEndNode);

    void onScoresChanged(String parameters);

    void onNewMove(String parameters);

    void onMatchChanged(String parameters);

    void onMatchStateChanged(String parameters);

    void onGameModelUpdate(String parameters);

    void onStatsChange(String parameters);

    void onTeamsChanged(String parameters);

    void activateCoopGame();

    void navigateToPartyGame();

    void activateDuel();

    void reset();
  }

  @Inject
  public IDelegate mDelegate;

  public RNPartyBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    W2ComponentProvider.get().inject(this);
  }

  @Override
  public String getName() {
    return "RNPartyBridge";
  }

  @ReactMethod
  public void handleCreatedAtUpdated(String createdAtNode) {
    mDelegate.handleCreatedAtUpdated(createdAtNode);
  }

  @ReactMethod
  public void handleLobbyEndTimeUpdated(String lobbyEndNode) {
    mDelegate.handleLobbyEndTimeUpdated(lobbyEndNode);
  }

  @ReactMethod
  public void onScoresChanged(String parameters) {
    mDelegate.onScoresChanged(parameters);
  }

  @ReactMethod
  public void onNewMove(String parameters) {
    mDelegate.onNewMove(parameters);
  }

  @ReactMethod
  public void onMatchChanged(String parameters) {
    mDelegate.onMatchChanged(parameters);
  }

  @ReactMethod
  public void onMatchStateChanged(String parameters) {
    mDelegate.onMatchStateChanged(parameters);
  }

  @ReactMethod
  public void onGameModelUpdate(String parameters) {
    mDelegate.onGameModelUpdate(parameters);
  }

  @ReactMethod
  public void onStatsChange(String parameters) {
    mDelegate.onStatsChange(parameters);
  }

  @ReactMethod
  public void onTeamsChanged(String parameters) {
    mDelegate.onTeamsChanged(parameters);
  }

  @ReactMethod
  public void activateCoopGame() {
    mDelegate.activateCoopGame();
  }

  @ReactMethod
  public void navigateToPartyGame() {
    mDelegate.navigateToPartyGame();
  }

  @ReactMethod
  public void activateDuel() {
    mDelegate.activateDuel();
  }

  @ReactMethod
  public void reset() {
    mDelegate.reset();
  }
}
