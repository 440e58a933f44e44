/*
 * A Function bound to one row entry. It turns each column entry into an immutable Guava table cell
 * of row key, column key and value.
 */
package com.chartboost.heliumsdk.impl;

import com.google.common.collect.Tables;

import java.util.Map;
import java.util.function.Function;

public final class TableCellFunction implements Function {
    public final Map.Entry rowEntry;

    public TableCellFunction(Map.Entry entry) {
        this.rowEntry = entry;
    }

    @Override
    public final Object apply(Object value) {
        Map.Entry row = this.rowEntry;
        Map.Entry columnEntry = (Map.Entry) value;
        return Tables.immutableCell(row.getKey(), columnEntry.getKey(), columnEntry.getValue());
    }
}
