/*
 * Makes an item cell visible as soon as its opening slide starts, so the cell shows from the first
 * frame.
 */
package com.meldelix.words2.ui.fabmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FABMenu$5 extends AnimatorListenerAdapter {
  final /* synthetic */ FABMenu menu;
  
  final /* synthetic */ FABMenuActionItemCell cell;
  
  FABMenu$5(FABMenu menu, FABMenuActionItemCell cell) {
    this.menu = menu;
    this.cell = cell;
  }
  
  @Override
  public final void onAnimationStart(Animator animator) { this.cell.setVisibility(0); }
}
