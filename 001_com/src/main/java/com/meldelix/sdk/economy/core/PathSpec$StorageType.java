package com.meldelix.sdk.economy.core;

import android.os.Environment;

public enum PathSpec$StorageType
{
  INTERNAL, EXTERNAL;
  
  private PathSpec$StorageType() {}
  
  /**
   * Internal storage is always available; external counts as available when mounted, even
   * read-only.
   */
  public final boolean isAvailable()
  {
    if (this == INTERNAL) {
      return true;
    }
    String state = Environment.getExternalStorageState();
    return ("mounted".equals(state)) || ("mounted_ro".equals(state));
  }
  
  /**
   * External storage must be mounted read-write to be writable.
   */
  public final boolean isWritable()
  {
    return (this == INTERNAL) || ("mounted".equals(Environment.getExternalStorageState()));
  }
}
