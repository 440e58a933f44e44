/*
 * Dagger Factory for InventoryItemMapper: create returns one shared factory instance because the
 * mapper has no dependencies, and each get call builds a new mapper.
 */
package com.meldelix.words2.inventory.data;

import dagger.internal.Factory;

public final class InventoryItemMapper_Factory implements Factory<InventoryItemMapper> {
    private static final InventoryItemMapper_Factory instance = new InventoryItemMapper_Factory();

    @Override
    public final InventoryItemMapper get() {
        return newInventoryItemMapper();
    }

    public static Factory<InventoryItemMapper> create() {
        return instance;
    }

    public static InventoryItemMapper newInventoryItemMapper() {
        return new InventoryItemMapper();
    }
}
