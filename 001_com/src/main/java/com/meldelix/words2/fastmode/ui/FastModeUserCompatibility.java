/*
 * Four fixed constants with no fields or behavior of their own.
 */
package com.meldelix.words2.fastmode.ui;

public enum FastModeUserCompatibility {
    FAST_MODE_COMPATIBLE,
    FAST_MODE_INCOMPATIBLE,
    FAST_MODE_SUGGEST_UPGRADE,
    FAST_MODE_DOES_NOT_SUPPORT,
}
