package com.meldelix.words2.ui.fabmenu;

/**
 * Callback for a single action item.
 */
public interface FABMenuActionItem$OnClickListener {
  void onClick();
}
