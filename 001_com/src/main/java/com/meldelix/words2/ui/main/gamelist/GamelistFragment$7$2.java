/*
 * Success path of the discover users load, run on the main thread: hands the loaded list to
 * discoverEntry.setupForDiscoverUsers, then calls isRematchPending on the fragment.
 */
package com.meldelix.words2.ui.main.gamelist;

import java.util.List;

final class GamelistFragment$7$2
  implements Runnable
{
  final GamelistFragment$7 parentCallback;
  final List items;
  
  GamelistFragment$7$2(GamelistFragment$7 param7, List paramList)
  {
    parentCallback = param7;
    items = paramList;
  }
  
  @Override
  public final void run()
  {
    parentCallback.fragment.discoverEntry.setupForDiscoverUsers(items);
    parentCallback.fragment.isRematchPending();
  }
}
