/*
 * Implements RNPartyBridge.IDelegate and W2GameFragmentHelper as one singleton that passes
 * party-game events from React Native into native code. JSON model strings for the board, moves,
 * match, match state, teams, stats and scores are each forwarded to the matching W3CoopProtocol
 * native method inside Words2Callbacks.runSetOfCallbacks. It also keeps the latest lobby end time,
 * creation time and board mode as plain fields, exposing the two times through getters. It starts
 * the co-op game by posting a task to the UI thread.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.chartboost.heliumsdk.impl.StartCoopGameRunnable;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.coop.ui.W3CoopProtocol;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.ui.W2GameFragmentHelper;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf3.reactnative.RNHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3PartyBridgeDelegate implements RNPartyBridge.IDelegate, W2GameFragmentHelper {
    @Inject public GameCenter mGameCenter;
    @Inject public RNHelper mRNHelper;

    /**
     * Last values received from the bridge; they are null until the first update and reset does
     * not clear them.
     */
    public String createdAt;
    public String lobbyEndTime;
    /**
     * Set by activateCoopGame or activateDuel; null until one of them runs.
     */
    public GameBoardMode gameBoardMode;

    @Inject
    public W3PartyBridgeDelegate() {
        // Injects fields through W3ComponentProvider; when built by W3PartyBridgeDelegate_Factory,
        // the factory then assigns mGameCenter and mRNHelper again from its own providers.
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void reset() {
    }

    @Override
    public void navigateToPartyGame() {
        // The runnable receives this delegate and is handed to UIUtils.runOnUIThread.
        UIUtils.runOnUIThread(new StartCoopGameRunnable(this));
    }

    @Override
    public void handleLobbyEndTimeUpdated(String endTimeString) {
        lobbyEndTime = endTimeString;
    }

    @Override
    public String getLobbyEndTime() { return lobbyEndTime; }

    @Override
    public void handleCreatedAtUpdated(String createdAt) { this.createdAt = createdAt; }

    @Override
    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    public void onAttached() {
      // Tells JavaScript the board is attached by sending the partyGameboardAttached event with no
      // payload.
      mRNHelper.sendEvent("partyGameboardAttached", null);
    }

    @Override
    public void onDetached() {

    }

    @Override
    public void activateCoopGame() {
        gameBoardMode = GameBoardMode.COOP;
    }

    @Override
    public void activateDuel() {
        gameBoardMode = GameBoardMode.LIGHTNING_DUEL;
    }

    @Override
    public void onGameModelUpdate(String gameModelJsonString) {
        // This and the six forwarders below pass their JSON string along unparsed, each inside
        // Words2Callbacks.runSetOfCallbacks.
        Words2Callbacks.runSetOfCallbacks(() -> W3CoopProtocol.nativeOnBoardChanged(gameModelJsonString));
    }

    @Override
    public void onNewMove(String moveModelJsonString) {
        Words2Callbacks.runSetOfCallbacks(() -> W3CoopProtocol.nativeOnNewMove(moveModelJsonString));
    }

    @Override
    public void onMatchChanged(String matchModelJsonString) {
        Words2Callbacks.runSetOfCallbacks(() -> W3CoopProtocol.nativeOnMatchChanged(matchModelJsonString));
    }

    @Override
    public void onMatchStateChanged(String matchStateModelJsonString) {
        Words2Callbacks.runSetOfCallbacks(() -> W3CoopProtocol.nativeOnMatchStateChanged(matchStateModelJsonString));
    }

    @Override
    public void onTeamsChanged(String teamsModelJsonString) {
        Words2Callbacks.runSetOfCallbacks(() -> W3CoopProtocol.nativeOnTeamsChanged(teamsModelJsonString));
    }

    @Override
    public void onStatsChange(String statsModelJsonString) {
        Words2Callbacks.runSetOfCallbacks(() -> W3CoopProtocol.nativeOnStatsChanged(statsModelJsonString));
    }

    @Override
    public void onScoresChanged(String scoresModelJsonString) {
        Words2Callbacks.runSetOfCallbacks(() -> W3CoopProtocol.nativeOnScoresChanged(scoresModelJsonString));
    }
}
