/*
 * Listener attached to each expand animation that SectionEntryYourMoves.startUnreadChatsUpdate
 * starts. It counts running animations in the shared static counter. When the count returns to
 * zero, it tells the stored game-list fragment that animations have finished.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.view.animation.Animation;

import com.meldelix.wwf2.free.AnimationListenerAdapter;

final class SectionEntryYourMoves$1 extends AnimationListenerAdapter
{
  SectionEntryYourMoves$1(SectionEntryYourMoves entry)
  {
    super();
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    SectionEntryYourMoves.animationCounter.incrementAndGet();
  }

  /**
   * Example: with two rows animating, the counter goes 0, 1, 2 as they start and 2, 1, 0 as they
   * end; only the second end notifies the fragment.
   */
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // The last finished animation notifies the game list
    if (SectionEntryYourMoves.animationCounter.decrementAndGet() == 0)
      SectionEntryYourMoves.gamelistFragment.notifyAnimationsFinished();
  }
}
