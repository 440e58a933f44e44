package com.meldelix.wwf3.common.recyclerview;

public enum SpacerPosition {
    BETWEEN,
    /**
     * Needed beside BETWEEN, TOP and BOTTOM for lists built at run time.
     */
    TOP,
    BOTTOM,

    // When you need to add an additional spacer to a generalized (i.e. dynamically generated cell list)
    // list that already has > 1 spacer elsewhere.
    ADDITIONAL;
}
