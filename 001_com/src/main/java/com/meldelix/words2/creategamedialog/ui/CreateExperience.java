/*
 * Selects which branch CreateGameDialogModel.startGame runs when the user confirms.
 */
package com.meldelix.words2.creategamedialog.ui;

public enum CreateExperience {
  VS_PLAYER,
  SOLO_PLAY,
  RANDOM,
  REMATCH
}
