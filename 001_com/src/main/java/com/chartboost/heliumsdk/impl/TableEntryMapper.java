/*
 * Casts each input to Map.Entry and returns a new WrappedEntry around it; the table given to the
 * constructor is stored but never read by apply.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.collect.$StandardTable;

import java.util.Map;
import java.util.function.Function;

// Wraps each table entry passed through it.
public final class TableEntryMapper implements Function {
  public final $StandardTable.g table;

  public TableEntryMapper($StandardTable.g table) {
    this.table = table;
  }

  @Override
  public final Object apply(Object o) {
    Map.Entry entry = (Map.Entry) o;
    return new WrappedEntry(entry);
  }
}
