/*
 * Stand-in for com.applovin.impl.sdk.y of the AppLovin SDK (not served here): the SDK's logger.
 * Only what the program calls: b (debug line) and c (info line), written to android.util.Log.
 */
package com.applovin.impl.sdk;

import android.util.Log;

public class y {
  public void b(String tag, String message) { Log.d(tag, message); }

  public void c(String tag, String message) { Log.i(tag, message); }
}
