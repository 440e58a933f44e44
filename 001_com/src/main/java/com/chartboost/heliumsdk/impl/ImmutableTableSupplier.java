/*
 * Supplies a new Guava immutable-table collector state on each get call, shared through the single
 * INSTANCE.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.TableCollectors;

import java.util.function.Supplier;

public final class ImmutableTableSupplier implements Supplier {
    public static final ImmutableTableSupplier INSTANCE = new ImmutableTableSupplier();

    @Override // java.util.function.Supplier
    public final Object get() {
        return new TableCollectors.ImmutableTableCollectorState<>(null);
    }
}
