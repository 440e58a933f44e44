/*
 * AutoValue value type pairing a non-null library name with its version string.
 */
package com.chartboost.heliumsdk.impl;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
public abstract class LibraryVersion {
  public abstract @Nonnull String getLibraryName();

  public abstract @Nonnull String getVersion();
}
