/*
 * Stand-in for com.ironsource.mediationsdk.logger.IronLog of IronSource SDK, which no registry serves here:
 * the SDK's log channels. Only what the program uses: the INTERNAL channel and verbose(message), written to
 * android.util.Log under the channel's name.
 */
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
  INTERNAL;

  public void verbose(String message) { Log.v(name(), message); }
}
