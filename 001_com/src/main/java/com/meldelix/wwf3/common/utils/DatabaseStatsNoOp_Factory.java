/*
 * A Dagger factory for DatabaseStatsNoOp, kept as one shared stateless INSTANCE; get and both
 * static builders return a new object on every call, with no caching.
 */
package com.meldelix.wwf3.common.utils;

import dagger.internal.Factory;

public final class DatabaseStatsNoOp_Factory implements Factory<DatabaseStatsNoOp> {
  public static final DatabaseStatsNoOp_Factory INSTANCE = new DatabaseStatsNoOp_Factory();

  @Override
  public DatabaseStatsNoOp get() {
    return provideInstance();
  }

  public static DatabaseStatsNoOp_Factory create() {
    return INSTANCE;
  }

  public static DatabaseStatsNoOp newDatabaseStatsNoOp() {
    return new DatabaseStatsNoOp();
  }

  public static DatabaseStatsNoOp provideInstance() {
    return new DatabaseStatsNoOp();
  }
}
