/*
 * Animation listener for SectionEntryUpsell. It sets the row to GONE once the collapse animation
 * ends, so the row no longer takes layout space after shrinking.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.view.View;
import android.view.animation.Animation;

import com.meldelix.wwf2.free.AnimationListenerAdapter;

final class SectionEntryUpsell$1 extends AnimationListenerAdapter
{
  final SectionEntryUpsell owner;

  SectionEntryUpsell$1(SectionEntryUpsell owner)
  {
    super();
    this.owner = owner;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    this.owner.setVisibility(View.GONE);
  }
}
