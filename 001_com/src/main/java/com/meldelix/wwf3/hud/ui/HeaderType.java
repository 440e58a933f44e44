/*
 * Enumerates header variants, each bound to a fixed string key that getKey returns; INVALID
 * carries the empty key, and no key changes after construction.
 */
package com.meldelix.wwf3.hud.ui;

import androidx.annotation.NonNull;

public enum HeaderType {
  INVALID(""),
  GAMESLIST_HEADER("gameslist_header"),
  ACHIEVEMENT_SCREEN_HEADER("achievement_screen_header"),
  ACHIEVEMENT_COMPLETE_DROPDOWN("achievement_complete_dropdown");

  private String mHeaderTypeKey;

  HeaderType(@NonNull String headerTypeKey) {
    mHeaderTypeKey = headerTypeKey;
  }

  public final String getKey() {
    return mHeaderTypeKey;
  }
}
