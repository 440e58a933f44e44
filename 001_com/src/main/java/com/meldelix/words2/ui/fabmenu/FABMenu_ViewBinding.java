/*
 * ButterKnife binding for the menu. It binds the item panel, the main button and the button
 * container as required views, and unbind nulls them and the target.
 */
package com.meldelix.words2.ui.fabmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class FABMenu_ViewBinding<T extends FABMenu> implements Unbinder {
  protected T target;
  
  @UiThread
  public FABMenu_ViewBinding(T target, View source) {
    this.target = target;
    target.mFabLayout = Utils.findRequiredViewAsType(source, R.id.fab_menu_container, "field 'mFabLayout'", LinearLayout.class);
    // Required lookups throw when a view is missing, so binding a menu either sets all three
    // fields or fails.
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab_menu_button, "field 'mFab'", Button.class);
    target.mFabButtonContainer = Utils.findRequiredViewAsType(source, R.id.fab_menu_button_container, "field 'mFabButtonContainer'", FrameLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    T menu = this.target;
    // Calling unbind twice throws, as target is already null by then.
    if (menu == null)
      throw new IllegalStateException("Bindings already cleared."); 
    menu.mFabLayout = null;
    menu.mFab = null;
    menu.mFabButtonContainer = null;
    this.target = null;
  }
}
