package com.chartboost.heliumsdk.impl;

import com.google.common.collect.Table;
import com.google.common.collect.TableCollectors;

import java.util.function.BinaryOperator;

/**
 * Merges the second {@code Table} into the first one through {@link TableCollectors}, using
 * {@code operator} for values sharing the same row and column keys, and returns the first table.
 *
 * @see TableCollectors
 */
public final class TableMergeOperator<
        R extends Object, C extends Object, V extends Object>
    implements BinaryOperator<Table<R, C, V>> {
  public final BinaryOperator<V> operator;

  /**
   * operator resolves values that share both row and column keys.
   */
  public TableMergeOperator(BinaryOperator<V> operator) {
    this.operator = operator;
  }

  @Override
  public final Table<R, C, V> apply(Table<R, C, V> table1, Table<R, C, V> table2) {
    TableCollectors._lambda$toTable$7(operator, table1, table2);
    // table1 is returned after the merge has changed it in place, so callers should not treat it
    // as an unchanged input.
    return table1;
  }
}
