/*
 * Supplies ServerTimeProvider instances through one enum constant; each get call builds a new
 * provider, and create always returns that constant.
 */
package com.meldelix.wfframework.datamodel.utils;

import dagger.internal.Factory;

public enum ServerTimeProvider_Factory implements Factory<ServerTimeProvider> {
  INSTANCE;

  @Override
  public final ServerTimeProvider get() {
    return new ServerTimeProvider();
  }

  public static Factory<ServerTimeProvider> create() {
    return INSTANCE;
  }
}
