/*
 * Four fixed outcomes for a user's standing with fast mode.
 */
package com.meldelix.wwf3.fastmode.ui;

public enum FastModeUserCompatibility {

  FAST_MODE_COMPATIBLE,
  FAST_MODE_INCOMPATIBLE,
  FAST_MODE_SUGGEST_UPGRADE,
  FAST_MODE_DOES_NOT_SUPPORT;
}
