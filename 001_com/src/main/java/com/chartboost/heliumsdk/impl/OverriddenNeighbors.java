/*
 * Neighbor function for a depth-first search over callable member descriptors, where a
 * descriptor's neighbors are those its original declaration overrides. The shared INSTANCE holds
 * no state.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

import org.jetbrains.annotations.NotNull;

import java.util.Collection;

public final class OverriddenNeighbors<N> implements DFS.Neighbors {
    public static final OverriddenNeighbors INSTANCE = new OverriddenNeighbors();

    @Override
    public Iterable getNeighbors(Object o) {
        // Bridges the raw interface method to the typed overload; a non-descriptor argument fails
        // the cast.
        return getNeighbors((CallableMemberDescriptor) o);
    }

    @NotNull
    public final Iterable<CallableMemberDescriptor> getNeighbors(@NotNull CallableMemberDescriptor current) {
        // The overridden set is read from the original descriptor, not from current itself.
        CallableMemberDescriptor original = current.getOriginal();
        Collection overriddenDescriptors = original.getOverriddenDescriptors();
        return overriddenDescriptors;
    }
}
