/*
 * A hindsight protocol that only reports its name. Auto-show is always off, and the setter, attach
 * and detach do nothing.
 */
package com.meldelix.words2.inventory.protocol;

import com.meldelix.wfframework.inventory.InventoryManager;

public class W2HindsightProtocol implements HindsightProtocol {
    private static String TAG = W2HindsightProtocol.class.getSimpleName();
    private static String protocolName = "HindsightProtocol";
    private final InventoryManager inventoryManager;

    public W2HindsightProtocol(InventoryManager inventoryManager) {
        this.inventoryManager = inventoryManager;
    }

    public boolean isAutoShowEnabled(long id) {
        // The id is ignored, so auto-show is off for every id.
        return false;
    }

    public void setAutoShowEnabled(long id, boolean enabled) {
    }

    @Override
    public String getProtocolName() {
        return protocolName;
    }

    public void attach() {
    }

    @Override
    public void detach() {
    }
}
