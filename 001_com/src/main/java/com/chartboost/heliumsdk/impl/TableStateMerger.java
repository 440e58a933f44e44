/*
 * Combines two partial table collector states. It copies every cell of the second state into the
 * first, passing the supplied merge function along with each cell, and returns the first state.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Iterator;
import java.util.Objects;
import java.util.function.BinaryOperator;

@SuppressWarnings("ALL") public final class TableStateMerger implements BinaryOperator {
    public final BinaryOperator mergeFunction;
    
    public TableStateMerger(final BinaryOperator mergeFunction) {
        this.mergeFunction = mergeFunction;
    }
    
    @Override
    @SuppressWarnings("unchecked") public final Object apply(final Object o, final Object o2) {
        final BinaryOperator mergeFunction = this.mergeFunction;
        final TableCollectorState first = (TableCollectorState)o;
        final TableCollectorState second = (TableCollectorState)o2;
        // Fails fast on a null first state before any cells are copied.
        Objects.requireNonNull(first);
        for (final Iterator iterator = second.cells.iterator(); iterator.hasNext();) {
            final TableCell cell = (TableCell)iterator.next();
            first.put(cell.getRowKey(), cell.getColumnKey(), cell.getValue(), mergeFunction);
        }
        // The first state is changed in place and returned as the result; the second state is only
        // read.
        return first;
    }
}
