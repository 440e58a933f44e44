/*
 * Hindsight protocol that reports the name "HindsightProtocol" and otherwise acts on nothing.
 * isAutoShowEnabled returns false for every player id, and setAutoShowEnabled and detach have
 * empty bodies.
 */
package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.inventory.domain.InventoryManager;

public class W2HindsightProtocol implements HindsightProtocol {
    private final InventoryManager inventoryManager;

    private static String logTag = "W2HindsightProtocol";
    private static String protocolName = "HindsightProtocol";

    public W2HindsightProtocol(InventoryManager inventoryManager) {
        this.inventoryManager = inventoryManager;
    }

    @Override
    public String getProtocolName() {
        return W2HindsightProtocol.protocolName;
    }

    @Override
    public void detach() {

    }

    @Override
    public void setAutoShowEnabled(long playerId, boolean autoShow) {

    }

    @Override
    public boolean isAutoShowEnabled(long playerId) {
        return false;
    }
}
