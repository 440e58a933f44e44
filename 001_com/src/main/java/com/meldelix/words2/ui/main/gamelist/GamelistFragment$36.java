/*
 * Runnable that passes its fragment to GamelistFragment.onGamelistReady each time it runs, with no
 * load-flag check first.
 */
package com.meldelix.words2.ui.main.gamelist;

final class GamelistFragment$36
  implements Runnable
{
  final GamelistFragment fragment;
  
  GamelistFragment$36(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void run()
  {
    GamelistFragment.onGamelistReady(fragment);
  }
}
