/*
 * Runnable that turns user entries back on in the fragment's discover entry; discoverEntry must
 * already be non-null.
 */
package com.meldelix.words2.ui.main.gamelist;

final class GamelistFragment$5
  implements Runnable
{
  final GamelistFragment fragment;
  
  GamelistFragment$5(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void run()
  {
    fragment.discoverEntry.setUserEntriesEnabled(true);
  }
}
