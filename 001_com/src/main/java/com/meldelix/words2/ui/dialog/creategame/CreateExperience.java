/*
 * Kinds of game-creation flow; the model's switch handles only SOLO_PLAY and VS_PLAYER.
 */
package com.meldelix.words2.ui.dialog.creategame;

public enum CreateExperience {
    VS_PLAYER,
    SOLO_PLAY,
    RANDOM,
    REMATCH
}
