/*
 * Forwards taps on the main floating button to the menu's own listener, passing the menu along,
 * and does nothing when none is set.
 */
package com.meldelix.words2.ui.fabmenu;

import android.view.View;

final class FABMenu$2 implements View.OnClickListener {
  final /* synthetic */ FABMenu menu;
  
  FABMenu$2(FABMenu menu) {
    this.menu = menu;
  }
  
  @Override
  public final void onClick(View view) {
    if (this.menu.onClickListener != null)
      this.menu.onClickListener.onClick(this.menu, view); 
  }
}
