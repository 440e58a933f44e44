/*
 * Stand-in for com.google.android.exoplayer2.util.Clock of ExoPlayer, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.exoplayer2.util;

public interface Clock {
  com.google.android.exoplayer2.util.HandlerWrapper createHandler(android.os.Looper p0, android.os.Handler.Callback p1);
  long elapsedRealtime();
  void sleep(long p0);
  long uptimeMillis();
}
