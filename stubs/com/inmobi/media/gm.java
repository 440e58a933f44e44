/*
 * Stand-in for com.inmobi.media.gm, the InMobi SDK's crash reporter (not served here). Only what the program
 * calls: a(event), which writes the reported exception to android.util.Log instead of sending it.
 */
package com.inmobi.media;

import android.util.Log;

public final class gm {
  private gm() {}

  public static void a(if_ event) { Log.w("InMobi", "reported exception", event.exception); }
}
