/*
 * One-shot global-layout listener for SectionButtonRandom. After a layout pass it sets the
 * divider's height to the friends icon's height and the overlay's height to the whole button's
 * height, then unregisters itself so later layouts leave those heights alone.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meldelix.wwf2.free.ViewUtils;

final class SectionButtonRandom$1
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final SectionButtonRandom owner;

  SectionButtonRandom$1(SectionButtonRandom owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onGlobalLayout()
  {
    if (this.owner.divider != null)
    {
      ViewGroup.LayoutParams layoutParams = this.owner.divider.getLayoutParams();
      layoutParams.height = this.owner.friendsIcon.getHeight();
    }
    // Heights are copied here, in a layout callback, because measured sizes are still zero when
    // the constructor runs.
    this.owner.overlay.getLayoutParams().height = this.owner.getHeight();

    ViewUtils.removeOnGlobalLayoutListener(this.owner.getViewTreeObserver(), this);
  }
}
