/*
 * Stand-in for com.google.android.gms.measurement.internal.zzgi of Google Analytics for Firebase (not served
 * here): the measurement service, of which the program only uses the log (zzaz) and its debug, info and
 * warning channels (zzd, zzj, zzk), each writing a line with zza(message) to android.util.Log.
 */
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzgi {
  private final Logs logs = new Logs();

  public Logs zzaz() { return logs; }

  public static final class Logs {
    private final Channel debug = new Channel(Log.DEBUG);
    private final Channel info = new Channel(Log.INFO);
    private final Channel warning = new Channel(Log.WARN);

    public Channel zzd() { return debug; }

    public Channel zzj() { return info; }

    public Channel zzk() { return warning; }
  }

  public static final class Channel {
    private final int priority;

    Channel(int priority) { this.priority = priority; }

    public void zza(String message) { Log.println(priority, "FA", message); }
  }
}
