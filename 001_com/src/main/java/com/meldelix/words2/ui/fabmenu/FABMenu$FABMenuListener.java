package com.meldelix.words2.ui.fabmenu;

/**
 * Told once the open or close animation has fully ended.
 */
public interface FABMenu$FABMenuListener {
  void onMenuClosed();
  
  void onMenuOpen();
}
