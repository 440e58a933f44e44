/*
 * Callback contract whose single method, onDetached, game fragment helpers implement.
 */
package com.meldelix.words2.game.ui;

public interface W2GameFragmentHelper {
    void onDetached();
}
