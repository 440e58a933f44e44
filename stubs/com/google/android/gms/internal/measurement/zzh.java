/*
 * Stand-in for com.google.android.gms.internal.measurement.zzh of Google Analytics for Firebase (not served
 * here). Only what the program calls: zzh(operation, count, arguments), which fails when an operation gets
 * fewer arguments than it needs.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
  private zzh() {}

  public static void zzh(String operation, int count, List<?> arguments) {
    if (arguments.size() < count) {
      throw new IllegalArgumentException(operation + " needs " + count + " arguments, got " + arguments.size());
    }
  }
}
