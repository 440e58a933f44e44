/*
 * Main thread step that updates entry visibility and the weekly challenge group, then posts the
 * highlight step 50 ms later, so the choice of entry comes after these updates.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.wwf2.free.ViewUtils;

final class GamelistFragment$41$1
  implements Runnable
{
  final GamelistFragment$41 parentTask;
  
  GamelistFragment$41$1(GamelistFragment$41 param1)
  {
    parentTask = param1;
  }
  
  @Override
  public final void run()
  {
    parentTask.fragment.updateEntryVisibility();
    parentTask.fragment.refreshWeeklyChallengeGroup();
    ViewUtils.post(new GamelistFragment$41$1$1(this), 50L);
  }
}
