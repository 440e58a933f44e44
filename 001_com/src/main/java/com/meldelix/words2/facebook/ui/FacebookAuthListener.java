package com.meldelix.words2.facebook.ui;

/**
 * FacebookAuthListener handles firing of cell updates upon a FB disconnect or reconnect.
 */
public interface FacebookAuthListener {
    /**
     * Quietly fire a cell update so that the cell reflects a FB disconnect/reconnect
     */
    void updateCellSafe();
}
