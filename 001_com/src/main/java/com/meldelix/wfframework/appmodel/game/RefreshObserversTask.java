/*
 * Tells every registered observer to refresh, passing null for all id collections and true as the
 * last flag, while holding the lock on GameCenter's observer list.
 */
package com.meldelix.wfframework.appmodel.game;

class RefreshObserversTask implements Runnable
{
  final GameCenter gameCenter;

  RefreshObserversTask(final GameCenter inGameCenter)
  {
    gameCenter = inGameCenter;
  }

  @Override
  public void run() {
    synchronized (gameCenter.mObservers) {
      for (final IGameCenterObserver mObserver : gameCenter.mObservers) {
        mObserver.onRefresh(null, null, null, null, null, null, true);
      }
    }
  }
}
