/*
 * Reads two on/off flags from the "wwf3_tappable_friends_photo" optimization once, in the
 * constructor, and exposes them through getters; later changes to the optimization do not reach
 * this instance.
 */
package com.meldelix.wwf3.tappablefriends.domain;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TappableFriendsEOSConfig {
  private final EOSManager eosManager;

  // Variables
  private boolean masterOn;
  private boolean gamesListOn;

  @Inject
  public TappableFriendsEOSConfig(EOSManager eosManager){
    this.eosManager = eosManager;

    // Both flags come from the same optimization object, and false is passed as the fallback for
    // each.
    Optimization optimization = this.eosManager.getOptimization("wwf3_tappable_friends_photo");
    this.masterOn = EOSManager.getOptimizationVariable(optimization, "master", false);
    this.gamesListOn = EOSManager.getOptimizationVariable(optimization, "gameslist", false);
  }

  public boolean isMasterOn() { return this.masterOn; }
  public boolean isGamesListOn() { return this.gamesListOn; };
}
