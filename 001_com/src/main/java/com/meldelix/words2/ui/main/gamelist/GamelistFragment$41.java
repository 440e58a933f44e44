/*
 * Records a start time and blocks while refreshLock[0] shows the games list is still being built,
 * then posts the entry refresh step and stops the highlight timer.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf2.free.ConnectivityChecker;
import com.meldelix.wwf2.free.ViewUtils;

final class GamelistFragment$41
  implements Runnable
{
  final GamelistFragment fragment;
  
  GamelistFragment$41(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void run()
  {
    fragment.highlightCell.startTime = System.nanoTime();
    // wait while the games list is still being built
    if (fragment.refreshLock[0]) {
      // The flag is read again under the monitor, so the thread only waits while it is still true;
      // code that clears it must notify refreshLock, or each wait runs its full timeout.
      synchronized (fragment.refreshLock)
      {
        while (fragment.refreshLock[0])
        {
          try
          {
            fragment.refreshLock.wait(GamelistFragment.MAX_ENTRY_COUNT);
          }
          catch (InterruptedException localInterruptedException) {}
          new StringBuilder("Building the gameslist timed out after ").append(GamelistFragment.MAX_ENTRY_COUNT).append(" ms");
          // Each time a wait returns, connectivity is checked before the flag is tested again; an
          // interrupt is swallowed and the loop goes on.
          ConnectivityChecker.checkConnectivity();
        }
      }
    }
    ViewUtils.post(new GamelistFragment$41$1(this));
    fragment.highlightCell.stop();
  }
}
