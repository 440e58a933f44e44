/*
 * Supplies DatabaseStatsNoOp to Dagger: create returns one shared factory, and each get call
 * builds a new no-op instance.
 */
package com.meldelix.words2.common.utils;

import dagger.internal.Factory;

public final class DatabaseStatsNoOp_Factory implements Factory<DatabaseStatsNoOp> {
  private static final DatabaseStatsNoOp_Factory INSTANCE = new DatabaseStatsNoOp_Factory();

  @Override
  public DatabaseStatsNoOp get() {
    return new DatabaseStatsNoOp();
  }

  public static Factory<DatabaseStatsNoOp> create() {
    return INSTANCE;
  }
}
