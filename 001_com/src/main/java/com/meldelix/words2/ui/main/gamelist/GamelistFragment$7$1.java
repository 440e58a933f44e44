/*
 * Error path of the discover users load, run on the main thread: updates entry visibility, then
 * calls isRematchPending on the fragment.
 */
package com.meldelix.words2.ui.main.gamelist;

final class GamelistFragment$7$1
  implements Runnable
{
  final GamelistFragment$7 parentCallback;
  
  GamelistFragment$7$1(GamelistFragment$7 param7)
  {
    parentCallback = param7;
  }
  
  @Override
  public final void run()
  {
    parentCallback.fragment.updateEntryVisibility();
    parentCallback.fragment.isRematchPending();
  }
}
