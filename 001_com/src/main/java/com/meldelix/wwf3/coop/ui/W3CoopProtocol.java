/*
 * Implements the coop protocol in two ways. Exit, rematch, moves and profile cards become named
 * events sent through RNHelper. The timers read the lobby end time and creation time from the
 * party delegate and turn them into seconds with CoopUtils. The static native methods have no Java
 * body, so a native library must supply their implementations before they are called.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;

import javax.inject.Inject;

public class W3CoopProtocol implements CoopProtocol {
  public RNHelper rnHelper;
  public RNPartyBridge.IDelegate delegate;
  public CoopUtils coopUtils;

  @Inject
  public W3CoopProtocol(RNHelper rnHelper,
                        RNPartyBridge.IDelegate delegate,
                        CoopUtils coopUtils) {
    this.rnHelper = rnHelper;
    this.delegate = delegate;
    this.coopUtils = coopUtils;
  }

  @Override
  public void detach() {

  }

  @Override
  public String getProtocolName() {
    return "CoopProtocol";
  }

  @Override
  public void reSync() {

  }

  @Override
  public int getLobbyCountdownRemaining() {
    // Delegates to CoopUtils. An end time 30 s after the adjusted server time gives 30. A missing
    // end time, or a remainder outside 0–149, is logged and gives 150.
    return coopUtils.getLobbyCountdownTime(delegate.getLobbyEndTime());
  }

  @Override
  public float getMatchDurationInSeconds() {
    // Gives the seconds elapsed since the delegate's creation time. A missing time or a result of
    // zero or less gives 1.0.
    return coopUtils.getMatchDurationInSeconds(delegate.getCreatedAt());
  }

  @Override
  public void onUserConfirmedExit() {
    rnHelper.sendEvent("partyLeave", null);
  }

  @Override
  public void rematch() {
    rnHelper.sendEvent("partyRematch", null);
  }

  @Override
  public void sendMoveFromPlayer(String move) {
    rnHelper.sendEvent("partySendMove", move);
  }

  @Override
  public void showStatsCard(long playerId, long id, String scene) {
    rnHelper.sendEvent("partyShowProfileCards", Double.valueOf(playerId));
  }

  public static native void nativeOnMatchChanged(String matchData);

  public static native void nativeOnBoardChanged(String events);

  public static native void nativeOnStatsChanged(String events);

  public static native void nativeOnNewMove(String events);

  public static native void nativeOnMatchStateChanged(String state);

  public static native void nativeOnTeamsChanged(String events);

  public static native void nativeOnScoresChanged(String events);
}
