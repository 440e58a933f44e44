/*
 * Coop-party operations added to the base protocol: resync, stats cards, moves, lobby and match
 * timers, exit and rematch.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.protocol.IProtocol;

public interface CoopProtocol extends IProtocol {
  void reSync();

  void showStatsCard(long playerId, long id, String matchId);

  void sendMoveFromPlayer(String move);

  int getLobbyCountdownRemaining();

  float getMatchDurationInSeconds();

  void onUserConfirmedExit();

  void rematch();
}
