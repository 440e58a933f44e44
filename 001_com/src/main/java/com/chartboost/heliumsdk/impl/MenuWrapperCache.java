package com.chartboost.heliumsdk.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

/**
 * Wraps support menu items and submenus in platform-facing wrappers and caches each wrapper by its
 * source object. Repeated calls therefore return the same wrapper instance. Both caches are
 * created lazily on first use, and inputs that are not support types are returned unchanged.
 */
public abstract class MenuWrapperCache {

  public final Context context;
  public SimpleArrayMap<SupportMenuItem, MenuItem> menuItemCache;
  public SimpleArrayMap<SupportSubMenu, SubMenu> subMenuCache;

  public MenuWrapperCache(Context context) {
    this.context = context;
  }

  @SuppressLint("RestrictedApi")
  public final MenuItem wrapMenuItem(MenuItem menuItem) {
    // Only SupportMenuItem instances are wrapped; a plain MenuItem needs no wrapper and is passed
    // through.
    if (menuItem instanceof SupportMenuItem) {
      SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
      if (menuItemCache == null) {
        menuItemCache = new SimpleArrayMap<>();
      }
      MenuItem wrappedMenuItem = menuItemCache.get(menuItem);
      // A cache miss creates one MenuItemWrapperICS and stores it, so later lookups for the same
      // item reuse it.
      if (wrappedMenuItem == null) {
        wrappedMenuItem = new MenuItemWrapperICS(context, supportMenuItem);
        menuItemCache.put(supportMenuItem, wrappedMenuItem);
      }
      return wrappedMenuItem;
    }
    return menuItem;
  }

  @SuppressLint("RestrictedApi")
  public final SubMenu wrapSubMenu(SubMenu subMenu) {
    // Same lazy cache pattern as wrapMenuItem, but it builds a SubMenuWrapper.
    if (subMenu instanceof SupportSubMenu) {
      SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
      if (subMenuCache == null) {
        subMenuCache = new SimpleArrayMap<>();
      }
      SubMenu wrappedMenu = subMenuCache.get(supportSubMenu);
      if (wrappedMenu == null) {
        wrappedMenu = new SubMenuWrapper(context, supportSubMenu);
        subMenuCache.put(supportSubMenu, wrappedMenu);
      }
      return wrappedMenu;
    }
    return subMenu;
  }
}
