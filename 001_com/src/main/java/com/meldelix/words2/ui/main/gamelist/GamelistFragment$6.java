/*
 * Runnable that refreshes RemoteConfig2 and then refreshes the weekly challenge group once that
 * call returns.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf2.free.RemoteConfig2;

final class GamelistFragment$6
  implements Runnable
{
  final GamelistFragment fragment;
  
  GamelistFragment$6(GamelistFragment paramGamelistFragment)
  {
    fragment = paramGamelistFragment;
  }
  
  @Override
  public final void run()
  {
    RemoteConfig2.getInstance().refresh();
    fragment.refreshWeeklyChallengeGroup();
  }
}
