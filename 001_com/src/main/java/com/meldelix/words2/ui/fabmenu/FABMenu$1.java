/*
 * Click handler shared by one action cell's icon and labels. It runs that item's action, then
 * toggles the menu through its animation without a dismiss analytics flag.
 */
package com.meldelix.words2.ui.fabmenu;

import android.view.View;

final class FABMenu$1 implements View.OnClickListener {
  final /* synthetic */ FABMenu menu;
  
  final /* synthetic */ FABMenuActionItem item;
  
  FABMenu$1(FABMenu menu, FABMenuActionItem item) {
    this.menu = menu;
    this.item = item;
  }
  
  @Override
  public final void onClick(View view) {
    this.item.onClick();
    this.menu.startActivityWithAnimation();
  }
}
