/*
 * Runnable that asks its fragment to show the friends dialog; the fragment's showFriendsDialog
 * does the actual work.
 */
package com.meldelix.words2.ui.main.gamelist;

final class GamelistFragment$39
  implements Runnable
{
  final GamelistFragment fragment;
  
  GamelistFragment$39(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void run()
  {
    fragment.showFriendsDialog();
  }
}
