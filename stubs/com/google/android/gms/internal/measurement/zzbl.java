/*
 * Stand-in for com.google.android.gms.internal.measurement.zzbl of Google Analytics for Firebase (not served
 * here): the enum of the measurement scripts' operations. The program only reads a value's name, and names
 * no constant.
 */
package com.google.android.gms.internal.measurement;

public enum zzbl {
  ;
}
