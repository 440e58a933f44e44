package com.meldelix.words2.ui.common.widget;

import android.view.View;

import com.meldelix.words2.myprofile.ui.StatsWordLinear;

import java.util.Locale;

public class CommonAnimatableViews$StatsWordAnimatableView extends ScrollingAnimatableScrollView$AnimatableView {

  private StatsWordLinear wordView;
  private boolean wordShown;
  private String word;
  private int score;
  protected boolean visible;

  public CommonAnimatableViews$StatsWordAnimatableView(StatsWordLinear view) {
  
    this.wordShown = false;
    this.visible = false;
    this.wordView = view;
  }

  @Override
  public View getView() {
  
    return this.wordView;
  }

  @Override
  public void onJustFullyVisible() {
  
    this.visible = true;
    if(null != this.word) {
      this.wordShown = true;
      this.wordView.setWord(this.word, this.score, 0L, true);
    }
  }

  /**
   * Word must not be null; it is upper-cased with a fixed locale so the result does not depend on
   * the device language.
   */
  public void setWord(String word, int score) {
  
    this.word = word.toUpperCase(Locale.ENGLISH);
    this.score = score;
    // Only redrawn immediately while visible; otherwise it appears on the next onJustFullyVisible.
    if(this.visible) 
      this.wordView.setWord(this.word, this.score, 0L, true);
  }

  @Override
  public void onAboutToBeHidden() {
  
    this.visible = false;
    this.wordView.hideWord();
  }
}
