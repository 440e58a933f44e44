package com.meldelix.words2.ui.common.widget;

import android.view.View;

import com.meldelix.words2.myprofile.ui.SectionEntryRing;

/**
 * Drives the ring from 0 to its target when shown and back to 0 when hidden.
 */
public class CommonAnimatableViews$RingTextAnimatableView extends ScrollingAnimatableScrollView$AnimatableView {

  private SectionEntryRing ring;
  private int target;

  public CommonAnimatableViews$RingTextAnimatableView(SectionEntryRing view) {
  
    this.target = 0;
    this.ring = view;
  }

  @Override
  public View getView() {
  
    return this.ring;
  }

  public void setTarget(int targetValue) {
  
    this.target = targetValue;
  }

  @Override
  public void onJustFullyVisible() {
  
    this.ring.init(0, this.target);
  }

  @Override
  public void onAboutToBeHidden() {
  
    this.ring.init(this.target, 0);
  }
}
