/*
 * Stand-in for com.google.android.gms.internal.ads.zzbzo, the Google Mobile Ads SDK's internal logger
 * (play-services-ads is not served here). Only what the program calls: zzh, an error line with its cause.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbzo {
  private zzbzo() {}

  public static void zzh(String message, Throwable cause) { Log.e("Ads", message, cause); }
}
