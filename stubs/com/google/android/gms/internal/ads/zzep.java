/*
 * Stand-in for com.google.android.gms.internal.ads.zzep, a log helper of the Google Mobile Ads SDK
 * (play-services-ads is not served here). Only what the program calls: zze(tag, message), an error line.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzep {
  private zzep() {}

  public static void zze(String tag, String message) { Log.e(tag, message); }
}
