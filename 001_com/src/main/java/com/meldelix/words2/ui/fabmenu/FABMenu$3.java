/*
 * Finishes a menu toggle animation. It clears the animating flag, flips the open state, shows or
 * hides the item panel to match, and tells the menu listener which state it is now in.
 */
package com.meldelix.words2.ui.fabmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FABMenu$3 extends AnimatorListenerAdapter {
  final /* synthetic */ FABMenu menu;
  
  FABMenu$3(FABMenu menu) {
    this.menu = menu;
  }
  
  @Override
  public final void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    this.menu.animating = false;
    this.menu.open = !this.menu.open;
    FABMenu fabMenu = this.menu;
    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a closed panel keeps its layout space.
    int visibility = this.menu.open ? 0 : 4;
    fabMenu.mFabLayout.setVisibility(visibility);
    if (this.menu.open) {
      this.menu.menuListener.onMenuOpen();
      return;
    } 
    this.menu.menuListener.onMenuClosed();
  }
}
