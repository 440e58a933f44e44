package com.meldelix.words2.ui.fabmenu;

import android.view.View;

/**
 * Receives taps on the main button, with the menu as the first argument.
 */
public interface FABMenu$OnClickListener {
  void onClick(FABMenu menu, View view);
}
