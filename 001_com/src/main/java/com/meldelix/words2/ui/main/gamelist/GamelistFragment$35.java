package com.meldelix.words2.ui.main.gamelist;

final class GamelistFragment$35
  implements Runnable
{
  final GamelistFragment fragment;
  
  GamelistFragment$35(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void run()
  {
    // mark step 2 done; continue once step 4 is done as well
    fragment.loadFlags = fragment.loadFlags | 2;
    // Set bit 2 before testing bit 4, so whichever of the two tasks finishes last calls
    // onGamelistReady.
    if ((fragment.loadFlags & 0x4) != 0) {
      GamelistFragment.onGamelistReady(fragment);
    }
  }
}
