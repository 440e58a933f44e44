package com.meldelix.words2.ui.common.widget;

import android.view.View;

import com.meldelix.words2.ui.main.myprofile.WTLBar;

/**
 * Animates the win/tie/loss bar on reveal and zeroes it on hide; setWinTiesLosses only passes
 * counts to the bar.
 */
public class CommonAnimatableViews$WinBarAnimatableView extends ScrollingAnimatableScrollView$AnimatableView {

  private WTLBar bar;
  private boolean animated;

  public CommonAnimatableViews$WinBarAnimatableView(WTLBar view) {
  
    this.animated = false;
    this.bar = view;
  }

  @Override
  public View getView() {
  
    return this.bar;
  }

  @Override
  public void onJustFullyVisible() {
  
    this.animated = true;
    this.bar.animateBar();
  }

  @Override
  public void onAboutToBeHidden() {
  
    this.bar.zeroBar();
  }

  public void setWinTiesLosses(int wins, int ties, int losses) {
  
    this.bar.setWTL(wins, ties, losses);
  }
}
