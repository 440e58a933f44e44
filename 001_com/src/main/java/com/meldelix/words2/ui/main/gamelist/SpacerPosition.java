/*
 * Four spacer placements: between cells, top, bottom and additional.
 */
package com.meldelix.words2.ui.main.gamelist;

public enum SpacerPosition {
    BETWEEN,
    TOP,
    BOTTOM,
    ADDITIONAL
}
