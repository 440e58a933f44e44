/*
 * Runnable that rebuilds the fragment's games list by calling rebuildGamelist(true) each time it
 * is run.
 */
package com.meldelix.words2.ui.main.gamelist;

final class GamelistFragment$38
  implements Runnable
{
  final GamelistFragment fragment;
  
  GamelistFragment$38(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void run()
  {
    fragment.rebuildGamelist(true);
  }
}
