package com.meldelix.words2.ui.common.widget;

import android.view.View;
import android.widget.TextView;

import com.meldelix.words2.myprofile.ui.StrengthMeterView;

public class CommonAnimatableViews$WordStrengthAnimatableView extends ScrollingAnimatableScrollView$AnimatableView {

  private StrengthMeterView meter;
  private int level;
  private float strength;

  public CommonAnimatableViews$WordStrengthAnimatableView(StrengthMeterView view, TextView textView) {
  
    this.level = 0;
    this.meter = view;
    this.meter.setTextView(textView);
  }

  @Override
  public View getView() {
  
    return this.meter;
  }

  public void setStrength(int newlevel, float newstrength) {
  
    this.setStrength(newlevel, newstrength, false);
  }

  /**
   * Forcing animates from the previous level and strength before the new ones are stored; these
   * must run in this order.
   */
  public void setStrength(int newlevel, float newstrength, boolean force) {
  
    if(force) 
      this.meter.setMeterStrength(this.level, newlevel, this.strength, newstrength);
    this.level = newlevel;
    this.strength = newstrength;
  }

  @Override
  public void onJustFullyVisible() {
  
    // Each reveal animates from empty to the stored level, and each hide back to empty.
    this.meter.setMeterStrength(0, this.level, 0.0F, this.strength);
  }

  @Override
  public void onAboutToBeHidden() {
  
    this.meter.setMeterStrength(this.level, 0, this.strength, 0.0F);
  }
}
