/* Stand-in for React Native's com.facebook.react.modules.storage.ReactDatabaseSupplier: AsyncStorage's size cap. */
package com.facebook.react.modules.storage;

import android.content.Context;

public class ReactDatabaseSupplier {
  private static ReactDatabaseSupplier instance;
  private long maximumSize = 6L * 1024 * 1024;

  public static synchronized ReactDatabaseSupplier getInstance(Context context) {
    if (instance == null) {
      instance = new ReactDatabaseSupplier();
    }
    return instance;
  }

  /**
   * The size is only stored here, unlike React Native, which caps the AsyncStorage database with
   * it.
   */
  public synchronized void setMaximumSize(long size) {
    maximumSize = size;
  }
}
