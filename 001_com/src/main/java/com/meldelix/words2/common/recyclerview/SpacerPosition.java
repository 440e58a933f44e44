package com.meldelix.words2.common.recyclerview;

// Define where spacers are to be placed
public enum SpacerPosition {
    BETWEEN,
    TOP,
    BOTTOM,
    /**
     * Adds a spacer with no accompanying header.
     */
    ADDITIONAL, //when wanting to add spacer without additional header on top,bottom or between cells
}
