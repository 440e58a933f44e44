/*
 * Runnable that records a games_opened session statistic for the game currently open in the
 * GameCenter. The statistic is tagged with wordlist and the game's language-and-country code. FAST
 * board mode increments a milestone counter; any other mode increments a plain value counter.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;

public final class GamesOpenedTrackRunnable implements Runnable {
   public final GameCenter gameCenter;
   public final ZTrackManager trackManager;

   @Override
   public final void run() {
      GameCenter gameCenter = this.gameCenter;
      ZTrackManager trackManager = this.trackManager;
      // If the current game id resolves to no game, GameNotFoundException is caught and the run
      // ends without tracking anything.
      try {
         Game game = gameCenter.getGame(gameCenter.getCurrentGameId());
         String languageCode = GameLanguage.toLanguageAndCountryCode(game.getGameLanguage());
         // Only FAST goes to the milestone counter; every other board mode uses the value counter
         // with the same three arguments.
         if(game.getGameBoardMode() == GameBoardMode.FAST) {
            trackManager.ztSessionStatCounterIncrementMilestone("games_opened", "wordlist", languageCode);
         } else {
            trackManager.ztSessionStatCounterIncrementValue("games_opened", "wordlist", languageCode);
         }
      } catch (GameNotFoundException e) {
      }

   }

   public GamesOpenedTrackRunnable(GameCenter gameCenter, ZTrackManager trackManager) {
      this.gameCenter = gameCenter;
      this.trackManager = trackManager;
   }
}
