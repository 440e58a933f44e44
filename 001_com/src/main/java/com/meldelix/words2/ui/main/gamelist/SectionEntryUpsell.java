/*
 * Dismissable upsell row in the game list, built with the first base flag true, upsell title and
 * subtitle strings, and a close button. toggleExpanded flips a visible flag. Showing is immediate,
 * while hiding runs a 750 ms collapse animation whose listener sets the view GONE at the end.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

import com.meldelix.words2.ui.common.SectionEntryNormal;
import com.meldelix.wwf2.free.CollapseAnimation;
import com.meldelix.wwf2.free.R;

public class SectionEntryUpsell extends SectionEntryNormal {
  private int animationDuration = 750;
  private boolean visible = true;
  /**
   * Shared by every collapse, so the view is hidden when the animation ends, not when it starts.
   */
  Animation.AnimationListener hideListener = new SectionEntryUpsell$1(this);

  public SectionEntryUpsell(Context context) {
    super(context, true, false);

    setMainText(getContext().getString(R.string.upsell_title));
    setSubText(getContext().getString(R.string.upsell_subtext));
    showCloseButton();
  }

  @Override
  public final void toggleExpanded() {
    this.visible = (!this.visible);
    if (this.visible) {
      // Showing is not animated; the row reappears at once.
      setVisibility(View.VISIBLE);
    } else {
      // Collapse first; the listener hides the view when the animation ends
      CollapseAnimation collapseAnimation = new CollapseAnimation(this, 1.0F, 0.0F, 1.0F, 0.0F, 1, 0.5F, 1, 0.5F);
      collapseAnimation.height = getHeight();
      collapseAnimation.setAnimationListener(this.hideListener);
      collapseAnimation.setDuration(this.animationDuration);
      collapseAnimation.setInterpolator(new AccelerateInterpolator(1.0F));
      startAnimation(collapseAnimation);
    }
  }
}
