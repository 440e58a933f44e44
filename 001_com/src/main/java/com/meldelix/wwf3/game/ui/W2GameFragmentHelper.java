/*
 * Hooks a game fragment helper receives when attached and detached.
 */
package com.meldelix.wwf3.game.ui;

public interface W2GameFragmentHelper {
  void onAttached();

  void onDetached();
}
