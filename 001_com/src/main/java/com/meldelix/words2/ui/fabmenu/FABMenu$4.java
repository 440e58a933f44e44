/*
 * After a cell slides up into the button during closing, this puts the cell back at its recorded
 * start y. The next opening animation reads that y as its slide target.
 */
package com.meldelix.words2.ui.fabmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FABMenu$4 extends AnimatorListenerAdapter {
  final /* synthetic */ FABMenu menu;
  
  final /* synthetic */ FABMenuActionItemCell cell;
  
  final /* synthetic */ float startY;
  
  FABMenu$4(FABMenu menu, FABMenuActionItemCell cell, float startY) {
    this.menu = menu;
    this.cell = cell;
    this.startY = startY;
  }
  
  @Override
  public final void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    this.cell.setY(this.startY);
  }
}
