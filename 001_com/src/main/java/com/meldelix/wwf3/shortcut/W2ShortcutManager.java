package com.meldelix.wwf3.shortcut;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@SuppressWarnings("PMD.UnnecessaryConstructor")
@Singleton
public class W2ShortcutManager {
  @Inject
  public W2ShortcutManager() {
    // No dependencies.
  }

  /**
   * Only the exact, case-sensitive title "enable_shortcut" allows a shortcut; a missing or empty
   * extra returns false.
   */
  public boolean shouldCreateShortcut(final Intent pIntent) {
    if (TextUtils.isEmpty(pIntent.getStringExtra("title"))) {
      return false; // If the intent has no title, don't create a shortcut
    }
    String title = pIntent.getStringExtra("title");

    if (title.equals("enable_shortcut")) {
      // return true if the intent's title is "enable_shortcut"
      return true;
    }
    return false; // Otherwise, don't create a shortcut
  }

  public void createShortcut(final Context pContext) {
  }
}
